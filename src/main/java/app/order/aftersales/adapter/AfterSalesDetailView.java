/*
 * Callbacks that receive a loaded after-sales detail and a sent reply.
 */
package app.order.aftersales.adapter;

import com.telvitia.common.response.AfterSalesDetail;
import com.telvitia.common.response.AfterSalesReply;
import com.eldevik.framework.base.BaseView;

public interface AfterSalesDetailView extends BaseView {

    void toAfterSalesDetail(AfterSalesDetail afterSalesDetail);

    void toAfterSalesReply(AfterSalesReply message);
    
}
