package com.valtabex.qq.driverplatform;

import android.content.Intent;

import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.constants.MyApplication;
import com.valtabex.qq.driverplatform.ui.activities.LoginActivity;
import com.valtabex.qq.driverplatform.ui.activities.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTest {

    @Test
    public void startOpensLoginWithoutTokenAndMainWithOne() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        MyApplication.getSharedreferences().edit().putString("token", "t").putInt("userRole", 2).putInt("userId", 7).commit();
        start = Robolectric.setupActivity(StartActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, ConstantInfo.userRole);
        assertEquals(7, ConstantInfo.userId);
    }

    @Test
    public void loginSavesSessionAndOpensMain() {
        Intent next = login("driver", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals("", MyApplication.getSharedreferences().getString("token", ""));
        assertEquals(2, MyApplication.getSharedreferences().getInt("userRole", 0));
    }
}
