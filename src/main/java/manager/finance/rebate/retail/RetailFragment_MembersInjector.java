/*
 * Static hook for dependency injection that stores the given SalesReturnPresenter into the
 * RetailFragment's presenter field by plain assignment, with no checks.
 */
package manager.finance.rebate.retail;

import com.telvitia.manager.module.finance.rebate.retail.RetailFragment;

public abstract class RetailFragment_MembersInjector implements dagger.MembersInjector<RetailFragment> {

    public static void injectPresenter(RetailFragment instance, SalesReturnPresenter presenter) {
        instance.presenter = presenter;
    }

}
