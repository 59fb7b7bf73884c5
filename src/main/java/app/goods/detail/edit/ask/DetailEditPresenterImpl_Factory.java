/*
 * Dagger factory that builds a new DetailEditPresenterImpl on each get call, taking the view and
 * the API client from their providers at that moment.
 */
package app.goods.detail.edit.ask;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailEditPresenterImpl_Factory implements Factory<DetailEditPresenterImpl> {
    public final Provider<DetailEditView> viewProvider;

    public final Provider<EcShopApi> apiClientProvider;

    public DetailEditPresenterImpl_Factory(Provider<DetailEditView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static DetailEditPresenterImpl_Factory create(Provider<DetailEditView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new DetailEditPresenterImpl_Factory(viewProvider, apiClientProvider);
    }

    public static DetailEditPresenterImpl newInstance(Provider<DetailEditView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        // Both providers are asked at call time, so each presenter gets whatever instances they
        // return then.
        return new DetailEditPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

    @Override
    public DetailEditPresenterImpl get() {
        // Nothing is cached: every call builds a fresh presenter.
        return newInstance(viewProvider, apiClientProvider);
    }
}
