/*
 * Dagger factory that keeps a list-view provider and an API provider and builds a new
 * PendingMailPresenterImpl from them whenever one is requested.
 */
package app.mailorder.pending;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PendingMailPresenterImpl from a view provider and an API provider.
 */
public final class PendingListPresenter_Factory implements Factory<PendingMailPresenterImpl> {
  public final Provider<PendingListView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public PendingListPresenter_Factory(Provider<PendingListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PendingMailPresenterImpl get() {
    // Each call builds a new presenter, and no instance is kept in this factory.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static PendingListPresenter_Factory create(Provider<PendingListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PendingListPresenter_Factory(viewProvider, apiClientProvider);
  }

  public static PendingMailPresenterImpl newInstance(Provider<PendingListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Both providers are resolved only at this point, view first and then API, and are passed to
    // the constructor in that order.
    return new PendingMailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
