/*
 * Presenter for the detail screen of a pending mail order. When built, it takes the signed-in
 * member info from the user session and stores it for getMemberInfo. requestOrderInfo sends the
 * order id to the API and passes the returned order info to the attached view. The call is
 * registered through addSubscriber, so the base presenter's subscription handling covers it.
 */
package app.mailorder.pending.detail;

import app.api.ResponseCallback;
import app.api.EcShopApi;
import app.cache.UserSession;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.PendingMailOrderInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import kotlin.jvm.internal.Intrinsics;

public final class PostDetailPresenterImpl extends ApiPresenter<PostDetailView> implements PostDetailPresenter {
    public GetMemberInfo memberInfo;
    public EcShopApi apiClient;

    @Override
    public void requestOrderInfo(long orderId) {
        CommonManagerParam param = new CommonManagerParam();
        // The id goes into the request parameters as a decimal string, so 1024L becomes "1024".
        param.put("orderId", String.valueOf(orderId));
        this.addSubscriber(this.apiClient.getPendingMailOrderInfo(param.getParams()), new ResponseCallback<PendingMailOrderInfo>(this.getView()) {
            @Override
            public void onData(PendingMailOrderInfo tResponse) {
                PostDetailView view = PostDetailPresenterImpl.this.getView();
                // The view is read again when the data arrives, and the update is dropped if the
                // view is null by then.
                if (view != null) {
                    view.toPendingMailOrderInfo(tResponse);
                }

            }
        });
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return this.memberInfo;
    }

    public PostDetailPresenterImpl(PostDetailView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        new Page();

        UserSession session = UserSession.Companion.getInstance();
        GetMemberInfo info = session.getMemberInfo();
        // The session must already hold member info; a null value makes construction fail here
        // rather than later in getMemberInfo.
        Intrinsics.checkNotNull(info);
        this.memberInfo = info;
    }

}
