/*
 * Training reward presenter: exposes its paging state and loads one page of order items.
 */
package app.finance.rebate.training;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface TrainingPresenter extends BasePresenter {

    Page getPage();
    void loadJoinOrderList();
}
