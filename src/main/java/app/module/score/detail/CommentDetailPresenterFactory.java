/*
 * Builds comment detail presenters from providers of the view and the API client, serving as a
 * dependency-injection factory.
 */
package app.module.score.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.api.EcShopApi;

public final class CommentDetailPresenterFactory implements Factory<CommentDetailPresenterImpl> {

    public final Provider<CommentDetailView> viewProvider;
    public final Provider<EcShopApi> apiClientProvider;

    public CommentDetailPresenterFactory(Provider<CommentDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        this.viewProvider = viewProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public CommentDetailPresenterImpl get() {
        // Delegates to provideInstance, so each get makes a fresh presenter and reads both
        // providers anew.
        return provideInstance(viewProvider, apiClientProvider);
    }

    public static CommentDetailPresenterImpl provideInstance(Provider<CommentDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new CommentDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
    }

    /**
     * create only wraps the two providers; nothing is read from them until get is called.
     */
    public static CommentDetailPresenterFactory create(Provider<CommentDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
        return new CommentDetailPresenterFactory(viewProvider, apiClientProvider);
    }

}
