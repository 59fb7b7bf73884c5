/*
 * Callbacks for the share-edit presenter: the re-request response, and a notice without data that
 * the settings update succeeded.
 */
package app.purchase.shareedit;

import com.telvitia.common.response.AgainAskToBuyGoods;
import com.eldevik.framework.base.BaseView;

public interface ShareEditView extends BaseView {
    void toAgainAskToBuyGoods(AgainAskToBuyGoods response);
    void toUpdAskToBuyGoods();
}
