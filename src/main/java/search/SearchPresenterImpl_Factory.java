package search;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds search presenters for Dagger from a view provider and an API provider; get() forwards to
 * newInstance, which resolves both providers and calls the presenter constructor.
 */
public final class SearchPresenterImpl_Factory
    implements Factory<SearchPresenterImpl> {
  public final Provider<SearchView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public SearchPresenterImpl_Factory(
      Provider<SearchView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SearchPresenterImpl get() {
    // Each call resolves both providers again and constructs a new presenter, so this factory
    // keeps no instance of its own.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static SearchPresenterImpl_Factory create(
      Provider<SearchView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new SearchPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static SearchPresenterImpl newInstance(
      Provider<SearchView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    // The resolved view comes first and the API client second, the order the constructor takes
    // them.
    return new SearchPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
