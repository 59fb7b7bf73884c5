/*
 * Dagger factory for SalesReturnPresenterImpl. It holds providers for the view and the API client,
 * and every get() call builds a new presenter from their current values rather than reusing one.
 * The static create and newInstance methods allow the factory and the presenter to be built
 * without an instance.
 */
package manager.finance.rebate.retail;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.api.EcShopApi;

public final class SalesReturnPresenterImpl_Factory implements Factory<SalesReturnPresenterImpl> {
    public final Provider<SalesReturnView> viewProvider;
    public final Provider<EcShopApi> apiClientProvider;

    public SalesReturnPresenterImpl_Factory(Provider<SalesReturnView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public SalesReturnPresenterImpl get() {
        return newInstance(viewProvider, apiClientProvider);
    }

    public static SalesReturnPresenterImpl_Factory create(Provider<SalesReturnView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new SalesReturnPresenterImpl_Factory(viewProvider, apiClientProvider);
    }

    public static SalesReturnPresenterImpl newInstance(Provider<SalesReturnView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        // Both providers are resolved at call time, and the presenter constructor then reads
        // member info from the session, which can throw.
        return new SalesReturnPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }
}
