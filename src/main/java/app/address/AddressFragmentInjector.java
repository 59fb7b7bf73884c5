/*
 * Fills the presenter field of an AddressFragment. Each injectMembers call asks presenterProvider
 * for an AddressPresenter and passes it to the static injectPresenter, which assigns it directly
 * to the fragment's presenter field.
 */
package app.address;

import com.telvitia.shop.module.address.AddressFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AddressFragmentInjector implements MembersInjector<AddressFragment> {
  private final Provider<AddressPresenter> presenterProvider;

  public AddressFragmentInjector(Provider<AddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddressFragment instance, AddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
