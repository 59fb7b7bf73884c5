/*
 * Builds LoginPresenterImpl objects for dependency injection from a provider of the view and a
 * provider of the API client.
 */
package app.login;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
    private final Provider<EcShopApi> apiServiceProvider;
    private final Provider<LoginView> viewProvider;

    /**
     * Takes the view provider first and the API provider second; create and newInstance use the
     * same order.
     */
    public LoginPresenterImpl_Factory(Provider<LoginView> provider, Provider<EcShopApi> provider2) {
        this.viewProvider = provider;
        this.apiServiceProvider = provider2;
    }

    public static LoginPresenterImpl_Factory create(Provider<LoginView> provider, Provider<EcShopApi> provider2) {
        LoginPresenterImpl_Factory loginPresenterImpl_Factory = new LoginPresenterImpl_Factory(provider, provider2);
        return loginPresenterImpl_Factory;
    }

    /**
     * Calls get() on both providers, so every call builds a new presenter from whatever the
     * providers return at that moment.
     */
    public static LoginPresenterImpl newInstance(Provider<LoginView> provider, Provider<EcShopApi> provider2) {
        LoginPresenterImpl loginPresenterImpl = new LoginPresenterImpl(provider.get(), provider2.get());
        return loginPresenterImpl;
    }

    @Override
    public LoginPresenterImpl get() {
        return newInstance(this.viewProvider, this.apiServiceProvider);
    }
}
