/*
 * Dagger factory that builds a new CartPresenter2 on each get(), taking a CartView and an
 * EcShopApi from their providers at that moment.
 */
package app.cart.presenter;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartPresenterFactory implements Factory<CartPresenter2> {
  public final Provider<CartView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public CartPresenterFactory(Provider<CartView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CartPresenter2 get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static CartPresenterFactory create(Provider<CartView> view,Provider<EcShopApi> apiClientProvider) {
    return new CartPresenterFactory(view,apiClientProvider);
  }

  public static CartPresenter2 newInstance(Provider<CartView> view,Provider<EcShopApi> apiClientProvider) {
    // Both providers are read on every call, so each presenter gets whatever view and API instance
    // they supply at that moment.
    return new CartPresenter2(view.get(),apiClientProvider.get());
  }
}
