/*
 * Dagger factory that supplies EcShopApi. On every get() it resolves the App from its provider and
 * passes it to ApiModule.provideService.
 */
package app.api;

import com.telvitia.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideServiceFactory implements Factory<EcShopApi> {

    public final ApiModule module;
    public final Provider<App> applicationProvider;


    public ApiModule_ProvideServiceFactory(ApiModule module, Provider<App> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApiModule_ProvideServiceFactory create(ApiModule module, Provider<App> applicationProvider) {
        return new ApiModule_ProvideServiceFactory(module, applicationProvider);
    }

    public static EcShopApi provideInstance(ApiModule module, Provider<App> applicationProvider) {
        return proxyProvideService(module, applicationProvider.get());
    }

    public static EcShopApi proxyProvideService(ApiModule module, App application) {
        // If provideService returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null to the injection site.
        return Preconditions.checkNotNull(module.provideService(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EcShopApi get() {
        // Nothing is cached here, so each get() calls provideService again.
        return provideInstance(module, applicationProvider);
    }
}
