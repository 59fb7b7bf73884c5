/*
 * Builds MemberSharePresenter from a view provider and an API client provider. Each call to get()
 * asks both providers again, so every call returns a new presenter.
 */
package app.member.share;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemberSharePresenter_Factory implements Factory<MemberSharePresenter> {
  public final Provider<MemberIdView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public MemberSharePresenter_Factory(
      Provider<MemberIdView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MemberSharePresenter get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static MemberSharePresenter_Factory create(
      Provider<MemberIdView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new MemberSharePresenter_Factory(viewProvider, apiClientProvider);
  }

  public static MemberSharePresenter newInstance(
      Provider<MemberIdView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    // Calls get() on each provider once, in the order view then API client.
    return new MemberSharePresenter(viewProvider.get(), apiClientProvider.get());
  }
}
