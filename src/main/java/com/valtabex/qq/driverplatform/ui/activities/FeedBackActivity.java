/*
 * Lets the user write feedback and send it through LoginPresenter, which reports back through the
 * LoginView callbacks. The text is checked for emptiness, then sent with a type number picked from
 * the role stored in ConstantInfo.userRole. On success the screen shows the returned message and
 * closes; on failure it shows the message and stays open so the user can retry. Only the feedback
 * callback pair does anything here.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.base.BaseActivity;
import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.service.model.LoginBean;
import com.valtabex.qq.driverplatform.service.presenter.LoginPresenter;
import com.valtabex.qq.driverplatform.service.view.LoginView;
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

public class FeedBackActivity extends BaseActivity implements LoginView {
    @BindView(R.id.edt_feedback_one)
    EditText edtFeedback;
    private LoginPresenter loginPresenter;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The dialog is created before the presenter so that showProgress and hideProgress can use
        // it.
        customDialog= new CustomDialog(this,R.style.CustomDialog);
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


    @OnClick({R.id.img_back, R.id.tv_commit_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit_feedback:
                // Trimming first means text of only spaces counts as empty and is not sent.
                String content = edtFeedback.getText().toString().trim();
                if ("".equals(content)) {
                    ToastUtil.showToast("请给我们提些意见建议再提交吧！");
                } else {
                    // The role maps crosswise to the feedback type: role 2 sends 1 and role 1
                    // sends 2. Any other role sends nothing and shows no message.
                    if(ConstantInfo.userRole==2){
                        loginPresenter.feedBackCommit(content,1);
                    }else if(ConstantInfo.userRole==1){
                        loginPresenter.feedBackCommit(content,2);
                    }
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
     * The login and password callbacks are empty, as this screen only sends feedback.
     */
    @Override
    public void loginAppSuccess(LoginBean loginBean) {

    }

    @Override
    public void loginAppFailed(String msg) {

    }

    @Override
    public void modifyPasswordSuccess(String msg) {

    }

    @Override
    public void modifyPasswordFailed(String msg) {

    }

    @Override
    public void feedbackSuccess(String msg) {
        ToastUtil.showToast(msg);
        // The screen closes only after success, so the typed text is kept when sending fails.
        finish();
    }
    @Override
    public void feedbackFailed(String msg) {
        ToastUtil.showToast(msg);
    }
}
