/*
 * Drives the mail order detail screen: each method sends the order id as an orderId parameter
 * through one API call and, on success, passes the result to the view when getView() is non-null.
 * getOrderDetail hands the PendingMailOrderInfo on. cancelOrder calls confirmMailOrder and
 * cancelMailOrder calls refundMailOrder, and both report success through the same toCancelOrder,
 * so the view cannot tell which one finished.
 */
package mail.order.detail;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.PendingMailOrderInfo;
import com.eldevik.framework.base.ApiPresenter;

import org.jetbrains.annotations.NotNull;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class PostOrderDetailPresenterImpl extends ApiPresenter<PostOrderDetailView>
        implements PostOrderDetailPresenter {

  public EcShopApi apiClient;

  public PostOrderDetailPresenterImpl(@NotNull PostOrderDetailView view, @NotNull EcShopApi apiClient) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(apiClient, "apiClient");
    this.apiClient = apiClient;
    // Throws NullPointerException when the session has no member info, so the presenter is never
    // built without it.
    Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
  }

  @Override
  public void cancelOrder(long orderId) {
    CommonParam params = new CommonParam();
    // Concatenation gives the same decimal text as String.valueOf, e.g. 42 becomes "42".
    params.put("orderId", orderId + "");
    // Cancel and refund build CommonParam maps, while the detail load uses a CommonManagerParam
    // map.
    addSubscriber(apiClient.confirmMailOrder(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
      @Override
      public void onData(@NotNull BaseResponse tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        PostOrderDetailView view = PostOrderDetailPresenterImpl.this.getView();
        // A null getView() skips the update instead of throwing.
        if (view != null) {
          view.toCancelOrder();
        }
      }
    });
  }

  @Override
  public void getOrderDetail(long orderId) {
    CommonManagerParam params = new CommonManagerParam();
    params.put("orderId", String.valueOf(orderId));
    addSubscriber(apiClient.getMailOrderDetail(params.getParams()), new ResponseCallback<PendingMailOrderInfo>(getView()) {
      @Override
      public void onData(@NotNull PendingMailOrderInfo tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        PostOrderDetailView view = PostOrderDetailPresenterImpl.this.getView();
        if (view != null) {
          view.toQueryMailOrdersDetail(tResponse);
        }
      }
    });
  }

  @Override
  public void cancelMailOrder(long orderId) {
    CommonParam params = new CommonParam();
    params.put("orderId", orderId + "");
    addSubscriber(apiClient.refundMailOrder(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
      @Override
      public void onData(@NotNull BaseResponse tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        PostOrderDetailView view = PostOrderDetailPresenterImpl.this.getView();
        if (view != null) {
          view.toCancelOrder();
        }
      }
    });
  }
}
