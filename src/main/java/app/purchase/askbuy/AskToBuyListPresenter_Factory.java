/*
 * Dagger factory that builds a new AskToBuyListPresenter on every get() call, pulling the view and
 * API client from their providers at that moment rather than holding built instances.
 */
package app.purchase.askbuy;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskToBuyListPresenter_Factory implements Factory<AskToBuyListPresenter> {
    public final Provider<EcShopApi> apiClientProvider;
    public final Provider<BuyView> viewProvider;

    public AskToBuyListPresenter_Factory(Provider<BuyView> provider, Provider<EcShopApi> provider2) {
        this.viewProvider = provider;
        this.apiClientProvider = provider2;
    }

    public static AskToBuyListPresenter_Factory create(Provider<BuyView> provider, Provider<EcShopApi> provider2) {
        return new AskToBuyListPresenter_Factory(provider, provider2);
    }

    /**
     * Takes the providers themselves and resolves each one here, view first, matching the
     * presenter constructor's argument order.
     */
    public static AskToBuyListPresenter newInstance(Provider<BuyView> provider, Provider<EcShopApi> provider2) {
        return new AskToBuyListPresenter(provider.get(), provider2.get());
    }

    @Override
    public AskToBuyListPresenter get() {
        return newInstance(this.viewProvider, this.apiClientProvider);
    }
}
