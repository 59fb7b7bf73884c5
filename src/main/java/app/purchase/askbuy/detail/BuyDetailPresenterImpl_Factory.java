/*
 * Dagger factory that creates a new BuyDetailPresenterImpl on each get() call, reading the view
 * and API client from their providers at that point, so no presenter instance is shared between
 * calls.
 */
package app.purchase.askbuy.detail;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyDetailPresenterImpl_Factory implements Factory<BuyDetailPresenterImpl> {
    public final Provider<BuyDetailView> viewProvider;
    public final Provider<EcShopApi> apiClientProvider;

    public BuyDetailPresenterImpl_Factory(Provider<BuyDetailView> provider, Provider<EcShopApi> provider2) {
        this.viewProvider = provider;
        this.apiClientProvider = provider2;
    }

    public static BuyDetailPresenterImpl_Factory create(Provider<BuyDetailView> provider, Provider<EcShopApi> provider2) {
        return new BuyDetailPresenterImpl_Factory(provider, provider2);
    }

    /**
     * Resolves both providers here, view first, in the presenter constructor's argument order.
     */
    public static BuyDetailPresenterImpl newInstance(Provider<BuyDetailView> provider, Provider<EcShopApi> provider2) {
        return new BuyDetailPresenterImpl(provider.get(), provider2.get());
    }

    @Override
    public BuyDetailPresenterImpl get() {
        return newInstance(this.viewProvider, this.apiClientProvider);
    }
}
