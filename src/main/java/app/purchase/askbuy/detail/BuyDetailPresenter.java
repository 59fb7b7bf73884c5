/*
 * Declares two requests keyed by a long id: reloading an entry and updating its goods.
 */
package app.purchase.askbuy.detail;

import com.eldevik.framework.base.BasePresenter;

public interface BuyDetailPresenter extends BasePresenter {
    void loadAgainAskToBuy(long j);

    void updateAskToBuyGoods(long j, int i, double d, int i2);
}
