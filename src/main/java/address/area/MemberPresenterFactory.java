/*
 * Builds area-selection presenters for dependency injection by resolving a view and an API client
 * from the two stored providers each time a presenter is requested.
 */
package address.area;

import app.api.EcShopApi;
import app.core.shop.module.address.area.AreaSelectPresenterImpl;
import app.core.shop.module.address.area.AreaSelectView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AreaSelectPresenterImpl instances. Each get() builds a new presenter; none is cached
 * between calls.
 */
public final class MemberPresenterFactory implements Factory<AreaSelectPresenterImpl> {

  public final Provider<AreaSelectView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public MemberPresenterFactory(Provider<AreaSelectView> viewProvider, Provider<EcShopApi> apiClientProvider) {

    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AreaSelectPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static MemberPresenterFactory create(Provider<AreaSelectView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new MemberPresenterFactory(viewProvider, apiClientProvider);
  }

  /**
   * Calls get() on both providers only at this point. The presenter therefore receives whatever
   * view and client the providers yield at that moment, while create() and the constructor just
   * store the providers.
   */
  public static AreaSelectPresenterImpl newInstance(Provider<AreaSelectView> viewProvider, Provider<EcShopApi> apiClientProvider)
  {
    return new AreaSelectPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
