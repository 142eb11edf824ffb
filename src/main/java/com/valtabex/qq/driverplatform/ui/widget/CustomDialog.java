/*
 * A progress dialog that loads dialog_progress in its constructor and ignores touches outside it.
 * The caller supplies the theme.
 */
package com.valtabex.qq.driverplatform.ui.widget;

import android.app.Dialog;
import android.content.Context;

import com.valtabex.qq.driverplatform.R;

/**
 * 加载中的进度对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
    }
}
