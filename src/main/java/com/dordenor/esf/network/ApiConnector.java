package com.dordenor.esf.network;

import com.dordenor.esf.entities.ChatEntity;
import com.dordenor.esf.entities.ChooseHouseEntity;
import com.dordenor.esf.entities.CurrentUserEntity;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.entities.RobCustEntity;
import com.dordenor.esf.entities.SecretaryEntity;
import com.dordenor.esf.entities.SendChatEntity;
import com.dordenor.esf.entities.TaskEntity;
import com.dordenor.esf.entities.VisitLogEntity;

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
 * Retrofit org连接池
 * Base_url: API_URL
 */
public interface ApiConnector {

    /**
     * 查询登录用户ID
     *
     * @return
     */
    @GET("accounts/current")
    Observable<CurrentUserEntity> currentUser();
    /**
     * 刷新电话密钥
     *
     * @param body {"erpUserId":2323,"phoneId":"digi23232"}
     * @return
     */
    @PUT("accounts/appconfig")
    Observable<Void> updatePhoneKey(@Body Map<String, Object> body);
    /**
     * 经纪人看房录音反馈提交
     *
     * @param feedBack 反馈数据
     * @return
     */
    @POST("messages/visitlog")
    Observable<String> visitLog(@Body VisitLogEntity feedBack);

    /**
     * 回复聊天信息
     *
     * @param sendChatEntity SendChatEntitySupervisorChoose
     *                       // 0 线下完成,
     *                       //HouseId 房源->房源找经纪人HouseId 是 房源ID
     *                       //CustomerId 客源->客源找房源 CustomerId 是 客源ID
     * @return
     */
    @POST("messages/send-message")
    Observable<String> sendChatMessage(@Body SendChatEntity sendChatEntity);

    /**
     * 获取未读消息汇总列表
     *
     * @return
     */
    @GET("messages/users")
    Observable<List<MessageEntity>> messageList();

    /**
     * 获取聊天未读信息
     *
     * @param param {"taskId": int}
     *              ({"customerId": int}or {"houseId": int})
     * @return
     */
    @GET("messages/chathistory")
    Observable<List<ChatEntity>> chatHistoryList(@QueryMap Map<String, Object> param);

    /**
     * 选择列表
     *
     * @return
     */
    @GET("houses")
    Observable<List<ChooseHouseEntity>> houseList(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * 添加带看任务
     *
     * @param body
     * @return
     */
    @POST("tasks/{erpUserID}/add")
    Observable<String> addTask(@Path("erpUserID") int erpUserId, @Body Map<String, Object> body);

    /**
     * 带看反馈
     *
     * @param body
     * @return
     */
    @POST("tasks/{erpUserID}/feedback")
    Observable<String> taskFeedBack(@Path("erpUserID") int erpUserId, @Body Map<String, Object> body);

    /**
     * 1――待确认 2――待反馈 3――已反馈
     *
     * @param pageNum 页码从1开始
     * @param type    类型
     * @return
     */
    @GET("tasks/search")
    Observable<List<TaskEntity>> taskList(@Query("pageNo") int pageNum, @Query("status") int type);

    /**
     * Like every call built by ResetClient, this reply first passes ProtocolInterceptor, which
     * keeps only the data field. So TaskEntity is mapped from that payload, not from the
     * code/message envelope. taskId fills the {taskId} path segment, and type is sent as a query
     * parameter.
     */
    @GET("tasks/detail/{taskId}")
    Observable<TaskEntity> taskDetail(@Path("taskId") int taskId, @Query("type") int type);

    /**
     * 抢任务
     *
     * @param taskId
     * @return
     */
    @POST("tasks/rob")
    Observable<Void> taskRob(@Query("taskId") int taskId);

    /**
     * 秘书选择列表
     *
     * @param pageNo 页码从1开始
     * @return
     */
    @GET("messages/secretaries")
    Observable<List<SecretaryEntity>> secretaryList(@Query("pageno") int pageNo);

    /**
     * 抢客源--列表
     *
     * @param pageNo 页码从1开始
     * @return
     */
    @GET("messages/customers")
    Observable<List<RobCustEntity>> robCustList(@Query("pageno") int pageNo);

    /**
     * 抢客源
     *
     * @param taskId  messageEntity.TaskId
     * @param userId  long
     * @param devicId
     * @return MessageEntity
     */
    @PUT("messages/customers/{taskId}")
    Observable<MessageEntity> robCust(@Path("taskId") String taskId, @Query("userId") String userId, @Query
            ("buyHouseId") int buyHouseId, @Query("devicID") String devicId);

}
