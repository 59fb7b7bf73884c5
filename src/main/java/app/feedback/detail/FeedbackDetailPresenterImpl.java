/*
 * Sends feedback detail requests to the shop API and reports the results back to the view. Each
 * public method packs the id into a CommonParam as a string, passes the API call and a
 * ResponseCallback to addSubscriber, and on success calls one view method. The callback is given
 * the view at the time of the request, but onData looks the view up again and skips the update if
 * it is null by then.
 */
package app.feedback.detail;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.FeedbackInfo;
import com.eldevik.framework.base.ApiPresenter;

import org.jetbrains.annotations.NotNull;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailPresenterImpl extends ApiPresenter<FeedbackDetailView> implements FeedbackDetailPresenter {
    /**
     * API client used for all three requests; set once by the constructor.
     */
    public EcShopApi apiClient;

    public FeedbackDetailPresenterImpl(@NotNull FeedbackDetailView view, @NotNull EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void markAsRead(long feedId) {
        CommonParam commonParam = new CommonParam();
        // The id goes in as text under the key feedbackId, so 42 is sent as "42".
        commonParam.put("feedbackId", String.valueOf(feedId));
        addSubscriber(apiClient.alterUserReadStatus(commonParam.getParams()),
                new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(@NotNull BaseResponse tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse,"tResponse");
                        // The view is fetched again at response time rather than captured, so a
                        // response that arrives when getView returns null is dropped.
                        FeedbackDetailView view = FeedbackDetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toAlterUserReadStatus();
                        }
                    }
                });
    }

    @Override
    public void deleteFeedback(long id) {
        CommonParam commonParam = new CommonParam();
        // Deletion sends the key id, while the other two requests send feedbackId.
        commonParam.put("id", String.valueOf(id));
        addSubscriber(apiClient.deleteFeedback(commonParam.getParams()),
                new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(@NotNull BaseResponse tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse,"tResponse");
                        FeedbackDetailView view = FeedbackDetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toDeleteFeedbackOne();
                        }
                    }
                });
    }

    @Override
    public void loadFeedbackDetail(long feedId) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("feedbackId", String.valueOf(feedId));
        addSubscriber(apiClient.getFeedbackInfo(commonParam.getParams()),
                new ResponseCallback<FeedbackInfo>(getView()) {
                    @Override
                    public void onData(@NotNull FeedbackInfo tResponse) {
                        Intrinsics.checkNotNullParameter(tResponse,"tResponse");
                        FeedbackDetailView view = FeedbackDetailPresenterImpl.this.getView();
                        if (view != null) {
                            // The parsed FeedbackInfo is passed on unchanged.
                            view.toFeedbackDetail(tResponse);
                        }
                    }
                });
    }
}
