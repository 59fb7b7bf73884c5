/*
 * Builds one Retrofit instance over an OkHttp client with a disk response cache and a Gson
 * converter, adding an RxJava 2 call adapter only when asked, and creates typed service proxies
 * from it. ApiClientFactory keeps one shared ApiClient in the static instance field and creates it
 * on the first request; setInstance can replace it at any time.
 */
package app.api;

import android.content.Context;

import net.landevex.CacheControlInterceptor;
import net.landevex.TokenInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    public static ApiClient instance;

    public final static ApiClientFactory factory = new ApiClientFactory();

    public final Cache responseCache;
    public final Retrofit retrofit;

    public ApiClient(Context context, boolean needRxJava) {
        File cache = new File(context.getCacheDir(), "responses");
        // Responses are cached in a "responses" folder inside the app cache directory, capped at
        // 104,857,600 bytes.
        responseCache = new Cache(cache, 100 * 1024 * 1024);

        Retrofit.Builder builder = new Retrofit.Builder();
        // The shop.baseUrl system property overrides the default base URL.
        builder.baseUrl(System.getProperty("shop.baseUrl", "https://api.shop.example/"));     // 基础URL 建议以 / 结尾
        builder.addConverterFactory(GsonConverterFactory.create());
        // responseCache must already be assigned here, because createHttpClient attaches it to the
        // new client.
        builder.client(createHttpClient());
        if (needRxJava) builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        this.retrofit = builder.build();
    }

    public final <T> T createService(Class<T> mClass) {
        return this.retrofit.create(mClass);
    }

    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The network interceptor sees only responses fetched from the network. The application
        // interceptor added next runs once per call, including calls answered from the cache.
        builder.addNetworkInterceptor(new CacheControlInterceptor());
        builder.addInterceptor(new TokenInterceptor());
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        builder.cache(responseCache);
        OkHttpClient client = builder.build();
        return client;
    }

    public static final ApiClient getInstance() {
        return instance;
    }

    public static final void setInstance(ApiClient apiClient) {
        instance = apiClient;
    }

    public static final class ApiClientFactory {

        /**
         * The first caller's context and needRxJava decide how the shared client is built. Later
         * calls return that client and ignore both arguments.
         */
        public final ApiClient getOrCreate(Context context, boolean needRxJava) {
            if (ApiClient.getInstance() == null) {
                synchronized (ApiClient.class) {
                    if (ApiClient.getInstance() == null) {
                        setInstance(new ApiClient(context, needRxJava));
                    }
                }
            }

            ApiClient instance = ApiClient.getInstance();
            return instance;
        }

    }

}
