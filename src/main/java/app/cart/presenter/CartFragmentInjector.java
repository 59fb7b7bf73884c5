package app.cart.presenter;

import com.telvitia.shop.module.cart.CartFragment;

import e.a_2;

public final class CartFragmentInjector implements a_2<CartFragment> {

  /**
   * Assigns the field directly, passing through whatever presenter is given, null included.
   */
  public static void injectPresenter(CartFragment cartFragment, CartPresenter cartPresenter) {
    cartFragment.presenter = cartPresenter;
  }
}
