/*
 * Dependency-injection hook whose static injectPresenter stores a CartPresenter into a
 * CartFragment's presenter field.
 */
package app.cart.presenter;

import com.telvitia.shop.module.cart.CartFragment;

import dagger.MembersInjector;

public abstract class CartFragmentInjector implements MembersInjector<CartFragment> {

  public static void injectPresenter(CartFragment cartFragment, CartPresenter cartPresenter) {
    cartFragment.presenter = cartPresenter;
  }
}
