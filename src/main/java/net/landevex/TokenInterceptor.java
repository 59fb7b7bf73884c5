/*
 * OkHttp interceptor that adds the stored login token from UserSession as a "token" header; with
 * no token the request passes unchanged.
 */
package net.landevex;

import app.cache.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Token拦截器
 */
public final class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserSession.Companion.getInstance().getLoginToken();
        if (token != null) {
            Request.Builder requestBuilder = request.newBuilder();
            // addHeader appends, so a "token" header already on the request is kept alongside this
            // one.
            requestBuilder.addHeader("token",token);
            request = requestBuilder.build();
        }
        Response response = chain.proceed(request);
        return response;
    }
}
