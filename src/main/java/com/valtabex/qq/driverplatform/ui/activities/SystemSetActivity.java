/*
 * Settings screen that shows the cache size, opens the password and feedback screens, clears the
 * cache, and starts an update when an update flag is set. Clearing runs in a fixed order: the user
 * confirms, the progress dialog opens, and ClearCacheTask runs on a new thread. That task clears
 * the cache, waits, rereads the size and posts message 0 or 1. The handler then dismisses the
 * dialog and reports the result on the main thread, where the views may be touched.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.base.BaseActivity;
import com.valtabex.qq.driverplatform.ui.update.UpdateManager;
import com.valtabex.qq.driverplatform.ui.widget.CommonDialog;
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.utils.CacheDataManager;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

public class SystemSetActivity extends BaseActivity {
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;

    private CustomDialog dialog;

    /**
     * Read only by the version-row click; while false, that click shows a toast instead of
     * starting UpdateManager with the three strings below.
     */
    private boolean isUploadFlag = false;
    private String lastVersionName = "";
    private String introduceDes = "";
    private String downloadUrl = "";
    /**
     * Brings the result of the cache-clearing thread back to the main thread, which owns the views
     * and the dialog. What 0 means: clearing has finished; 1: some cache is left or clearing failed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The dialog opened by the confirm button is closed only by this message or by 1.
                    dialog.dismiss();
                    ToastUtil.showToast("清理完成");
                    try {
                        // The dialog is dismissed before this block, so a failure while rereading
                        // the size still closes it. The refreshed text is set and the row is then
                        // hidden.
                        tvCache.setText(CacheDataManager.getTotalCacheSize(SystemSetActivity.this));
                        tvCache.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    dialog.dismiss();
                    ToastUtil.showToast("清理未完成");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before any click, because the confirm button and both handler cases use this
        // dialog.
        dialog = new CustomDialog(this, R.style.CustomDialog);
        try {
            // If reading the size throws, the text view keeps its layout value.
            tvCache.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_set_pass, R.id.rl_clear_cache, R.id.rl_feedback, R.id.rl_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_set_pass:
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_clear_cache:
                // Taps outside do not close the confirmation; only its buttons do, and the cancel
                // button has no action.
                new CommonDialog.Builder(this).setCanceledOnTouchOutside(false).setTitle("友情提示").setMessage("确定要清除本应用的缓存吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.show();
                        // Clearing runs off the main thread; its result comes back only through
                        // handler messages.
                        new Thread(new ClearCacheTask()).start();
                    }
                }).setNegativeButton("取消",null)
                        .show();
                break;
            case R.id.rl_feedback:
                Intent intent1 = new Intent(this, FeedBackActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_version:
                if (isUploadFlag) { //有新版本可以升级
                    UpdateManager.getInstance().init(this).updateContent(introduceDes)
                            .downloadUrl(downloadUrl).lastestVerName(lastVersionName).update();
                } else {
                    ToastUtil.showToast("暂时还没有新版本哟！");
                }

                break;
        }
    }
    //清除缓存线程
    private class ClearCacheTask implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SystemSetActivity.this);
                // This 3000 ms pause keeps the progress dialog up at least that long before the
                // result is checked.
                Thread.sleep(3000);
                // The clearing counts as complete only when the size text begins with the
                // character '0'.
                if (CacheDataManager.getTotalCacheSize(SystemSetActivity.this).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                // Any exception, including an interrupt during the sleep, reports 1, so the dialog
                // is still dismissed.
                handler.sendEmptyMessage(1);
            }
        }
    }
}
