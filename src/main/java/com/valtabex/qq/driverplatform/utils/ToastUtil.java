/*
 * Shows a short toast through the application context, so callers do not need an activity.
 */
package com.valtabex.qq.driverplatform.utils;

import android.widget.Toast;

import com.valtabex.qq.driverplatform.constants.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
