/*
 * OkHttp interceptor that, through DLog, logs the method, URL and headers before the call, and the
 * status, URL, elapsed time, headers and body after it.
 */
package com.dordenor.esf.network;

import com.dordenor.esf.utils.DLog;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

/**
 * Logs each request and its raw reply. Reading the body consumes it, so the reply is rebuilt with
 * the same bytes.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Elapsed nanoseconds are divided by 1,000,000 for the log, so 250,000,000 ns shows as
        // 250ms.
        long start = System.nanoTime();
        DLog.d(String.format("Request %s %s\n%s", request.method(), request.urlString(), request.headers()));
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        byte[] bytes = body.bytes();
        // A gzip-encoded body is not decoded and is only marked "(gzip)"; any other body is
        // decoded as UTF-8 text.
        String content = "gzip".equalsIgnoreCase(response.header("Content-Encoding")) ? "(gzip)" : new String(bytes, "UTF-8");
        DLog.d(String.format("Response %d %s in %dms\n%s%s", response.code(), request.urlString(),
                (System.nanoTime() - start) / 1000000, response.headers(), content));
        // The rebuilt body keeps the original content type.
        return response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
    }
}
