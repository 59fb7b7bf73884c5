/*
 * Builds SignRecordPresenterImpl from a view provider and an API client provider. Each get() calls
 * both providers once and builds a new presenter. That presenter reads the session member info and
 * throws if it is missing.
 */
package app.shop.manager.module.sign.record;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignRecordPresenterImpl_Factory implements
    Factory<SignRecordPresenterImpl> {
  public final Provider<SignRecordView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public SignRecordPresenterImpl_Factory(
      Provider<SignRecordView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SignRecordPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  /**
   * Stores the providers only; nothing is built until get().
   */
  public static SignRecordPresenterImpl_Factory create(
      Provider<SignRecordView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new SignRecordPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static SignRecordPresenterImpl newInstance(
      Provider<SignRecordView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new SignRecordPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
