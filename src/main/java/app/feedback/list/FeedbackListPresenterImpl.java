/*
 * Loads the feedback list page by page and deletes single entries through the shop API, reporting
 * to the list view. The presenter owns one Page: loadFeedbackList reads its current page and page
 * size into the request, and on success paginate updates that same Page with the server's total
 * count before the view receives the data.
 */
package app.feedback.list;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetFeedbackList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import org.jetbrains.annotations.NotNull;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackListPresenterImpl extends ApiPresenter<FeedbackListView> implements FeedbackListPresenter {
    public EcShopApi apiClient;
    /**
     * Created once in the constructor and kept for the presenter's life; getPage returns this same
     * object.
     */
    public Page page;

    public FeedbackListPresenterImpl(@NotNull FeedbackListView view, @NotNull EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        page = new Page();
        // Construction fails with a NullPointerException if the user session holds no member info;
        // the value itself is not kept.
        Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
    }

    @Override
    public void loadFeedbackList() {
        CommonParam commonParam = new CommonParam();
        // Both paging values are sent as strings built by concatenation, so page 2 with 10 per
        // page sends "2" and "10".
        commonParam.put("page", "" + getPage().getCurrentPage());
        commonParam.put("limit", "" + getPage().getPerPage());
        addSubscriber(apiClient.getFeedbackList(commonParam.getParams()), new ResponseCallback<GetFeedbackList>(getView()) {
            @Override
            public void onData(@NotNull GetFeedbackList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // Paging is updated before the view is called, so the view already sees the new
                // state inside toFeedback.
                CommonUtils.INSTANCE.paginate(FeedbackListPresenterImpl.this.getPage(), tResponse.getPage().getTotalCount());
                FeedbackListView view = FeedbackListPresenterImpl.this.getView();
                if (view != null) {
                    view.toFeedback(tResponse);
                }
            }
        });
    }

    @Override
    public void deleteFeedback(long id) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("id", String.valueOf(id));
        addSubscriber(apiClient.deleteFeedback(commonParam.getParams()),
                new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(@NotNull BaseResponse tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse,"tResponse");
                        FeedbackListView view = FeedbackListPresenterImpl.this.getView();
                        if (view != null) {
                            view.toDeleteFeedbackOne();
                        }
                    }
                });
    }

    @NotNull
    @Override
    public Page getPage() {
        return page;
    }
}
