/*
 * Contract for the retail sales-and-returns presenter: load totals, load a name-filtered paged
 * list, and expose the shared Page and member info.
 */
package manager.finance.rebate.retail;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface SalesReturnPresenter extends BasePresenter {

    void loadSalesReturnTotal();

    Page getPage();

    GetMemberInfo getMemberInfo();

    void loadSalesReturnList(String name);

}
