/*
 * Lifecycle contract a presenter follows, plus attaching its view.
 */
package com.valtabex.qq.driverplatform.base;

public interface BasePresenter {

    void onCreate();
    void onStart();
    void onStop();
    void pause();
    void attachView(BaseView view);
}
