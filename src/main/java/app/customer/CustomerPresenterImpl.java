/*
 * Sends an unlock application to the shop API and reports the outcome. applyUnlock puts the given
 * text under "reason" and registers the call with addSubscriber. On data, it passes only the
 * response's unlock status to the CustomerView, and skips that step when no view is attached.
 */
package app.customer;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.UnlockApply;
import com.eldevik.framework.base.ApiPresenter;

public final class CustomerPresenterImpl extends ApiPresenter<CustomerView> implements
    CustomerPresenter {
  public EcShopApi apiClient;

  public CustomerPresenterImpl(CustomerView view , EcShopApi apiClient) {
    super(view);
    this.apiClient = apiClient;
  }

  @Override
  public void applyUnlock(String reason) {
    CommonParam params = new CommonParam();
    params.put("reason", reason);
    addSubscriber(apiClient.applyUnlock(params.getParams()),
        new ResponseCallback<UnlockApply>(getView()) {
          @Override
          public void onData(UnlockApply tResponse) {
            CustomerView view = CustomerPresenterImpl.this.getView();
            if (view != null) {
              view.toUnlockApply(tResponse.getUnlockStatus());
            }
          }
        });
  }
}
