/*
 * Builds AfterSalesDetailPresenterImpl from a view provider and an API client provider. get() and
 * the static newInstance both call each provider once per presenter, so each get() yields a new
 * instance that shares whatever the providers return.
 */
package app.order.aftersales.adapter;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AfterSalesDetailPresenterImpl_Factory implements
    Factory<AfterSalesDetailPresenterImpl> {
  public final Provider<AfterSalesDetailView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public AfterSalesDetailPresenterImpl_Factory(
      Provider<AfterSalesDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AfterSalesDetailPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  /**
   * Wraps the two providers without calling them; no presenter is built until get().
   */
  public static AfterSalesDetailPresenterImpl_Factory create(
      Provider<AfterSalesDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new AfterSalesDetailPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static AfterSalesDetailPresenterImpl newInstance(
      Provider<AfterSalesDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new AfterSalesDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
