/*
 * Fetches an order's info through the shop API and passes the result to the score goods view, if a
 * view is still attached when the response arrives.
 */
package app.comment.holder;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.OrderInfo;
import com.eldevik.framework.base.ApiPresenter;

import app.api.ResponseCallback;
import app.api.EcShopApi;

public final class ScoreGoodsPresenterImpl extends ApiPresenter<ScoreGoodsView> implements ScoreGoodsPresenter {
    public EcShopApi apiClient;

    @Override
    public void loadOrder(long orderId) {
        CommonParam param = new CommonParam();
        // The id is sent as its decimal string, e.g. 42 becomes "42".
        param.put("orderId", orderId + "");
        this.<OrderInfo>addSubscriber(this.apiClient.getOrderInfo(param.getParams()), new ResponseCallback<OrderInfo>(this.getView()) {
            @Override
            public void onData(OrderInfo tResponse) {
                // The view is read again here because it may have been detached while the request
                // ran; a null view drops the result.
                ScoreGoodsView view = ScoreGoodsPresenterImpl.this.getView();
                if (view != null) {
                    view.toOrder(tResponse);
                }

            }
        });
    }

    public ScoreGoodsPresenterImpl(ScoreGoodsView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }
}
