/*
 * Starts a phone call, asking for the CALL_PHONE permission first if the app does not have it.
 */
package com.valtabex.qq.driverplatform.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class RichTextUtils {

    public static final int REQUEST_CALL_PHONE = 1;

    //没有拨号权限时申请，有则直接拨号
    public static void requestPermission(String phone, Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // No call is placed in this branch. The answer comes back to the activity under
            // REQUEST_CALL_PHONE, and this method does not try again.
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }
}
