/*
 * Runs the driver's main-screen list through paging, refresh and tab switching, then delivers each
 * user order from a row and deletes the finished deliveries. Each step waits for the expected row
 * count or toast, because list loads finish asynchronously. pull(main, false) loads the next page
 * and pull(main, true) reloads from the first, as the counts of 10, 12 and back to 10 show.
 */
package com.valtabex.qq.driverplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The driver's order list and what the driver does on its rows. */
public class DriverOrdersTest extends AppTest {

    @Test
    public void listLoadsPagesRefreshesAndSwitchesTabs() {
        MainActivity main = startMain("driver");
        RecyclerView list = main.findViewById(R.id.order_receive_recycle);
        waitForRows(list, 10);
        assertEquals("driver", textOf(main, R.id.tv_user_name));
        assertEquals("工号：12", textOf(main, R.id.tv_user_num));
        // The order count may be set after the rows appear, so it is waited for rather than
        // asserted once.
        waitFor(() -> "15单".equals(textOf(main, R.id.tv_order_num)));

        pull(main, false);
        waitForRows(list, 12);
        pull(main, false);
        waitForToast("没有更多订单了！");
        // A refused further page leaves the twelve loaded rows in place.
        assertEquals(12, list.getAdapter().getItemCount());
        pull(main, true);
        waitForRows(list, 10);

        click(main, R.id.rb_done_order);
        waitForRows(list, 3);
        assertEquals(View.GONE, main.findViewById(R.id.ll_prompt).getVisibility());
    }

    @Test
    public void deliversFromRowThenDeletesFinishedDeliveries() {
        MainActivity main = startMain("driver");
        RecyclerView list = main.findViewById(R.id.order_receive_recycle);
        waitForRows(list, 10);
        // an accepted delivery: action bar per user order, no status label, no delete icon
        View row = row(list, 0);
        ViewGroup users = row.findViewById(R.id.list_view_order);
        assertEquals(View.GONE, row.findViewById(R.id.iv_delete_order).getVisibility());
        assertEquals(View.VISIBLE, users.getChildAt(0).findViewById(R.id.rl_order_bottom).getVisibility());
        assertEquals(View.GONE, users.getChildAt(0).findViewById(R.id.order_status).getVisibility());

        users.getChildAt(0).findViewById(R.id.tv_delivery).performClick();
        waitForToast("送达成功");
        // A second tap on the same user order is refused by the server with the already-delivered
        // toast.
        users.getChildAt(0).findViewById(R.id.tv_delivery).performClick();
        waitForToast("该订单已送达");
        users.getChildAt(1).findViewById(R.id.tv_delivery).performClick();
        waitForToast("送达成功");

        // both user orders delivered: the delivery is done
        click(main, R.id.rb_done_order);
        // The finished tab held three deliveries, and the one just completed makes four.
        waitForRows(list, 4);
        row = row(list, 0);
        View user = ((ViewGroup) row.findViewById(R.id.list_view_order)).getChildAt(0);
        assertEquals(View.GONE, user.findViewById(R.id.rl_order_bottom).getVisibility());
        assertEquals("已送达", ((TextView) user.findViewById(R.id.order_status)).getText().toString());
        assertEquals(View.VISIBLE, user.findViewById(R.id.order_status).getVisibility());

        // Each pass deletes the top row and waits for n rows, counting down from three to none.
        for (int n = 3; n >= 0; n--) {
            row(list, 0).findViewById(R.id.iv_delete_order).performClick();
            confirmDialog();
            waitForRows(list, n);
        }
        // The empty-list prompt becomes visible once the last row is gone.
        waitFor(() -> main.findViewById(R.id.ll_prompt).getVisibility() == View.VISIBLE);
    }
}
