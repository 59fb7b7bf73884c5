/*
 * Provider-based factory that builds a new VerifiedPresenterImpl on each get() from the current
 * view and API client values. create wraps the two providers. newInstance reads each provider once
 * and passes the results to the constructor, so every get() asks both providers again.
 */
package app.verified;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifiedPresenterImpl_Factory implements Factory<VerifiedPresenterImpl> {
    public final Provider<VerifiedView> viewProvider;
    public final Provider<EcShopApi> apiClientProvider;

    public VerifiedPresenterImpl_Factory(Provider<VerifiedView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static VerifiedPresenterImpl_Factory create(Provider<VerifiedView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new VerifiedPresenterImpl_Factory(viewProvider, apiClientProvider);
    }

    public static VerifiedPresenterImpl newInstance(Provider<VerifiedView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new VerifiedPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

    @Override
    public VerifiedPresenterImpl get() {
        return newInstance(viewProvider, apiClientProvider);
    }
}
