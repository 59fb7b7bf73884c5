/*
 * Presenter contract for sales summaries: shared paging state and a filtered page-loading call.
 */
package app.purchase.sales;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface SalesPresenter extends BasePresenter {
    Page getPage();
    void loadSalesResume(long id, Integer status, String startTime, String endTime);
}
