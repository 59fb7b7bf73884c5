/*
 * Dagger factory that builds a ForwardMemberPresenterImpl from a view provider and an API client
 * provider. Each get() call goes through newInstance, which asks both providers again and
 * constructs a new presenter, so nothing is cached here. create only wraps the two providers in a
 * new factory.
 */
package app.order.forward;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForwardMemberPresenterImpl_Factory implements Factory<ForwardMemberPresenterImpl> {
  public final Provider<ForwardMemberView> viewProvider;
  public final Provider<EcShopApi> apiClientProvider;

  public ForwardMemberPresenterImpl_Factory(Provider<ForwardMemberView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ForwardMemberPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static ForwardMemberPresenterImpl_Factory create(
      Provider<ForwardMemberView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new ForwardMemberPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static ForwardMemberPresenterImpl newInstance(Provider<ForwardMemberView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new ForwardMemberPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
