/*
 * Actions for an after-sales detail screen: send a reply and load the detail.
 */
package app.order.aftersales.adapter;

import com.eldevik.framework.base.BasePresenter;

public interface AfterSalesDetailPresenter extends BasePresenter {

    void replyAfterSales(long id, String content);

    void loadAfterSalesDetail(long id);

}
