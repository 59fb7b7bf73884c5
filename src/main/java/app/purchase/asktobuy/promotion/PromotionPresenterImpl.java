/*
 * Sends two kinds of ask-to-buy request for one record and reports results to the view.
 * queryAgainAskToBuy loads the record by id and passes it to toAgainAskToBuyGoods. updatePromotion
 * posts new values and calls toUpdAskToBuyGoods when data arrives, passing nothing on. The two
 * calls are independent and share no state besides the API client.
 */
package app.purchase.asktobuy.promotion;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

public final class PromotionPresenterImpl extends ApiPresenter<PromotionView> implements PromotionPresenter {
    public EcShopApi apiClient;

    public PromotionPresenterImpl(PromotionView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        new Page();
        // requires a logged-in member
        Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
    }

    @Override
    public void updatePromotion(long id, int status, double activityPrice, int remainSharedInventory, int remainPrivateInventory) {
        // Every field is sent as text under snake_case keys; the double goes through
        // String.valueOf, so 1200 is sent as "1200.0" and values from 10^7 up come out in E
        // notation such as "1.0E7".
        CommonManagerParam params = new CommonManagerParam();
        params.put("id", String.valueOf(id));
        params.put("status", String.valueOf(status));
        params.put("activity_price", String.valueOf(activityPrice));
        params.put("remain_shared_inventory", String.valueOf(remainSharedInventory));
        params.put("remain_private_inventory", String.valueOf(remainPrivateInventory));
        addSubscriber(this.apiClient.updateAskToBuyGoods(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse response) {
                // The view is checked for null because it may have been released before the
                // response arrives.
                PromotionView view = PromotionPresenterImpl.this.getView();
                if (view != null) {
                    view.toUpdAskToBuyGoods();
                }
            }
        });
    }

    @Override
    public void queryAgainAskToBuy(long id) {
        CommonManagerParam params = new CommonManagerParam();
        // Only the id is sent, e.g. 42 as "42".
        params.put("id", String.valueOf(id));
        addSubscriber(this.apiClient.againAskToBuyGoods(params.getParams()), new ResponseCallback<AgainAskToBuyGoods>(getView()) {
            @Override
            public void onData(AgainAskToBuyGoods response) {
                PromotionView view = PromotionPresenterImpl.this.getView();
                if (view != null) {
                    view.toAgainAskToBuyGoods(response);
                }
            }
        });
    }
}
