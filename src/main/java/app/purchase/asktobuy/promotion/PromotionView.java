package app.purchase.asktobuy.promotion;

import com.telvitia.common.response.AgainAskToBuyGoods;
import com.eldevik.framework.base.BaseView;

/**
 * toUpdAskToBuyGoods carries no data; it only signals that the update call returned.
 */
public interface PromotionView extends BaseView {
    void toAgainAskToBuyGoods(AgainAskToBuyGoods againAskToBuyGoods);

    void toUpdAskToBuyGoods();
}
