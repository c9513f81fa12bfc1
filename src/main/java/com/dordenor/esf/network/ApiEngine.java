package com.dordenor.esf.network;

import com.dordenor.esf.entities.AgentEntity;
import com.dordenor.esf.entities.ConsumerDetailsEntity;
import com.dordenor.esf.entities.ConsumerListEntity;
import com.dordenor.esf.entities.EarningInfoEntity;
import com.dordenor.esf.entities.EditUserEntity;
import com.dordenor.esf.entities.ExistsEntity;
import com.dordenor.esf.entities.FeedBack;
import com.dordenor.esf.entities.FollowEntity;
import com.dordenor.esf.entities.StoresEntity;
import com.dordenor.esf.entities.UserInfoEntity;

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
 * Retrofit Agent连接池
 * Base_url: API_URL
 */
public interface ApiEngine {

    /**
     * 登录初始化信息
     *
     * @return
     */
    @GET("my/combo")
    Observable<AgentEntity> combo();

    /**
     * 修改用户个人信息
     *
     * @param editUserEntity EditUserEntity 属性均为可选
     * @return
     */
    @PUT("my/edit")
    Observable<String> edit(@Body EditUserEntity editUserEntity);

    /**
     * 修改密码
     *
     * @param param {"oldPassword": "xxx","newPassword": "xxx"}
     * @return
     */
    @PUT("accounts/password")
    Observable<String> updatePass(@Body Map<String, String> param);

    /**
     * 根据日期查询赚多少钱
     *
     * @param date yyyy-mm-dd 不传此参数返回当前月收益接口
     * @return
     */
    @GET("my/earning")
    Observable<EarningInfoEntity> earning(@Query("date") String date);

    /**
     * 退出登录
     *
     * @return
     */
    @PUT("accounts/logout")
    Observable<String> logout();

    /**
     * 用户查询个人信息
     *
     * @return
     */
    @GET("my/profile")
    Observable<UserInfoEntity> profile();

    /**
     * 根据门店名获取经纪人客源列表
     *
     * @param param StoresName CurPage
     * @return
     */
    @GET("customers")
    Observable<ConsumerListEntity> consumerList(@QueryMap Map<String, Object> param);

    /**
     * 添加客源
     *
     * @param param
     * @return
     */
    @POST("customers")
    Observable<String> addCustomers(@Body Map<String, Object> param);

    /**
     * 重切获取所属门店列表
     *
     * @return
     */
    @GET("accounts/stores")
    Observable<List<StoresEntity>> getStores();

    /**
     * 门店重切
     *
     * @return
     */
    @PUT("accounts/stores/change")
    Observable<String> refreshStores(@Body Map<String, Object> storesName);

    /**
     * 根据经纪人ID获取跟进
     *
     * @param param CurrField
     * @return
     */
    @GET("customers/followup")
    Observable<FollowEntity> getfollowup(@QueryMap Map<String, Object> param);

    /**
     * 新增跟进
     *
     * @param param
     * @return
     */
    @POST("customers/followup")
    Observable<String> followup(@Body Map<String, Object> param);

    /**
     * The absolute URL replaces the base URL for this call only. It still goes through the shared
     * client and its interceptors, so the reply must use the same code/data envelope, or the call
     * fails with an IOException.
     */
    @POST("http://api.cms.example/v1/api/global/feedbacks")
    Observable<String> feedBack(@Body FeedBack body);

    /**
     * 根据客户手机号判断是否存在
     *
     * @param customerPhone
     * @return
     */
    @GET("customers/exists")
    Observable<ExistsEntity> existsPhone(@Query("customerPhone") String customerPhone);


    /**
     * 修改客源
     *
     * @param param
     * @return
     */
    @PUT("customers")
    Observable<String> editCustomers(@Body Map<String, Object> param);

    /**
     * 获取客户详情
     *
     * @param customerId
     * @return
     */
    @GET("customers/{customerId}")
    Observable<ConsumerDetailsEntity> getConsumerDetails(@Path("customerId") String customerId);

}
