/*
 * Dagger factory that builds a new UploadPresenterImpl on each get call, taking the view and the
 * API client from their providers at that moment.
 */
package app.goods.detail.upload;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPresenterImpl_Factory implements Factory<UploadPresenterImpl> {
    public final Provider<UploadView> viewProvider;

    public final Provider<EcShopApi> apiClientProvider;

    public UploadPresenterImpl_Factory(Provider<UploadView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static UploadPresenterImpl_Factory create(Provider<UploadView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new UploadPresenterImpl_Factory(viewProvider, apiClientProvider);
    }

    public static UploadPresenterImpl newInstance(Provider<UploadView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        // Both providers are asked at call time, so each presenter gets the instances they return
        // then.
        return new UploadPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

    @Override
    public UploadPresenterImpl get() {
        // Nothing is cached: every call builds a fresh presenter.
        return newInstance(viewProvider, apiClientProvider);
    }
}
