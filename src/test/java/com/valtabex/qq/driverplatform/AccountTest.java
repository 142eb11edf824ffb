/*
 * Each test builds real activities under Robolectric and logs in through LoginActivity when it
 * needs a session. It then types, clicks and waits for toasts or state, against the backend that
 * AppTest starts for each test. Session state is checked in shared preferences, navigation through
 * the next started activity, and what was sent in backend.feedback.
 */
package com.valtabex.qq.driverplatform;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valtabex.qq.driverplatform.constants.MyApplication;
import com.valtabex.qq.driverplatform.ui.activities.FeedBackActivity;
import com.valtabex.qq.driverplatform.ui.activities.LoginActivity;
import com.valtabex.qq.driverplatform.ui.activities.ModifyPasswordActivity;
import com.valtabex.qq.driverplatform.ui.activities.SystemSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, password change, feedback, log out and the push alias. */
public class AccountTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls see
     * the starts in order.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String token() {
        return MyApplication.getSharedreferences().getString("token", "");
    }

    private static void cache(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes, which getFormatSize shows as 2.0KB.
            out.write(new byte[2048]);
        }
    }

    @Test
    public void settingsShowAndClearCacheAndOpenRows() throws Exception {
        File cached = new File(MyApplication.getContext().getCacheDir(), "c");
        cache(cached);
        SystemSetActivity set = Robolectric.setupActivity(SystemSetActivity.class);
        TextView size = set.findViewById(R.id.tv_cache);
        // This holds only when this file is all that both cache directories contain, since the
        // size adds the two together.
        assertEquals("2.0KB", size.getText().toString());

        click(set, R.id.rl_version);
        waitForToast("暂时还没有新版本哟！");
        click(set, R.id.rl_set_pass);
        assertEquals(ModifyPasswordActivity.class.getName(), next(set));
        click(set, R.id.rl_feedback);
        assertEquals(FeedBackActivity.class.getName(), next(set));

        click(set, R.id.rl_clear_cache);
        confirmDialog();
        waitForToast("清理完成");
        assertFalse(cached.exists());
        assertEquals(View.GONE, size.getVisibility());

        // cache written again while the clearing waits: the dialog closes and says so
        cache(cached);
        click(set, R.id.rl_clear_cache);
        confirmDialog();
        // The file disappearing shows the clearing has got past it. Writing it again leaves cache
        // behind, and the screen must report that with the not-finished toast.
        while (cached.exists()) {
            Thread.sleep(10);
        }
        cache(cached);
        waitForToast("清理未完成");
        // The last dialog must have closed even though clearing did not finish.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newPasswordWipesSessionClosesScreensAndLogsIn() {
        login("driver", "123456");
        SystemSetActivity set = Robolectric.setupActivity(SystemSetActivity.class);
        ModifyPasswordActivity modify = Robolectric.setupActivity(ModifyPasswordActivity.class);
        type(modify, R.id.edt_input_old_pass, "123456");
        type(modify, R.id.edt_input_new_pass, "654321");
        type(modify, R.id.edt_confirm_new_pass, "654321");
        click(modify, R.id.btn_confirm);
        waitForToast("密码修改成功");

        // The password change wipes the session: the token is empty and userRole is stored as 0.
        assertEquals("", token());
        assertEquals(0, MyApplication.getSharedreferences().getInt("userRole", -1));
        assertEquals(LoginActivity.class.getName(), next(modify));
        // Both screens that were open before the change must be finishing, not only the one that
        // made it.
        assertTrue(modify.isFinishing() && set.isFinishing());
        assertEquals(MainActivity.class.getName(), login("driver", "654321").getComponent().getClassName());
    }

    @Test
    public void passwordFieldRulesAndWrongOldPassword() {
        login("driver", "123456");
        String saved = token();
        ModifyPasswordActivity modify = Robolectric.setupActivity(ModifyPasswordActivity.class);
        // Each row holds the old, new and confirm passwords and the toast expected for them. A
        // confirm field holding only a space still gets the please-confirm toast. The last row
        // passes every local check and is refused by the backend.
        String[][] steps = {
                {"", "", "", "请输入您的旧密码！"},
                {"1", "", "", "请输入新密码！"},
                {"1", "2", " ", "请再次确认新密码！"},
                {"1", "2", "3", "您再次确认的新密码不对，请重新确认！"},
                {"000000", "2", "2", "原密码错误"},
        };
        for (String[] s : steps) {
            type(modify, R.id.edt_input_old_pass, s[0]);
            type(modify, R.id.edt_input_new_pass, s[1]);
            type(modify, R.id.edt_confirm_new_pass, s[2]);
            click(modify, R.id.btn_confirm);
            waitForToast(s[3]);
        }
        // With the backend stopped, the same last inputs fail on the network. The session, the
        // screen and navigation must all stay as they were.
        backend.stop();
        click(modify, R.id.btn_confirm);
        waitForToast("密码修改失败，请稍后重试！");
        assertEquals(saved, token());
        assertFalse(modify.isFinishing());
        assertEquals(null, shadowOf(modify).getNextStartedActivity());
    }

    @Test
    public void feedbackChecksTextAndSendsRoleType() {
        login("driver", "123456");
        FeedBackActivity driver = Robolectric.setupActivity(FeedBackActivity.class);
        click(driver, R.id.tv_commit_feedback);
        waitForToast("请给我们提些意见建议再提交吧！");
        // Empty text is refused before any request is sent, so the backend has recorded nothing.
        assertTrue(backend.feedback.isEmpty());
        type(driver, R.id.edt_feedback_one, "快一点");
        click(driver, R.id.tv_commit_feedback);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(driver.isFinishing());
        assertEquals("快一点", backend.feedback.get(0).get("content").getAsString());
        // type follows the role: 1 for this driver login and 2 for the merchant login below.
        assertEquals(1, backend.feedback.get(0).get("type").getAsInt());

        login("merchant", "123456");
        FeedBackActivity merchant = Robolectric.setupActivity(FeedBackActivity.class);
        type(merchant, R.id.edt_feedback_one, "好");
        click(merchant, R.id.tv_commit_feedback);
        // The success toast could still be the latest one from the driver's submit, so this waits
        // for finishing instead.
        waitFor(() -> merchant.isFinishing());
        assertEquals(2, backend.feedback.get(1).get("type").getAsInt());
    }

    @Test
    public void logoutFromDrawerWipesSessionAndClosesScreens() {
        MainActivity main = startMain("driver");
        SystemSetActivity set = Robolectric.setupActivity(SystemSetActivity.class);
        click(main, R.id.btn_login_exit);
        // The click alone only asks for confirmation. The token stays until the dialog's positive
        // button is pressed.
        assertNotEquals("", token());

        confirmDialog();
        assertEquals("", token());
        assertEquals(0, MyApplication.getSharedreferences().getInt("userId", -1));
        assertEquals(LoginActivity.class.getName(), next(main));
        assertTrue(main.isFinishing() && set.isFinishing());
    }

    @Test
    public void mainRegistersUserIdAsPushAlias() {
        // Clears the alias so the wait below cannot pass on one left by an earlier test.
        JPushInterface.setAliasAndTags(null, null, null, null);
        startMain("merchant");
        // The main screen must register 11, the merchant's user id, as the alias.
        waitFor(() -> "11".equals(JPushInterface.getAlias()));
    }
}
