/*
 * Builds OrderPresenterImpl instances for dependency injection from a view provider and an API
 * client provider.
 */
package app.order.cancel;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.api.EcShopApi;

public final class OrderPresenterImplFactory implements Factory<OrderPresenterImpl> {
    public final Provider<OrderCancelView> viewProvider;
    public final Provider<EcShopApi> apiClientProvider;

    public OrderPresenterImplFactory(Provider<OrderCancelView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static OrderPresenterImplFactory create(Provider<OrderCancelView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new OrderPresenterImplFactory(viewProvider, apiClientProvider);
    }

    /**
     * Calls each provider's get at creation time, so every call yields a new presenter built from
     * whatever those providers return then.
     */
    public static OrderPresenterImpl provideInstance(Provider<OrderCancelView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new OrderPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

    @Override
    public OrderPresenterImpl get() {
        return provideInstance(this.viewProvider, this.apiClientProvider);
    }
}
