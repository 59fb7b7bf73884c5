/*
 * Loads and deletes a single comment through the API client, keying each request by the comment id
 * sent as a string. Results go back to the view only if it is still attached when the response
 * arrives.
 */
package app.module.score.detail;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetCommentInfo;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

public final class CommentDetailPresenterImpl extends ApiPresenter<CommentDetailView> implements CommentDetailPresenter {

    public EcShopApi apiClient;


    public CommentDetailPresenterImpl(CommentDetailView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void loadCommentInfo(long id) {
        CommonParam params = new CommonParam();
        // The long id is written as a decimal string, so 42 is sent as "42".
        params.put("id", "" + id);
        addSubscriber(apiClient.getCommentInfo(params.getParams()), new ResponseCallback<GetCommentInfo>(getView()) {
            @Override
            public void onData(GetCommentInfo tResponse) {
                CommentDetailView view = CommentDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toCommentInfo(tResponse);
                }
            }
        });
    }

    @Override
    public void deleteComment(long id) {

        CommonParam params = new CommonParam();
        params.put("id", "" + id);
        // Deletion uses the same id parameter; the response body is ignored, and success only
        // triggers toDelComment.
        addSubscriber(apiClient.deleteCommentInfo(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                CommentDetailView view = CommentDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toDelComment();
                }
            }
        });

    }

}
