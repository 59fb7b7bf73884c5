/*
 * Factory that builds an OrderListPresenter from a view provider and an API provider. create only
 * wraps the two providers; get delegates to provideInstance, which pulls one value from each
 * provider and constructs the presenter.
 */
package app.manager.order;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderManagerPresenter_Factory implements Factory<OrderListPresenter> {
   public final Provider<OrderManagerView> viewProvider;
   public final Provider<EcShopApi> apiProvider;

   public OrderManagerPresenter_Factory(Provider<OrderManagerView> viewProvider, Provider<EcShopApi> apiProvider) {
      this.viewProvider = viewProvider;
      this.apiProvider = apiProvider;
   }

   public static OrderManagerPresenter_Factory create(Provider<OrderManagerView> view, Provider<EcShopApi> apiProvider) {
      return new OrderManagerPresenter_Factory(view, apiProvider);
   }

   /**
    * Nothing is cached: every call asks both providers again and returns a new presenter.
    */
   public static OrderListPresenter provideInstance(Provider<OrderManagerView> view, Provider<EcShopApi> apiProvider) {
      return new OrderListPresenter(view.get(), apiProvider.get());
   }

   @Override
   public OrderListPresenter get() {
      return provideInstance(this.viewProvider, this.apiProvider);
   }
}
