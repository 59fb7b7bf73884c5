/*
 * Supplies the EcShopApi service, built from the shared ApiClient with the RxJava 2 adapter
 * requested.
 */
package app.api;

import com.telvitia.App;

public final class ApiModule {

    public final EcShopApi provideService(App application) {
        ApiClient instanceClient = ApiClient.factory.getOrCreate(application, true);
        return instanceClient.createService(EcShopApi.class);

    }

}
