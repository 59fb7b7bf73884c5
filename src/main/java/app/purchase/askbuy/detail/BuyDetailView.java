/*
 * Receives detail results: toData gets the reloaded entry, and toUpdAskToBuyGoods signals a
 * finished goods update.
 */
package app.purchase.askbuy.detail;

import com.telvitia.common.response.AgainAskToBuyGoods;
import com.eldevik.framework.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface BuyDetailView extends BaseView {
    void toData(@NotNull AgainAskToBuyGoods againAskToBuyGoods);

    void toUpdAskToBuyGoods();
}
