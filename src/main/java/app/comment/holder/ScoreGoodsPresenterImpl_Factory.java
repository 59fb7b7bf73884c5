/*
 * Builds score goods presenters for Dagger from a view provider and an API provider; get()
 * forwards to newInstance, which resolves both providers and calls the presenter constructor.
 */
package app.comment.holder;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreGoodsPresenterImpl_Factory
    implements Factory<ScoreGoodsPresenterImpl> {
  public final Provider<ScoreGoodsView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public ScoreGoodsPresenterImpl_Factory(
      Provider<ScoreGoodsView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ScoreGoodsPresenterImpl get() {
    // Each call resolves both providers again and constructs a new presenter, so this factory
    // keeps no instance of its own.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static ScoreGoodsPresenterImpl_Factory create(
      Provider<ScoreGoodsView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new ScoreGoodsPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static ScoreGoodsPresenterImpl newInstance(
      Provider<ScoreGoodsView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    // The resolved view comes first and the API client second, the order the presenter constructor
    // takes them.
    return new ScoreGoodsPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
