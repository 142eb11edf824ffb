/*
 * Keeps one cached helper per base URL value. Its constructor wires a token interceptor, Gson
 * conversion and RxJava call adaptation into the service that getService returns.
 */
package com.valtabex.qq.driverplatform.service.manager;

import android.content.Context;

import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.constants.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局唯一的 Retrofit。地址取系统属性 driverplatform.baseUrl（没有时用 ConstantInfo.baseUrl），
 * 每个请求带上已保存的 token（请求头 token）。
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    /**
     * Kept so that getInstance can compare it with the current property value.
     */
    private final String baseUrl;
    private final RetrofitService mService;

    private RetrofitHelper(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 每次从偏好里读，登录或退出后立即生效
                        String token = MyApplication.getSharedreferences().getString("token", "");
                        // header replaces any token header the call already set instead of adding
                        // a second one.
                        return chain.proceed(chain.request().newBuilder().header("token", token).build());
                    }
                })
                .build();
        // Gson parses response bodies into the model beans by field name, and service methods can
        // return RxJava Observables, which is how MessagePresenter consumes them.
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static synchronized RetrofitHelper getInstance(Context context) {
        String url = System.getProperty("driverplatform.baseUrl", ConstantInfo.baseUrl);
        // 地址变了（如测试换了端口）就重建
        if (instance == null || !instance.baseUrl.equals(url)) {
            // Replacing the instance drops the old service; callers that kept a reference to it
            // keep using the old URL.
            instance = new RetrofitHelper(url);
        }
        return instance;
    }

    public RetrofitService getService() {
        return mService;
    }
}
