/*
 * Supplies a trader fragment with its presenter by implementing Dagger's MembersInjector.
 * injectMembers takes one presenter from the provider and passes it to the static injectPresenter,
 * which writes it straight into the fragment's presenter field.
 */
package app.finance.rebate.trader;

import com.telvitia.manager.module.finance.rebate.trader.TraderFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TraderFragmentMembersInjector implements MembersInjector<TraderFragment> {
  private final Provider<TraderPresenter> presenterProvider;

  public TraderFragmentMembersInjector(Provider<TraderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TraderFragment instance) {
    // Each injectMembers call makes a single get() call, so the fragment gets whatever instance
    // the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TraderFragment instance, TraderPresenter presenter) {
    instance.presenter = presenter;
  }
}
