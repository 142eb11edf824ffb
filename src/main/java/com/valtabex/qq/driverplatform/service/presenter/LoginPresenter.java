/*
 * Runs the login, password-change and feedback requests for a LoginView. Each request runs on an
 * IO thread and its result is delivered on the Android main thread. onCreate must run before any
 * request, because it builds the DataManager and the CompositeSubscription. attachView must also
 * come first, since the handlers call loginView directly. Each request stores its payload in
 * onNext and judges it in onCompleted, where a code field of 200 means success.
 */
package com.valtabex.qq.driverplatform.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.driverplatform.base.BasePresenter;
import com.valtabex.qq.driverplatform.base.BaseView;
import com.valtabex.qq.driverplatform.service.manager.DataManager;
import com.valtabex.qq.driverplatform.service.model.LoginBean;
import com.valtabex.qq.driverplatform.service.view.LoginView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements BasePresenter {

    /**
     * Used only to build the DataManager in onCreate.
     */
    private Context mContext;
    /**
     * The latest login response, kept in a field because onNext receives it and onCompleted judges
     * it.
     */
    private LoginBean mLoginBean;
    private DataManager dataManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Raw JSON text of the latest feedback response, filled in onNext and parsed in onCompleted.
     */
    private String feedBackJson;
    /**
     * Raw JSON text of the latest password-change response, handled the same way as feedBackJson.
     */
    private String modifyJson;
    private LoginView loginView;

    public LoginPresenter(Context context) {
        mContext = context;
    }
    @Override
    public void onCreate() {
        // Every request method dereferences dataManager and mCompositeSubscription, so calling one
        // before onCreate throws NullPointerException.
        dataManager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();

    }
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

        // After unsubscribe, an RxJava 1 CompositeSubscription at once unsubscribes anything later
        // added to it, so onCreate must run again before new requests. When nothing was ever
        // added, the guard skips this and the composite stays usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

        // Request methods use loginView right away, so attachView must run again before the next
        // request.
        loginView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // Any BaseView that is not a LoginView throws ClassCastException here.
        loginView = (LoginView) view;
    }


    public void loginApp(String userName, String userPass){
        // Progress is shown before subscribing and hidden in both onCompleted and onError, so
        // exactly one terminal event closes it.
        loginView.showProgress();
        mCompositeSubscription.add(dataManager.getLoginInfo(userName,userPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {

                        // A code of 200 passes the whole bean to the view. Any other code, such as
                        // 500, passes only its message to loginAppFailed.
                        if (mLoginBean != null) {
                            if(mLoginBean.getCode() == 200){

                                loginView.loginAppSuccess(mLoginBean);
                            }else {
                                loginView.loginAppFailed(mLoginBean.getMessage());
                            }
                        }
                        loginView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always gets a string.
                        Log.i("error",String.valueOf(e.getMessage()));
                        loginView.loginAppFailed("登录失败，请检查网络！");
                        loginView.hideProgress();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {

                        // Only stored here; the result is judged once the single item has been
                        // followed by completion.
                        mLoginBean = loginBean;
                    }
                }));
    }



    /**
     * Unlike the other two requests, this one shows no progress indicator.
     */
    public void modifyPassword(String oldPass, String newPass){
        mCompositeSubscription.add(dataManager.modifyPassword(oldPass,newPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        // The body {"code":200,"message":"ok"} calls modifyPasswordSuccess("ok"),
                        // and code 500 with the same message calls modifyPasswordFailed("ok"). A
                        // body without message throws JSONException before code is read, so the
                        // generic failure text is shown.
                        if(modifyJson != null){
                            try {
                                JSONObject jsonObject = new JSONObject(modifyJson);
                                String message = jsonObject.getString("message");
                                if(jsonObject.getInt("code") == 200){
                                    loginView.modifyPasswordSuccess(message);
                                }else {
                                    loginView.modifyPasswordFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                loginView.modifyPasswordFailed("密码修改失败，请稍后重试！");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        loginView.modifyPasswordFailed("密码修改失败，请稍后重试！");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() reads the whole body, which can be consumed only once. If
                            // reading fails, the field stays null and onCompleted makes no view
                            // call.
                            modifyJson = responseBody.string();
                        } catch (IOException e) {
                            modifyJson = null;
                            e.printStackTrace();
                        }
                    }
                }));
    }


    public void feedBackCommit(String content, int type){

        loginView.showProgress();
        mCompositeSubscription.add(dataManager.feedBackCommit(content,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        if(feedBackJson != null){
                            try {
                                // Parses the body the same way as modifyPassword, message first
                                // and then code.
                                JSONObject jsonObject = new JSONObject(feedBackJson);
                                String message = jsonObject.getString("message");
                                if(jsonObject.getInt("code") == 200){
                                    loginView.feedbackSuccess(message);
                                }else {
                                    loginView.feedbackFailed(message);
                                }
                            } catch (JSONException e) {
                                // On malformed JSON only the stack trace is printed. Progress is
                                // still hidden below, because that call sits outside the try.
                                e.printStackTrace();
                            }
                        }
                        loginView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        // Only progress is hidden here; the view gets no feedbackFailed call on a
                        // network error.
                        loginView.hideProgress();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Same single read of the body as in modifyPassword.
                            feedBackJson = responseBody.string();
                        } catch (IOException e) {
                            feedBackJson = null;
                            e.printStackTrace();
                        }
                    }
                }));
    }


}
