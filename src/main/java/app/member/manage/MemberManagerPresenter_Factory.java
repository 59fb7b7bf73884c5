package app.member.manage;

import app.api.EcShopApi;

import e.c.c_2;

import h.a.a_2;

/**
 * Each get() builds a fresh presenter, reading viewProvider and apiClientProvider at that moment.
 */
public final class MemberManagerPresenter_Factory implements c_2<MemberManagerPresenterImpl> {
  public final a_2<MemberManagerView> viewProvider;

  public final a_2<EcShopApi> apiClientProvider;

  public MemberManagerPresenter_Factory(a_2<MemberManagerView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MemberManagerPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  /**
   * create only stores the two sources; nothing is fetched until get() runs.
   */
  public static MemberManagerPresenter_Factory create(a_2<MemberManagerView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    return new MemberManagerPresenter_Factory(viewProvider, apiClientProvider);
  }

  public static MemberManagerPresenterImpl newInstance(
      a_2<MemberManagerView> viewProvider, a_2<EcShopApi> apiClientProvider) {
    return new MemberManagerPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
