package com.valtabex.qq.driverplatform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.ui.activities.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in on a free port for each test, with the app
 * pointed at it, and the steps a user takes on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("driverplatform.baseUrl", "http://127.0.0.1:" + backend.getPort() + "/business/");
        ConstantInfo.userRole = 0;
        ConstantInfo.userId = 0;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds (network answers come from another thread). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on LoginActivity as the user would, and returns the screen it opened. */
    protected static Intent login(String user, String password) {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_input_phone)).setText(user);
        ((TextView) login.findViewById(R.id.et_input_pass)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(R.id.btn_dialog_positive);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as the user and starts the main screen that login opened. */
    protected static MainActivity startMain(String user) {
        return Robolectric.buildActivity(MainActivity.class, login(user, "123456")).setup().get();
    }

    protected static void waitForRows(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    /** The shown row at the adapter position. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A finger dragging on the screen's smartLayout until the list can't scroll that way, then once
     * more: down pulls to refresh, up loads more.
     */
    protected static void pull(Activity activity, boolean down) {
        ViewGroup layout = activity.findViewById(R.id.smartLayout);
        int dy = (down ? 1 : -1) * layout.getHeight() / 2;
        boolean scrolling;
        do {
            scrolling = layout.getChildAt(0).canScrollVertically(down ? -1 : 1);
            long t = SystemClock.uptimeMillis();
            float x = layout.getWidth() / 2f;
            float y = layout.getHeight() / 2f;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
            shadowOf(Looper.getMainLooper()).idle();
        } while (scrolling);
    }

    protected static <T extends Activity> T open(Class<T> screen, String key, int id, int firstStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id);
        if (firstStatus >= 0) {
            intent.putExtra("firstStatus", firstStatus);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the view's text is the given one. */
    protected static void waitText(final Activity a, final int id, final String text) {
        waitFor(() -> text.equals(textOf(a, id)));
    }
}
