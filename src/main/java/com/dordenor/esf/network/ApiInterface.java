/*
 * Declares the Retrofit service for house listings, house records, prospects, login and account
 * settings. ResetClient.getClient builds it on the shared Retrofit, so every call passes through
 * the same interceptors and Gson converter. Each method returns an RxJava Observable that sends
 * its request when subscribed. Relative paths resolve against the API_URL base URL, while the
 * absolute logging URL bypasses it.
 */
package com.dordenor.esf.network;

import com.dordenor.esf.entities.DefaultAreaEntity;
import com.dordenor.esf.entities.HouseApplyEntity;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.entities.HouseProspectEntity;
import com.dordenor.esf.entities.HouseRecordEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.entities.ProjectEntity;
import com.dordenor.esf.entities.SearchParamsEntity;
import com.dordenor.esf.entities.paramsentities.HouseAddParamsEntity;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Retrofit Esf连接池
 * Base_url: API_URL
 */
public interface ApiInterface {

    @GET("s")
    Observable<String> resetPassword();

    /**
     * This GET and the login POST below share the accounts/login path and differ only by HTTP
     * method. This one carries no parameters.
     */
    @GET("accounts/login")
    Observable<String> verifyCode();

    /**
     * The credential map is sent as the JSON body. Since the result is Void, a subscriber only
     * learns of success or of the IOException that the protocol layer raises for a non-zero code.
     */
    @POST("accounts/login")
    Observable<Void> login(@Body Map<String, String> body);


    /**
     * With encoded = true, map keys and values are placed in the URL as given, without further
     * encoding, so callers must encode them beforehand.
     */
    @GET("houses")
    Observable<List<HouseEntity>> houseList(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("houses/{houseID}")
    Observable<HouseDetailEntity> houseDetail(@Path("houseID") int houseId);

    /**
     * The same pre-encoded rule applies to projectName: a name with spaces or non-ASCII text must
     * already be percent-encoded by the caller.
     */
    @GET("houses/projects")
    Observable<List<ProjectEntity>> projects(@Query(value = "projectName", encoded = true) String projectName);

    @GET("my/trading")
    Observable<List<DefaultAreaEntity>> defaultArea();

    @POST("houses")
    Observable<Void> houseAdd(@Body HouseAddParamsEntity houseAddParams);

    @GET("customers/search-data")
    Observable<SearchParamsEntity> searchParams();

    @GET("houses/base-datas")
    Observable<ParamsEntity> baseParams();

    /**
     * PUT and GET share the realprospects path. This one writes the prospect record, and prospect
     * below reads it back as a HouseProspectEntity.
     */
    @PUT("houses/{houseID}/realprospects")
    Observable<Void> newOrResetProspect(@Path("houseID") int houseId, @Body Map<String, Object> body);

    @GET("houses/{houseID}/realprospects")
    Observable<HouseProspectEntity> prospect(@Path("houseID") int houseId);

    @PUT("houses/look-feeds")
    Observable<Void> feedbackSeeHouse(@Body Map<String, Object> body);

    @GET("houses/{houseID}/apply")
    Observable<HouseApplyEntity> applySeeHouse(@Path("houseID") int houseId);

    /**
     * Takes no body; the house ID in the path is the whole request.
     */
    @PUT("houses/{houseID}/follows")
    Observable<Void> followHouse(@Path("houseID") int houseId);

    @PUT("houses/{houseID}/status")
    Observable<Void> houseStatue(@Path("houseID") int houseId, @Body Map<String, String> body);

    @POST("houses/{houseID}/comment")
    Observable<Void> houseComment(@Path("houseID") int houseId, @Body Map<String, String> body);

    /**
     * Task records are read with GET and added with POST on the same path, keyed by house ID.
     */
    @GET("houses/{houseID}/taskrecords")
    Observable<List<HouseRecordEntity>> houseRecordList(@Path("houseID") int houseId);

    @POST("houses/{houseID}/taskrecords")
    Observable<Void> houseRecordAdd(@Path("houseID") int houseId, @Body Map<String, Object> body);

    /**
     * Updates a house with a string-to-string body, unlike houseAdd, which posts a typed
     * HouseAddParamsEntity.
     */
    @PUT("houses/{houseID}")
    Observable<Void> houseUpdate(@Path("houseID") int houseId, @Body Map<String, String> body);

    /**
     * 客户端记录App使用时的异常
     * {"appId":1,"version":"1.0.0","device":"mobile","comment":"","content":"10"}
     *
     * @return
     */
    @POST("http://api.cms.example/v1/api/toolkit/logging")
    Observable<Void> uploadStackTrace(@Body Map<String, Object> body);

    /**
     * 刷新推送标识
     * 1、登录成功之后，
     * 2、推送标识有改变的时候
     * {"erpUserId": 2323, "phoneId": "digi23232"}
     *
     * @return
     */
    @PUT("accounts/appconfig")
    Observable<Void> appConfig(@Body Map<String, Object> body);

}
