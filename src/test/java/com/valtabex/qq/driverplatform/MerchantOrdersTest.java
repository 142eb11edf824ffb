/*
 * Runs the merchant's main-screen list through paging, refresh and tabs. It then delivers from a
 * row and from the detail screen, deletes a delivered order, and checks a rejected session for
 * both roles. Rows are read through status and deliveryColor, which return the row's status label
 * and its delivery button's text color. The detail screen's result is handed to the main screen by
 * hand with receiveResult, because Robolectric does not pass results between separately built
 * activities.
 */
package com.valtabex.qq.driverplatform;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.constants.MyApplication;
import com.valtabex.qq.driverplatform.ui.activities.BusinessOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's order list and what the merchant does on it. */
public class MerchantOrdersTest extends AppTest {

    /** The row's status label, "" while the row isn't shown. */
    private static String status(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returning empty for a row that is not laid out lets waitFor poll the label without
        // failing on a null holder.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.order_status)).getText().toString();
    }

    /**
     * Returns the resolved color int, which the tests compare against main.getColor for a color
     * resource.
     */
    private static int deliveryColor(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_delivery)).getCurrentTextColor();
    }

    @Test
    public void listLoadsPagesRefreshesAndSwitchesTabs() {
        MainActivity main = startMain("merchant");
        RecyclerView list = main.findViewById(R.id.order_receive_recycle);
        waitForRows(list, 10);
        assertEquals("merchant", textOf(main, R.id.tv_user_name));
        assertEquals("工号：11", textOf(main, R.id.tv_user_num));
        waitFor(() -> "16单".equals(textOf(main, R.id.tv_order_num)));
        // status 0: accepted, a red delivery button; status 1 below: a grey one
        assertEquals("已接单", status(list, 0));
        // Position 0 on the first page is accepted and shows the red button.
        assertEquals(main.getColor(R.color.red), deliveryColor(list, 0));

        // the second page, then no more
        pull(main, false);
        // The second page adds three rows, thirteen in all. The last, at position 12, awaits
        // confirmation and shows the grey button.
        waitForRows(list, 13);
        pull(main, false);
        waitForToast("没有更多订单了！");
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("待确认", status(list, 12));
        assertEquals(main.getColor(R.color.textColor), deliveryColor(list, 12));
        pull(main, true);
        waitForRows(list, 10);

        click(main, R.id.rb_done_order);
        waitForRows(list, 3);
        assertEquals("已送达", status(list, 0));
        // Finished rows hide the bottom action bar and show the delete area instead.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_bottom_done).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_delete).getVisibility());
    }

    @Test
    public void deliversFromRowAndDetailThenDeletesDelivered() {
        MainActivity main = startMain("merchant");
        RecyclerView list = main.findViewById(R.id.order_receive_recycle);
        waitForRows(list, 10);
        row(list, 0).findViewById(R.id.tv_delivery).performClick();
        waitForToast("配送成功，等待确认");
        waitFor(() -> "待确认".equals(status(list, 0)));

        // the detail screen delivers, returns 111 under request 110, and the list reloads
        row(list, 1).findViewById(R.id.ll_click_business).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(110, started.requestCode);
        BusinessOrderDetailActivity detail = Robolectric.buildActivity(BusinessOrderDetailActivity.class, started.intent).setup().get();
        waitFor(() -> "已接单，请尽快处理".equals(textOf(detail, R.id.tv_order_status)));
        click(detail, R.id.delivery);
        // The detail finishes itself after a successful delivery, and its result code is read
        // before being passed on.
        waitFor(detail::isFinishing);
        assertEquals(111, shadowOf(detail).getResultCode());
        // Passing the result on triggers the main screen's reload, after which row 1 reads as
        // awaiting confirmation.
        shadowOf(main).receiveResult(started.intent, 111, null);
        waitFor(() -> "待确认".equals(status(list, 1)));

        click(main, R.id.rb_done_order);
        waitForRows(list, 3);
        // Deleting needs the dialog confirmed, then the three finished rows drop to two.
        row(list, 0).findViewById(R.id.tv_delete_order).performClick();
        confirmDialog();
        waitForToast("删除成功");
        waitForRows(list, 2);
    }

    @Test
    public void staleTokenShowsServerMessageForEitherRole() {
        // Roles 1 and 2 are tried in turn with a token the server rejects. The token and role are
        // set directly, so no login happens.
        for (int role = 1; role <= 2; role++) {
            MyApplication.getSharedreferences().edit().putString("token", "stale").commit();
            ConstantInfo.userRole = role;
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
            waitForToast("登录已失效，请重新登录");
            assertEquals(0, ((RecyclerView) main.findViewById(R.id.order_receive_recycle)).getAdapter().getItemCount());
            // Clears recorded toasts so the second role's check starts with none.
            ShadowToast.reset();
        }
    }
}
