/*
 * Checks where the start screen sends the user with and without a saved token, and that a
 * successful login stores the session. It also checks that the login screen reports empty fields,
 * wrong credentials and network failure without leaving the screen or storing a token.
 */
package com.valtabex.qq.driverplatform;

import android.content.Intent;
import android.widget.TextView;

import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.constants.MyApplication;
import com.valtabex.qq.driverplatform.ui.activities.LoginActivity;
import com.valtabex.qq.driverplatform.ui.activities.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTest {

    @Test
    public void startOpensLoginWithoutTokenAndMainWithOne() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // With no stored token, the start screen opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the next start screen reads the token, role and id, and
        // copies role and id into ConstantInfo.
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
        // The driver account is stored as role 2.
        assertEquals(2, MyApplication.getSharedreferences().getInt("userRole", 0));
    }

    @Test
    public void loginChecksFieldsAndShowsRefusal() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Each step sets both fields, taps login and expects a toast; a username of only a space
        // counts as missing.
        String[][] steps = {{" ", "123456", "请输入用户名！"}, {"driver", "", "请输入密码！"}, {"driver", "000000", "用户名或密码错误"}};
        for (String[] s : steps) {
            ((TextView) login.findViewById(R.id.et_input_phone)).setText(s[0]);
            ((TextView) login.findViewById(R.id.et_input_pass)).setText(s[1]);
            click(login, R.id.tv_login);
            waitForToast(s[2]);
        }
        // Stopping the backend makes the next tap, still holding the last step's field values,
        // fail to connect.
        backend.stop();
        click(login, R.id.tv_login);
        waitForToast("登录失败，请检查网络！");
        // On failure the screen stays open, starts nothing and stores no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", MyApplication.getSharedreferences().getString("token", ""));
    }
}
