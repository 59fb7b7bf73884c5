/*
 * Loads the coupon list and the goods cart from the shop API and forwards the results to a
 * MyCouponView. Each method builds a CommonParam and hands the API call and a ResponseCallback to
 * addSubscriber. The callback then pushes data to the view only while getView() still returns one.
 */
package app.coupon.my;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.QueryCouponListInfo;
import com.telvitia.common.response.QueryGoodsCart;
import com.eldevik.framework.base.ApiPresenter;

public final class MyCouponPresenterImpl extends ApiPresenter<MyCouponView> implements
    MyCouponPresenter {

  /**
   * Set once in the constructor, and both load methods call through it.
   */
  public EcShopApi apiClient;

  public MyCouponPresenterImpl(MyCouponView view, EcShopApi apiClient) {
    super(view);
    this.apiClient = apiClient;
  }

  @Override
  public void loadCouponList() {
    CommonParam params = new CommonParam();
    // All coupons come back in one request of page 1 with up to 500 entries, so no paging state is
    // kept.
    params.put("page", "1");
    params.put("limit", "500");

    addSubscriber(apiClient.queryCouponListInfo(params.getParams()),
        new ResponseCallback<QueryCouponListInfo>(getView()) {
          @Override
          public void onData(QueryCouponListInfo tResponse) {
            MyCouponView view = MyCouponPresenterImpl.this.getView();
            if (view != null) {
              // Only the list inside the response's page reaches the view, not the page wrapper
              // itself.
              view.toList(tResponse.getPage().getList());
            }
          }
        });
  }

  @Override public void loadCart() {
    // The cart request adds no parameters and sends an empty CommonParam map.
    CommonParam params = new CommonParam();
    addSubscriber(apiClient.queryGoodsCart(params.getParams()), new ResponseCallback<QueryGoodsCart>(getView()) {
      @Override
      public void onData(QueryGoodsCart tResponse) {
        MyCouponView view = MyCouponPresenterImpl.this.getView();
        if (view != null) {
          view.toQueryCart(tResponse);
        }
      }
    });

  }
}
