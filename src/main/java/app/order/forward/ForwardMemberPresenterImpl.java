/*
 * Backs the member-forwarding dialog. searchMembers requests one page of the member list,
 * optionally filtered by a mobile string, and forwardOrder sends an order to a chosen member. Both
 * build a parameter map, hand the API call and a ResponseCallback to addSubscriber, and report
 * results to the view when getView() is non-null. The shared Page supplies the page number and
 * size for every search, and searchMembers never advances it, so callers page by changing it
 * between calls.
 */
package app.order.forward;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.EcMemberList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import org.jetbrains.annotations.NotNull;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardMemberPresenterImpl extends ApiPresenter<ForwardMemberView>
        implements ForwardMemberPresenter {

  public EcShopApi apiClient;
  /**
   * Paging state read by searchMembers; the constructor creates it and sets a page size of 20.
   */
  public Page page;

  public ForwardMemberPresenterImpl(@NotNull ForwardMemberView view, @NotNull EcShopApi apiClient) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(apiClient, "apiClient");
    this.page = new Page();
    this.apiClient = apiClient;
    // Throws NullPointerException if the session holds no member info, so the presenter is never
    // built without one.
    Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
    getPage().setPerPage(20);
  }

  @Override
  public void searchMembers(String mobile) {
    CommonManagerParam params = new CommonManagerParam();
    // Example: with current page 3 and per-page 20, the request carries page=3 and limit=20.
    params.put("page",   String.valueOf(getPage().getCurrentPage()));
    params.put("limit",   String.valueOf(getPage().getPerPage()));
    // A null mobile leaves out the content key, so the request carries only page and limit.
    if (mobile != null) params.put("content", mobile);
    addSubscriber(apiClient.getEcMemberList(params.getParams()), new ResponseCallback<EcMemberList>(getView()) {
      @Override
      public void onData(@NotNull EcMemberList tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        ForwardMemberView view = ForwardMemberPresenterImpl.this.getView();
        if (view != null) {
          view.showMembers(tResponse.getPage().getList());
        }
      }
    });
  }

  @Override
  public void forwardOrder(long orderId, long memberId) {
    CommonManagerParam params = new CommonManagerParam();
    params.put("ecMemberId", String.valueOf(memberId));
    params.put("orderId", String.valueOf(orderId));
    addSubscriber(apiClient.forwardParcel(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
      @Override
      public void onData(@NotNull BaseResponse tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        ForwardMemberView view = ForwardMemberPresenterImpl.this.getView();
        if (view != null) {
          view.onForwardSuccess();
        }
      }
    });
  }


  @Override
  public Page getPage() {
    return page;
  }

}
