/*
 * Dagger factory for AskToBuyStockPresenterImpl. It keeps providers for the view and the API
 * client, and every get() call builds a fresh presenter from their current values rather than
 * reusing one. The static create and newInstance methods let the factory and the presenter be
 * built without an instance.
 */
package manager.finance.rebate.shared;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.api.EcShopApi;

public final class AskToBuyStockPresenterImpl_Factory implements Factory<AskToBuyStockPresenterImpl> {

    public final Provider<AskToBuyStockView> viewProvider;
    public final Provider<EcShopApi> apiClientProvider;

    public AskToBuyStockPresenterImpl_Factory(Provider<AskToBuyStockView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public AskToBuyStockPresenterImpl get() {
        return newInstance(viewProvider, apiClientProvider);
    }

    public static AskToBuyStockPresenterImpl_Factory create(
            Provider<AskToBuyStockView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new AskToBuyStockPresenterImpl_Factory(viewProvider, apiClientProvider);
    }

    public static AskToBuyStockPresenterImpl newInstance(Provider<AskToBuyStockView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        // Providers are resolved at call time, and the constructor throws when the session holds
        // no member info.
        return new AskToBuyStockPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

}
