/*
 * Sales presenter: queries trader sales by an optional date range and keyword.
 */
package app.finance.sales;

import com.eldevik.framework.base.BasePresenter;

public interface SalesPresenter extends BasePresenter {

    void queryJoinTraders( String startTime, String endTime, String keyWord);
}
