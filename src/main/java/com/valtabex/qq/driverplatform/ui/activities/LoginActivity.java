/*
 * Takes a user name and password, logs in through LoginPresenter, and on success stores the
 * returned user fields for the rest of the app before opening MainActivity. The presenter reports
 * through the LoginView callbacks, of which only the login pair does anything here. The user
 * fields go both into static fields of ConstantInfo, for use while the process lives, and into the
 * app's SharedPreferences together with the token, so they can be read again later.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.driverplatform.MainActivity;
import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.base.BaseActivity;
import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.constants.MyApplication;
import com.valtabex.qq.driverplatform.service.model.LoginBean;
import com.valtabex.qq.driverplatform.service.presenter.LoginPresenter;
import com.valtabex.qq.driverplatform.service.view.LoginView;
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_pass)
    EditText etInputPass;
    private LoginPresenter loginPresenter;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        loginPresenter = new LoginPresenter(this);
        loginPresenter.onCreate();
        loginPresenter.attachView(this);
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        // Both inputs are trimmed, so surrounding spaces are never sent and input of only spaces
        // counts as empty.
        String userName = etInputPhone.getText().toString().trim();
        String password = etInputPass.getText().toString().trim();
        // The user name is checked first, so with both fields empty only the user name prompt
        // appears.
        if ("".equals(userName)) {
            ToastUtil.showToast("请输入用户名！");
        } else if ("".equals(password)) {
            ToastUtil.showToast("请输入密码！");
        } else {
            // Login is only requested when both fields have text; the result arrives in
            // loginAppSuccess or loginAppFailed.
            loginPresenter.loginApp(userName, password);
        }

    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void loginAppSuccess(LoginBean loginBean) {
        ToastUtil.showToast("登陆成功");

        // The static fields are set first because the preference writes below read their values
        // back from ConstantInfo.
        ConstantInfo.userRole = loginBean.getData().getUser().getType();
        ConstantInfo.userName = loginBean.getData().getUser().getUsername();
        ConstantInfo.userIcon = loginBean.getData().getUser().getIcon();
        ConstantInfo.nickName = loginBean.getData().getUser().getNickName();
        ConstantInfo.userPhone = loginBean.getData().getUser().getPhone();
        ConstantInfo.userId = loginBean.getData().getUser().getId();
        // Keys written here are "token", "userRole", "userName", "userIcon", "nickName",
        // "userPhone" and "userId"; code that reads them must use the same names.
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putString("token", loginBean.getData().getToken());
        editor.putInt("userRole", ConstantInfo.userRole);
        editor.putString("userName", ConstantInfo.userName);
        editor.putString("userIcon", ConstantInfo.userIcon);
        editor.putString("nickName", ConstantInfo.nickName);
        editor.putString("userPhone", ConstantInfo.userPhone);
        editor.putInt("userId", ConstantInfo.userId);
        // commit writes synchronously, so the stored values are already saved when MainActivity
        // starts.
        editor.commit();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Closing the login screen keeps it off the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }

    @Override
    public void loginAppFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * The password and feedback callbacks are empty, as this screen only logs in.
     */
    @Override
    public void modifyPasswordSuccess(String msg) {

    }

    @Override
    public void modifyPasswordFailed(String msg) {

    }

    @Override
    public void feedbackSuccess(String msg) {

    }

    @Override
    public void feedbackFailed(String msg) {

    }
}
