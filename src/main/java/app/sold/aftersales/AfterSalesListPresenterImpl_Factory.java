/*
 * Builds AfterSalesListPresenterImpl from a view provider and an API client provider. Each get()
 * goes through newInstance, which calls both providers once and returns a new presenter. create
 * only wraps the providers.
 */
package app.sold.aftersales;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AfterSalesListPresenterImpl_Factory implements
    Factory<AfterSalesListPresenterImpl> {
  public final Provider<AfterSalesListView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public AfterSalesListPresenterImpl_Factory(
      Provider<AfterSalesListView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AfterSalesListPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static AfterSalesListPresenterImpl_Factory create(
      Provider<AfterSalesListView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new AfterSalesListPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static AfterSalesListPresenterImpl newInstance(
      Provider<AfterSalesListView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new AfterSalesListPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
