/*
 * Builds score presenters from a view provider and an API client provider.
 */
package app.module.score;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.api.EcShopApi;

public final class ScorePresenterFactory implements Factory<ScorePresenterImpl> {

    public final Provider<ScoreView> viewProvider;
    public final Provider<EcShopApi> apiClientProvider;

    public ScorePresenterFactory(Provider<ScoreView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public ScorePresenterImpl get() {
        // Each get builds a new ScorePresenterImpl and reads both providers again, so callers get
        // no cached instance.
        return provideInstance(viewProvider, apiClientProvider);
    }

    /**
     * Static path usable without a factory instance; the view is read before the API client, in
     * the constructor's argument order.
     */
    public static ScorePresenterImpl provideInstance(Provider<ScoreView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new ScorePresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

    public static ScorePresenterFactory create(Provider<ScoreView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new ScorePresenterFactory(viewProvider, apiClientProvider);
    }

}
