/*
 * Callback contract a screen implements so a presenter can report login, password change and
 * feedback results, each as a success and failure pair.
 */
package com.valtabex.qq.driverplatform.service.view;

import com.valtabex.qq.driverplatform.base.BaseView;
import com.valtabex.qq.driverplatform.service.model.LoginBean;

public interface LoginView extends BaseView {
    void loginAppSuccess(LoginBean loginBean);

    void loginAppFailed(String msg);

    void modifyPasswordSuccess(String msg);

    void modifyPasswordFailed(String msg);

    void feedbackSuccess(String msg);
    void feedbackFailed(String msg);
}
