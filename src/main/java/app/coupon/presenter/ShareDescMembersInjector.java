/*
 * Gives a ShareDescActivity its presenter field. injectMembers takes one ShareDescPresenter from
 * the provider on each call and passes it to injectPresenter, which assigns it straight to the
 * activity's field.
 */
package app.coupon.presenter;

import com.telvitia.shop.module.share.ShareDescActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareDescMembersInjector implements MembersInjector<ShareDescActivity> {
  private final Provider<ShareDescPresenter> presenterProvider;

  @Override
  public void injectMembers(ShareDescActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareDescActivity instance, ShareDescPresenter presenter) {
    instance.presenter = presenter;
  }

  private ShareDescMembersInjector(
      Provider<ShareDescPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
