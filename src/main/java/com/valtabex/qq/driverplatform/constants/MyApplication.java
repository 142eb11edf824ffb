/*
 * Stores the running Application in a static field, so any code can reach a Context and the
 * private preferences file without passing one around.
 */
package com.valtabex.qq.driverplatform.constants;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application. It holds the one SharedPreferences that keeps the logged-in session.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; before that, getContext returns null and getSharedreferences throws.
     */
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static SharedPreferences getSharedreferences() {
        return instance.getSharedPreferences("driverplatform", Context.MODE_PRIVATE);
    }
}
