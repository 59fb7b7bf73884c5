/*
 * Puts the injected BuyPresenter into a BuyActivity's presenter field; nothing else is set here.
 */
package app.purchase.askbuy;

import com.telvitia.manager.module.purchase.buy.BuyActivity;

import dagger.MembersInjector;

public abstract class BuyActivityMembersInjector implements MembersInjector<BuyActivity> {

  public static void injectPresenter(BuyActivity instance,
      BuyPresenter presenter) {
    instance.presenter = presenter;
  }
}
