/*
 * Fetches pages of ask-to-buy stock from the API and hands each result to the view. The Page in
 * page is shared state: queryAskToBuyStocks reads its current page and page size for the request,
 * and the response callback updates it from the returned total, so a caller can move the page and
 * query again.
 */
package app.purchase.asktobuy;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AskToBuyStockList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

public final class AskToBuyPresenterImpl extends ApiPresenter<AskToBuyView> implements AskToBuyPresenter {
  public EcShopApi apiClient;

  public Page page = new Page();

  public AskToBuyPresenterImpl(AskToBuyView view, EcShopApi apiClient) {
    super(view);
    this.apiClient = apiClient;
    // requires a logged-in member
    Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
  }

  @Override
  public Page getPage() {
    return this.page;
  }

  @Override
  public void queryAskToBuyStocks(String name, Integer status, Integer isShared) {
    // A filter left null is not sent at all; a non-null Integer goes out as a decimal string, e.g.
    // status 3 becomes "3".
    CommonManagerParam params = new CommonManagerParam();
    if (name != null) {
      params.put("name", name);
    }
    if (status != null) {
      params.put("status", String.valueOf(status.intValue()));
    }
    if (isShared != null) {
      params.put("isShared", String.valueOf(isShared.intValue()));
    }
    params.put("page", String.valueOf(getPage().getCurrentPage()));
    params.put("limit", String.valueOf(getPage().getPerPage()));
    addSubscriber(apiClient.getAskToBuyStockList(params.getParams()), new ResponseCallback<AskToBuyStockList>(getView()) {
      @Override
      public void onData(AskToBuyStockList response) {
        CommonUtils.instance.paginate(AskToBuyPresenterImpl.this.getPage(), response.getTotal());
        AskToBuyView view = AskToBuyPresenterImpl.this.getView();
        // The view may be gone by the time the response arrives, so it is checked before use.
        if (view != null) {
          view.toAskToBuyStockList(response);
        }
      }
    });
  }
}
