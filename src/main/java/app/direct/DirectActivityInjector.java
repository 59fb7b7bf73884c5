/*
 * Gives DirectActivity its presenter. Each injectMembers call takes a DirectPresenter from the
 * provider and hands it to injectPresenter, which writes it into the activity's public presenter
 * field.
 */
package app.direct;

import com.telvitia.shop.module.direct.DirectActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DirectActivityInjector implements MembersInjector<DirectActivity> {
  private final Provider<DirectPresenter> presenterProvider;

  public DirectActivityInjector(Provider<DirectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DirectActivity directActivity) {
    injectPresenter(directActivity, presenterProvider.get());
  }

  public static void injectPresenter(DirectActivity directActivity, DirectPresenter presenter) {
    directActivity.presenter = presenter;
  }
}
