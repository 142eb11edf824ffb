/*
 * Lets the user change the password: the three fields are checked in order, and LoginPresenter is
 * asked to modify the password only when all are filled and the two new entries match.
 * showProgress and hideProgress show and dismiss a dialog, and the result arrives through the
 * modify callbacks. On success the saved session values are blanked, the login screen is started
 * and AllActivitiesHolder.finishAllAct is called.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.base.BaseActivity;
import com.valtabex.qq.driverplatform.constants.AllActivitiesHolder;
import com.valtabex.qq.driverplatform.constants.MyApplication;
import com.valtabex.qq.driverplatform.service.model.LoginBean;
import com.valtabex.qq.driverplatform.service.presenter.LoginPresenter;
import com.valtabex.qq.driverplatform.service.view.LoginView;
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

public class ModifyPasswordActivity extends BaseActivity implements LoginView {
    @BindView(R.id.edt_input_old_pass)
    EditText edtInputOldPass;
    @BindView(R.id.edt_input_new_pass)
    EditText edtInputNewPass;
    @BindView(R.id.edt_confirm_new_pass)
    EditText edtConfirmNewPass;
    private LoginPresenter loginPresenter;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pass;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created once here and reused for every showProgress and hideProgress call.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        loginPresenter = new LoginPresenter(this);
        loginPresenter.onCreate();
        loginPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter, so a late answer no longer reaches this finished screen.
        loginPresenter.onStop();
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_confirm:
                // Trimming makes input of only spaces count as empty, and the values sent carry no
                // leading or trailing spaces.
                String oldPass = edtInputOldPass.getText().toString().trim();
                String newPass = edtInputNewPass.getText().toString().trim();
                String confirmPass = edtConfirmNewPass.getText().toString().trim();
                // Only the first failing check is reported; for example, with the old password
                // filled, new "123" and confirm "124" give the mismatch message and no request.
                if ("".equals(oldPass)) {
                    ToastUtil.showToast("请输入您的旧密码！");
                } else if ("".equals(newPass)) {
                    ToastUtil.showToast("请输入新密码！");
                } else if ("".equals(confirmPass)) {
                    ToastUtil.showToast("请再次确认新密码！");
                } else if (newPass.equals(confirmPass)) {
                    loginPresenter.modifyPassword(oldPass, newPass);
                } else {
                    ToastUtil.showToast("您再次确认的新密码不对，请重新确认！");
                }
                break;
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

    /**
     * Left empty: this screen only requests modifyPassword, so the login and feedback callbacks
     * have nothing to do.
     */
    @Override
    public void loginAppSuccess(LoginBean loginBean) {

    }

    @Override
    public void loginAppFailed(String msg) {

    }

    @Override
    public void feedbackSuccess(String msg) {

    }

    @Override
    public void feedbackFailed(String msg) {

    }

    @Override
    public void modifyPasswordSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Blanks the stored token and profile strings and sets the role to 0; commit writes them
        // synchronously before the login screen is started.
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putString("token", "");
        editor.putInt("userRole",0);
        editor.putString("userName","");
        editor.putString("userIcon","");
        editor.putString("nickName","");
        editor.putString("userPhone","");
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        AllActivitiesHolder.finishAllAct();
    }

    @Override
    public void modifyPasswordFailed(String msg) {
        // On failure the fields keep their input so the user can correct it.
        ToastUtil.showToast(msg);
    }
}
