package com.valtabex.qq.driverplatform;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.valtabex.qq.driverplatform.ui.activities.MessageActivity;
import com.valtabex.qq.driverplatform.ui.activities.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message screen's tabs per role, and what its rows do. */
public class MessagesTest extends AppTest {

    private RecyclerView list;
    private ShadowActivity.IntentForResult started;

    /** Opens the messages from the main screen's view, and waits for the order tab's rows. */
    private MessageActivity open(MainActivity main, int viewId, int rows) {
        click(main, viewId);
        started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(99, started.requestCode);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, started.intent).setup().get();
        list = messages.findViewById(R.id.order_message_recycle);
        waitForRows(list, rows);
        return messages;
    }

    /** Shows the notice tab (one notice each), then the order tab again. */
    private void noticeTabThenBack(MessageActivity messages, int rows) {
        click(messages, R.id.rb_notice_message);
        waitForRows(list, 1);
        assertEquals("您有通知消息", textOf(messages, R.id.tv_order_type));
        click(messages, R.id.rb_order_message);
        waitForRows(list, rows);
    }

    @Test
    public void driverTabsOpenOrderDetailAndReturnDoneTab() {
        MainActivity main = startMain("driver");
        RecyclerView orders = main.findViewById(R.id.order_receive_recycle);
        waitForRows(orders, 10);
        // order tab: the driver's dispatch and grab messages (types 1 and 2)
        MessageActivity messages = open(main, R.id.iv_message_first, 3);
        noticeTabThenBack(messages, 3);

        row(list, 0).findViewById(R.id.ll_order_click).performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("orderId", 0));

        // a finished order's message: result 102, the main screen shows its done tab
        row(list, 2).findViewById(R.id.ll_order_click).performClick();
        assertTrue(messages.isFinishing());
        assertEquals(102, shadowOf(messages).getResultCode());
        shadowOf(main).receiveResult(started.intent, 102, null);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_done_order)).isChecked());
        waitForRows(orders, 3);
    }

    @Test
    public void answerArrivingAfterClosingIsDropped() throws InterruptedException {
        login("driver", "123456");
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class).setup();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        long end = System.currentTimeMillis() + 10000;
        while (main.isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse("the answer is waiting", main.isIdle());
        screen.pause().stop().destroy();
        // RxAndroid hands a callback's crash to the main thread's uncaught-exception handler
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            main.idle();
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void merchantTabsAndNewOrderReturnsAcceptedTab() {
        MainActivity main = startMain("merchant");
        RecyclerView orders = main.findViewById(R.id.order_receive_recycle);
        waitForRows(orders, 10);
        click(main, R.id.rb_done_order);
        waitForRows(orders, 3);
        // order tab: the merchant's order messages (type 3), opened from the drawer
        MessageActivity messages = open(main, R.id.tv_message_prompt, 2);
        noticeTabThenBack(messages, 2);

        // a new order's message: result 100, the main screen shows its accepted tab
        row(list, 0).findViewById(R.id.ll_order_click).performClick();
        assertTrue(messages.isFinishing());
        assertEquals(100, shadowOf(messages).getResultCode());
        shadowOf(main).receiveResult(started.intent, 100, null);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_have_receive)).isChecked());
        waitForRows(orders, 10);
    }
}
