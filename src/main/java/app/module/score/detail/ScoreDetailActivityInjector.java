/*
 * Injects the comment detail presenter into the score detail activity, reading the provider on
 * each injectMembers call.
 */
package app.module.score.detail;

import com.telvitia.shop.module.score.detail.ScoreDetailActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScoreDetailActivityInjector implements MembersInjector<ScoreDetailActivity> {

    public void injectMembers(ScoreDetailActivity scoreDetailActivity) {
        injectPresenter(scoreDetailActivity, presenterProvider.get());
    }


    /**
     * Static setter shared by injectMembers and by callers that already hold a presenter.
     */
    public static void injectPresenter(ScoreDetailActivity scoreDetailActivity, CommentDetailPresenter detailPresenter) {
        scoreDetailActivity.presenter = detailPresenter;
    }

    private final Provider<CommentDetailPresenter> presenterProvider;

    /**
     * Private, so instances come only from create.
     */
    private ScoreDetailActivityInjector(Provider<CommentDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScoreDetailActivity> create(Provider<CommentDetailPresenter> presenterProvider) {
        return new ScoreDetailActivityInjector(presenterProvider);
    }

}
