package com.dordenor.esf.network;

import com.dordenor.esf.helpers.CacheManager;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sends the cached token as the Authorization header, and caches the one a reply carries in its
 * own Authorization header (the login reply).
 */
public class TokenInterceptor implements Interceptor {

    private static final String AUTHORIZATION = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        CacheManager cacheManager = CacheManager.Factory.create();
        Request request = chain.request();
        String token = cacheManager.load(CacheManager.CACHE_ID_AUTH, String.class);
        if (token != null) {
            request = request.newBuilder().header(AUTHORIZATION, token).build();
        }
        Response response = chain.proceed(request);
        String newToken = response.header(AUTHORIZATION);
        if (newToken != null) {
            cacheManager.cache(CacheManager.CACHE_ID_AUTH, newToken);
        }
        return response;
    }
}
