/*
 * Factory that creates an OrderDetailPresenterImpl from a view provider and an API client
 * provider. Both get and provideInstance ask the providers for values and construct a new
 * presenter each time. Construction also needs the user session to already hold member info.
 */
package order.detail.manager;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenterImpl> {
   public final Provider<OrderDetailView> viewProvider;
   public final Provider<EcShopApi> apiClientProvider;

   public OrderDetailPresenter_Factory(Provider<OrderDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
      this.viewProvider = viewProvider;
      this.apiClientProvider = apiClientProvider;
   }

   public static OrderDetailPresenter_Factory create(Provider<OrderDetailView> view, Provider<EcShopApi> apiClient) {
      return new OrderDetailPresenter_Factory(view, apiClient);
   }

   public static OrderDetailPresenterImpl provideInstance(Provider<OrderDetailView> view, Provider<EcShopApi> apiClient) {
      return new OrderDetailPresenterImpl(view.get(), apiClient.get());
   }

   @Override
   public OrderDetailPresenterImpl get() {
      return provideInstance(this.viewProvider, this.apiClientProvider);
   }
}
