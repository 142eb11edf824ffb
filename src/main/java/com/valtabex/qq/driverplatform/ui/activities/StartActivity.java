/*
 * Startup screen with no layout of its own. It copies the saved session values from shared
 * preferences into static ConstantInfo fields, then opens the login screen or the main screen
 * depending on the token, and finishes itself.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.valtabex.qq.driverplatform.MainActivity;
import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.constants.MyApplication;

/**
 * desc:启动页
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedreferences = MyApplication.getSharedreferences();
        Intent intent=new Intent();
        // Missing keys, as on a first launch, give "" for strings and 0 for ints.
        ConstantInfo.token=sharedreferences.getString("token","");
        ConstantInfo.userRole=sharedreferences.getInt("userRole",0);
        ConstantInfo.userName=sharedreferences.getString("userName","");
        ConstantInfo.userIcon=sharedreferences.getString("userIcon","");
        ConstantInfo.userPhone=sharedreferences.getString("userPhone","");
        ConstantInfo.nickName=sharedreferences.getString("nickName","");
        ConstantInfo.userId=sharedreferences.getInt("userId",0);
        // Only an empty token sends the user to login; the other restored fields are not checked.
        if ("".equals(ConstantInfo.token)){
            intent.setClass(this, LoginActivity.class);
        }else {
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing here means pressing back on the next screen does not return to this blank
        // screen.
        finish();
    }
}
