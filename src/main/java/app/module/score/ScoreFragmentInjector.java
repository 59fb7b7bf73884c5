/*
 * Sets a score fragment's presenter field from a provider. injectMembers reads the provider on
 * each call and routes through injectPresenter, which other code can also call directly with a
 * ready presenter.
 */
package app.module.score;

import com.telvitia.shop.module.score.ScoreFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScoreFragmentInjector implements MembersInjector<ScoreFragment> {

    private final Provider<ScorePresenter> presenterProvider;

    public ScoreFragmentInjector(Provider<ScorePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ScoreFragment scoreFragment) {
        injectPresenter(scoreFragment, presenterProvider.get());
    }

    public static void injectPresenter(ScoreFragment scoreFragment, ScorePresenter scorePresenter) {
        scoreFragment.scorePresenter = scorePresenter;
    }
}
