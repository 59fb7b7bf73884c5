/*
 * Supplies a training fragment with its presenter by implementing Dagger's MembersInjector.
 * injectMembers takes one presenter from the provider and passes it to the static injectPresenter,
 * which assigns it directly to the fragment's presenter field.
 */
package app.finance.rebate.training;

import com.telvitia.manager.module.finance.rebate.training.TrainingFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TrainingFragmentMembersInjector implements MembersInjector<TrainingFragment> {
  private final Provider<TrainingPresenter> presenterProvider;

  public TrainingFragmentMembersInjector(Provider<TrainingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TrainingFragment instance) {
    // The provider is asked once for each fragment that is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TrainingFragment instance, TrainingPresenter presenter) {
    instance.presenter = presenter;
  }
}
