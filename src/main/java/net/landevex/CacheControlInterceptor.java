package net.landevex;

import com.eldevik.framework.BaseApplication;
import com.eldevik.framework.utils.NetworkHelper;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存控制拦截器
 */
public final class CacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!NetworkHelper.isOnline(BaseApplication.getInstance())) {
            Request.Builder requestBuilder = request.newBuilder();
            CacheControl cacheControl = CacheControl.FORCE_CACHE;
            request = requestBuilder.cacheControl(cacheControl).build();
        }

        Response originalResponse = chain.proceed(request);
        String headerValue;
        Response.Builder responseBuilder;
        // Connectivity is checked again after the call. Online responses copy the request's
        // Cache-Control, while offline ones allow a stale copy for up to 2419200 seconds, which is
        // 28 days.
        if (NetworkHelper.isOnline(BaseApplication.getInstance())) {
            String cacheControl = request.cacheControl().toString();
            headerValue = cacheControl;
            responseBuilder = originalResponse.newBuilder();
            responseBuilder.removeHeader("Pragma");
        } else {
            responseBuilder = originalResponse.newBuilder();
            responseBuilder.removeHeader("Pragma");
            headerValue = "public, only-if-cached, max-stale=2419200";
        }

        Response response = responseBuilder.header("Cache-Control", headerValue).build();
        return response;
    }
}
