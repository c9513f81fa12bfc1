/*
 * Builds one Retrofit instance on first use and hands out lazily created proxies of the three API
 * interfaces, all sharing that instance. The OkHttp client gets a 10 MiB disk cache, token and
 * protocol interceptors, and a logging network interceptor. Gson reads dates as epoch
 * milliseconds. The base URL comes from the API_URL manifest meta-data, and logout clears the
 * cached auth entry.
 */
package com.dordenor.esf.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dordenor.esf.MainApplication;
import com.dordenor.esf.helpers.CacheManager;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Date;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class ResetClient {

    // Response Cache
    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;
    /**
     * Each proxy is created once and reused. All of them are built from sRetrofit, so they share
     * the client, the cache and the converters.
     */
    private static ApiInterface sApiInterface;
    private static ApiConnector sApiConnector;
    private static ApiEngine sApiEngine;
    private static Retrofit sRetrofit;

    /**
     * 单例创建共用的 Retrofit，带磁盘缓存和拦截器
     *
     * @param context
     * @return
     */
    private static Retrofit createRetrofit(Context context) {
        if (null == sRetrofit) {

            OkHttpClient okHttpClient = new OkHttpClient();

            // When the cache directory is null, the client runs with no response cache.
            File cacheFile = context.getApplicationContext().getCacheDir();
            if (cacheFile != null) {
                File httpCacheDirectory = new File(cacheFile, "HttpResponseCache");
                okHttpClient.setCache(new Cache(httpCacheDirectory, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE));
            }

            // Application interceptors run in the order they are added. TokenInterceptor wraps
            // ProtocolInterceptor, so it receives the already unwrapped body. LoggingInterceptor
            // is a network interceptor, so it sees the raw envelope before unwrapping.
            okHttpClient.interceptors().add(new TokenInterceptor());
            okHttpClient.interceptors().add(new ProtocolInterceptor(MainApplication.getInstance()));
            okHttpClient.networkInterceptors().add(new LoggingInterceptor());

            // The Gson converter parses the data string left by ProtocolInterceptor, not the whole
            // envelope.
            sRetrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(getBaseUrl())
                    //数据解析器
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                            //RxJavaCallAdapterFactory
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * 从 meta-data 读取 API_URL
     *
     * @return
     */
    public static String getBaseUrl() {
        // Reads from the application instance rather than from a passed context. If the package
        // lookup fails, the exception is printed and null is returned.
        Context context = MainApplication.getInstance();
        ApplicationInfo appInfo;
        String baseUrl = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            baseUrl = appInfo.metaData.getString("API_URL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    /**
     * ESF ApiInterface
     * <p/>
     * 单例生成ApiInterface
     */
    public static ApiInterface getClient() {
        // Whichever getter is called first builds sRetrofit through createRetrofit; the other
        // getters reuse it.
        if (sApiInterface == null) {
            Context context = MainApplication.getInstance();
            sApiInterface = createRetrofit(context).create(ApiInterface.class);
        }
        return sApiInterface;
    }

    /**
     * Org ApiConnector
     *
     * @return
     */
    public static ApiConnector getConnector() {
        if (sApiConnector == null) {
            Context context = MainApplication.getInstance();
            sApiConnector = createRetrofit(context).create(ApiConnector.class);
        }
        return sApiConnector;
    }

    /**
     * Agent ApiEngine
     *
     * @return
     */
    public static ApiEngine getEngineClient() {
        if (sApiEngine == null) {
            Context context = MainApplication.getInstance();
            sApiEngine = createRetrofit(context).create(ApiEngine.class);
        }
        return sApiEngine;
    }

    /**
     * Gson analysis of data types.Date
     *
     * @return
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .setPrettyPrinting()//格式化
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
                            JsonParseException {
                        // The JSON value must be a number of milliseconds since the epoch; for
                        // example, 86400000 becomes exactly one day after the epoch.
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    }
                })
                .setDateFormat("yyyy-MM-dd HH:mm:ss")//format json to java bean...
                .serializeNulls()//serialize null object
                .create();
    }

    /**
     * Only the auth cache entry is cleared. The Retrofit instance and the proxies stay in place
     * for the next login.
     */
    public static void logout() {
        CacheManager.Factory.create().clear(CacheManager.CACHE_ID_AUTH);
    }

}
