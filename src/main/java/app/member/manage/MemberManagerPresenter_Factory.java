/*
 * Dagger factory that builds a new MemberManagerPresenterImpl on each get, pulling the view and
 * EcShopApi from their providers at that moment.
 */
package app.member.manage;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberManagerPresenter_Factory implements Factory<MemberManagerPresenterImpl> {
  public final Provider<MemberManagerView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public MemberManagerPresenter_Factory(Provider<MemberManagerView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MemberManagerPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static MemberManagerPresenter_Factory create(Provider<MemberManagerView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new MemberManagerPresenter_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Resolves both providers on every call, so this factory caches no presenter or dependency.
   */
  public static MemberManagerPresenterImpl newInstance(
      Provider<MemberManagerView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new MemberManagerPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
