/*
 * Factory that creates a DiscountDetailPresenterImpl from a view provider and an API client
 * provider. create only stores the providers. get and the static provideInstance pull from both
 * providers on every call, so each get returns a new presenter rather than a shared one.
 */
package discount.activity.goods;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountDetailPresenter_Factory implements Factory<DiscountDetailPresenterImpl> {
   public final Provider<DiscountDetailView> viewProvider;
   public final Provider<EcShopApi> apiClientProvider;

   public DiscountDetailPresenter_Factory(Provider<DiscountDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
      this.viewProvider = viewProvider;
      this.apiClientProvider = apiClientProvider;
   }

   public static DiscountDetailPresenter_Factory create(Provider<DiscountDetailView> view, Provider<EcShopApi> apiClient) {
      return new DiscountDetailPresenter_Factory(view, apiClient);
   }

   public static DiscountDetailPresenterImpl provideInstance(Provider<DiscountDetailView> view, Provider<EcShopApi> apiClient) {
      return new DiscountDetailPresenterImpl(view.get(), apiClient.get());
   }

   @Override
   public DiscountDetailPresenterImpl get() {
      return provideInstance(this.viewProvider, this.apiClientProvider);
   }
}
