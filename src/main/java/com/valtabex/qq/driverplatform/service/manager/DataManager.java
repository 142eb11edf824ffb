/*
 * Gives presenters a single entry point to the backend REST calls. Each method forwards its
 * arguments to the matching RetrofitService method and returns that Observable untouched.
 * Threading and subscription are left to the caller, as LoginPresenter does. feedBackCommit is the
 * one exception: it builds a JSON request body itself before calling the service.
 */
package com.valtabex.qq.driverplatform.service.manager;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.driverplatform.service.model.BusinessOrderBean;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderListBean;
import com.valtabex.qq.driverplatform.service.model.LoginBean;
import com.valtabex.qq.driverplatform.service.model.NoticeBean;
import com.valtabex.qq.driverplatform.service.model.PersonalBean;
import com.valtabex.qq.driverplatform.service.model.UserReturnBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class DataManager {

    private RetrofitService mRetrofitService;

    /**
     * The service is fetched once here, so every method below reuses the same RetrofitService
     * reference for this object's lifetime.
     */
    public DataManager(Context context) {
        mRetrofitService = RetrofitHelper.getInstance(context).getService();
    }


    /**
     * 获取登录信息
     */
    public Observable<LoginBean> getLoginInfo(String username, String password){

        return mRetrofitService.loginApp(username,password);
    }

    /**
     * 获取司机配送订单列表
     */
    public Observable<DriverOrderListBean> getOrderListInfo(int pageNum, int pageSize, int status){

        // status is an int here, while the supplier list in getBusinessOrderData takes a String
        // status; each goes into the query string as given.
        return mRetrofitService.getDriverOrderList(pageNum,pageSize,status);
    }

    /**
     *  获取司机配送订单表详信息数据
     */
    public Observable<DriverOrderDetailBean> getDriverOrderDetailData(int deliveryId){

        return mRetrofitService.getDriverOrderDetail(deliveryId);
    }

    /**
     * 司机点击装配车
     */
    public Observable<ResponseBody> driverClickDelivery(int orderId){
        // Returns the raw ResponseBody, so the caller must read and parse the JSON itself, as
        // LoginPresenter does for modifyPassword and feedBackCommit.
        return mRetrofitService.driverClickDelivery(orderId);
    }

    /**
     *用户退货数据申请
     */
    public Observable<UserReturnBean> getUserReturnData(int orderItemId){

        // Takes an order item id, not a delivery id, and it fills the orderItemId path segment.
        return mRetrofitService.getDriverReturnData(orderItemId);
    }

    /**
     * 供应商配送订单表数据
     */
    public Observable<BusinessOrderBean> getBusinessOrderData(int pageNum, int pageSize, String status){

        return mRetrofitService.getBusinessOrderData(pageNum,pageSize,status);
    }

    /**
     *  获取供应商配送订单表详信息数据
     */
    public Observable<BusinessOrderDetailBean> getBusinessDetailData(int id){

        return mRetrofitService.getBusinessOrderDetail(id);
    }

    /**
     * 供应商装配车
     */
    public Observable<ResponseBody> businessClickDelivery(int id){
        return mRetrofitService.businessClickDelivery(id);
    }

    /**
     * 获取消息
     */
    public Observable<NoticeBean> getMessageData(int pageNum,int pageSize,int type,int client){

        return mRetrofitService.getOrderOrNoticeMessage(pageNum,pageSize,type,client);
    }

    /**
     * Hits the same notice/list endpoint as getMessageData but sends no type parameter, so the
     * query carries only pageNum, pageSize and client.
     */
    public Observable<NoticeBean> getAllMessageData(int pageNum,int pageSize,int client){

        return mRetrofitService.getAllOrderOrNoticeMessage(pageNum,pageSize,client);
    }

    /**
     * 修改密码
     */
    public Observable<ResponseBody> modifyPassword(String oldPass, String newPass){
        // Both passwords travel as form fields named oldPassword and password.
        return mRetrofitService.modifyPassSuccess(oldPass,newPass);
    }

    /**
     * 意见反馈数据提交
     */
    public Observable<ResponseBody> feedBackCommit(String content, int type){

        // HashMap keeps no key order, so the JSON may list type before content; the receiver must
        // read the fields by key.
        Map<String,Object> map = new HashMap<>();
        map.put("content",content);
        // type is autoboxed to Integer, so Gson writes it as a JSON number: content "slow" and
        // type 2 give {"content":"slow","type":2}, in either key order.
        map.put("type",type);
        String jsonStr = new Gson().toJson(map);
        // Logs the whole body, including the user's text, at info level under the tag json.
        Log.i("json",jsonStr);
        // With the charset given in the media type, OkHttp encodes the string as UTF-8 and sends
        // that content type.
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        // A ready RequestBody skips Retrofit's converters, so these exact JSON bytes are posted.
        return mRetrofitService.feedbackCommit(requestBody);
    }

    /**
     * 获取个人中心信息
     */
    public Observable<PersonalBean> getPersonalInfo(){
        return mRetrofitService.getPersonalInfo();
    }

    /**
     * 删除整个订单
     */
    public Observable<ResponseBody> deleteWholeOrder(int orderId){
        // The argument fills the deliveryId path segment, whatever its name here.
        return mRetrofitService.deleteWholeOrder(orderId);
    }

    /**
     * 删除供应商配送订单
     */
    public Observable<ResponseBody> deleteSupplierOrder(int orderId){

        // The argument fills the bmsOrderId path segment.
        return mRetrofitService.deleteBusinessOrder(orderId);

    }
}
