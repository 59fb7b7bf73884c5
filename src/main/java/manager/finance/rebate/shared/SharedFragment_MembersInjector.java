/*
 * Static hook for dependency injection that stores the given AskToBuyStockPresenter into the
 * SharedFragment's presenter field by plain assignment.
 */
package manager.finance.rebate.shared;

import com.telvitia.manager.module.finance.rebate.shared.SharedFragment;

public abstract class SharedFragment_MembersInjector implements dagger.MembersInjector<SharedFragment> {

    public static void injectPresenter(SharedFragment instance, AskToBuyStockPresenter presenter) {
        instance.presenter = presenter;
    }

}
