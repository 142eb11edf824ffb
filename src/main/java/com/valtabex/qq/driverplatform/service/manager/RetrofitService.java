/*
 * Declares the backend endpoints as a Retrofit interface, with every path relative to the Retrofit
 * instance's base URL. Each method returns an rx.Observable. Methods typed with a bean get the
 * response converted into that bean. Methods typed with ResponseBody hand back the raw body for
 * the caller to parse. Login and password change send form fields. Feedback posts a prebuilt body.
 * Every other call is a GET whose arguments go into path segments or query parameters.
 */
package com.valtabex.qq.driverplatform.service.manager;

import com.valtabex.qq.driverplatform.service.model.BusinessOrderBean;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderListBean;
import com.valtabex.qq.driverplatform.service.model.LoginBean;
import com.valtabex.qq.driverplatform.service.model.NoticeBean;
import com.valtabex.qq.driverplatform.service.model.PersonalBean;
import com.valtabex.qq.driverplatform.service.model.UserReturnBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RetrofitService {

/**
 * @param username 用户名
 * @param password 密码
 */
@FormUrlEncoded
@POST("admin/login")
Observable<LoginBean> loginApp(@Field("username")String username,
                               @Field("password")String password);

    /**
     * Sends pageNum, pageSize and status as query parameters: pageNum 1, pageSize 10 and status 0
     * give driver/order/list?pageNum=1&pageSize=10&status=0.
     */
    @GET("driver/order/list")
    Observable<DriverOrderListBean> getDriverOrderList(@Query("pageNum")int pageNum,
                                                        @Query("pageSize")int pageSize,
                                                        @Query("status")int status);

    /**
     * The int is written into the {id} segment, e.g. 42 gives driver/order/detail/42.
     */
    @GET("driver/order/detail/{id}")
    Observable<DriverOrderDetailBean> getDriverOrderDetail(@Path("id") int deliveryId);

    @GET("driver/order/deliverTo/{orderId}")
    Observable<ResponseBody> driverClickDelivery(@Path("orderId")int orderId);

    @GET("returnApply/detailOrderItemId/{orderItemId}")
    Observable<UserReturnBean> getDriverReturnData(@Path("orderItemId") int orderItemId);

    /**
     * status is a String here, unlike the driver list; a null String makes Retrofit leave the
     * parameter out.
     */
    @GET("supplier/order/list")
    Observable<BusinessOrderBean> getBusinessOrderData(@Query("pageNum")int pageNum,
                                                        @Query("pageSize")int pageSize,
                                                        @Query("status")String status);

    @GET("supplier/order/detail/{id}")
    Observable<BusinessOrderDetailBean> getBusinessOrderDetail(@Path("id") int deliveryId);

    @GET("supplier/order/delivery/{id}")
    Observable<ResponseBody> businessClickDelivery(@Path("id")int id);

    /**
     * Shares its path with getAllOrderOrNoticeMessage and differs only by the extra type
     * parameter.
     */
    @GET("notice/list")
    Observable<NoticeBean> getOrderOrNoticeMessage(@Query("pageNum") int pageNum,
                                                     @Query("pageSize")int pageSize,
                                                     @Query("type")int type,
                                                     @Query("client") int client);

    @GET("notice/list")
    Observable<NoticeBean> getAllOrderOrNoticeMessage(@Query("pageNum") int pageNum,
                                                   @Query("pageSize")int pageSize,
                                                   @Query("client") int client);

    @FormUrlEncoded
    @POST("admin/updatePassword")
    Observable<ResponseBody> modifyPassSuccess(@Field("oldPassword") String oldPassword, @Field("password") String newPassword);

    @POST("home/create")
    Observable<ResponseBody> feedbackCommit(@Body RequestBody body);

    @GET("admin/info")
    Observable<PersonalBean> getPersonalInfo();

    /**
     * Binding is by the annotation value, so the Java name orderId still fills {deliveryId}.
     */
    @GET("driver/order/delete/{deliveryId}")
    Observable<ResponseBody> deleteWholeOrder(@Path("deliveryId")int orderId);

    /**
     * The argument fills the {bmsOrderId} segment.
     */
    @GET("supplier/order/delete/{bmsOrderId}")
    Observable<ResponseBody> deleteBusinessOrder(@Path("bmsOrderId")int orderId);


}
