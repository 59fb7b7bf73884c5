/*
 * Dagger factory that builds a new FinanceManagerPresenterImpl on each get call, taking the view
 * and the API client from their providers at that moment.
 */
package app.finance;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceManagerPresenterImpl_Factory implements Factory<FinanceManagerPresenterImpl> {
    public final Provider<FinanceManagerView> viewProvider;

    public final Provider<EcShopApi> apiClientProvider;

    public FinanceManagerPresenterImpl_Factory(Provider<FinanceManagerView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static FinanceManagerPresenterImpl_Factory create(Provider<FinanceManagerView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new FinanceManagerPresenterImpl_Factory(viewProvider, apiClientProvider);
    }

    public static FinanceManagerPresenterImpl newInstance(Provider<FinanceManagerView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        // Both providers are asked at call time, so each presenter gets whatever instances they
        // return then.
        return new FinanceManagerPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

    @Override
    public FinanceManagerPresenterImpl get() {
        // Nothing is cached: every call builds a fresh presenter.
        return newInstance(viewProvider, apiClientProvider);
    }
}
