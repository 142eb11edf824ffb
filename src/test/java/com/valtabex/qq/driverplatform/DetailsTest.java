/*
 * Opens the driver, merchant and return detail screens and checks the text, visibility and status
 * icon each shows for a given order. Each test logs in, opens a screen for an order id and waits
 * for the status text before reading other views, since that text appears once the order has
 * loaded. The driver test also taps goods rows and follows the started intent into the return
 * detail. Server refusals are checked through the toasts they produce.
 */
package com.valtabex.qq.driverplatform;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtabex.qq.driverplatform.ui.activities.BusinessOrderDetailActivity;
import com.valtabex.qq.driverplatform.ui.activities.OrderDetailActivity;
import com.valtabex.qq.driverplatform.ui.activities.ReturnGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The driver and merchant order details, the return detail, status labels. */
public class DetailsTest extends AppTest {

    /**
     * Reads a text view inside a list row; the id must name a TextView in that row, or the cast
     * throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the status image's drawable was created from, so tests compare
     * resource ids rather than images.
     */
    private static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_status_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for every goods row to be laid out
    public void driverDetailShowsOrderAndGoodsRowOpensReturn() {
        login("driver", "123456");
        OrderDetailActivity detail = open(OrderDetailActivity.class, "orderId", 1, 0);
        waitText(detail, R.id.tv_order_status, "已接单，请尽快处理");
        assertEquals("王芳    13900000012", textOf(detail, R.id.detail_name_phone));
        assertEquals("浙江省杭州市上城区解放路8号", textOf(detail, R.id.detail_address));
        assertEquals("期望送达时间   2024-05-02 12:01:00", textOf(detail, R.id.tv_delivery_time));
        assertEquals("共2件", textOf(detail, R.id.goods_num));
        assertEquals("￥148.00", textOf(detail, R.id.tv_pay_price));
        assertEquals("订单编号:              U2024000001", textOf(detail, R.id.tv_order_number));
        assertEquals("下单时间:              2024-05-02 07:01:00", textOf(detail, R.id.tv_order_time));
        // The accepted state shows the received icon, keeps the delivery button and hides the
        // completion time.
        assertEquals(R.mipmap.have_receive_icon, icon(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delivery).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_done_time).getVisibility());

        RecyclerView goods = detail.findViewById(R.id.recycle_goods);
        // findViewHolderForAdapterPosition returns null for rows not laid out, hence the raised
        // screen height. Position 0 is the goods item with a return, position 1 the plain one.
        View returned = goods.findViewHolderForAdapterPosition(0).itemView;
        View plain = goods.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("香蕉", text(returned, R.id.goods_desc));
        assertEquals("X2", text(returned, R.id.tv_num));
        assertEquals(View.VISIBLE, returned.findViewById(R.id.rl_show_return).getVisibility());
        assertEquals("退款中", text(returned, R.id.return_status));
        // item status 0: no return row, and a tap opens nothing
        assertEquals(View.GONE, plain.findViewById(R.id.rl_show_return).getVisibility());
        // The plain row's click area is still there but starts nothing, as the empty intent queue
        // shows.
        plain.findViewById(R.id.rl_click_return).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        returned.findViewById(R.id.rl_click_return).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReturnGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent gives the return screen the same extras the goods row
        // put in it.
        ReturnGoodsDetailActivity ret = Robolectric.buildActivity(ReturnGoodsDetailActivity.class, next).setup().get();
        waitText(ret, R.id.tv_return_reason, "退款原因:         商品有破损");
        assertEquals("退款金额:         6.50", textOf(ret, R.id.tv_return_money));
        assertEquals("申请时间:         2024-05-01 10:30:00", textOf(ret, R.id.tv_apply_time));
        assertEquals("￥6.50", textOf(ret, R.id.return_all_price));
        // The picture container ends with two child views for this return.
        assertEquals(2, ((LinearLayout) ret.findViewById(R.id.ll_add_pic)).getChildCount());
    }

    @Test
    public void merchantDetailShowsOrderAndDeliveryButton() {
        login("merchant", "123456");
        BusinessOrderDetailActivity detail = open(BusinessOrderDetailActivity.class, "orderId", 1, -1);
        waitText(detail, R.id.tv_order_status, "已接单，请尽快处理");
        assertEquals("王芳    13900000012", textOf(detail, R.id.detail_name_phone));
        assertEquals("浙江省杭州市上城区解放路8号", textOf(detail, R.id.detail_address));
        assertEquals("共2件", textOf(detail, R.id.goods_num));
        assertEquals("订单编号:              B2024000001", textOf(detail, R.id.tv_order_number));
        assertEquals("下单时间:              2024-05-02 08:01:00", textOf(detail, R.id.tv_order_time));
        // Only the adapter's count is read here, which needs no laid-out rows, so no tall screen
        // is configured.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycle_goods)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delivery).getVisibility());
        assertEquals(R.mipmap.have_receive_icon, icon(detail));
    }

    @Test
    public void statusLabelsAndDoneLayout() {
        login("driver", "123456");
        // user order 27 is delivered (status 3); firstStatus 1 picks the done layout
        OrderDetailActivity done = open(OrderDetailActivity.class, "orderId", 27, 1);
        waitText(done, R.id.tv_order_status, "订单已完成");
        // The done layout replaces the expected delivery time and the delivery button with the
        // completion time.
        assertEquals("送达时间:              2024-05-15 11:14:00", textOf(done, R.id.tv_done_time));
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_done_time).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.delivery).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_delivery_time).getVisibility());
        assertEquals(R.mipmap.have_done_icon, icon(done));

        // Logging in again switches to the merchant role within the same test, so merchant orders
        // 12 and 14 load for that account.
        login("merchant", "123456");
        BusinessOrderDetailActivity waiting = open(BusinessOrderDetailActivity.class, "orderId", 12, -1);
        // An order delivered but awaiting confirmation already uses the done icon and hides the
        // delivery button.
        waitText(waiting, R.id.tv_order_status, "已送达(待确认)");
        assertEquals(View.GONE, waiting.findViewById(R.id.delivery).getVisibility());
        assertEquals(R.mipmap.have_done_icon, icon(waiting));
        BusinessOrderDetailActivity finished = open(BusinessOrderDetailActivity.class, "orderId", 14, -1);
        waitText(finished, R.id.tv_order_status, "已完成");
        assertEquals(View.GONE, finished.findViewById(R.id.delivery).getVisibility());
    }

    @Test
    public void refusedDetailsShowServerMessage() {
        login("driver", "123456");
        // The server refuses order 999 and the return for order detail 2, and each refusal shows
        // only its message as a toast.
        open(OrderDetailActivity.class, "orderId", 999, 0);
        waitForToast("订单不存在");
        open(ReturnGoodsDetailActivity.class, "orderDetailId", 2, -1);
        waitForToast("该商品没有退货申请");
        login("merchant", "123456");
        open(BusinessOrderDetailActivity.class, "orderId", 999, -1);
        waitForToast("订单不存在");
    }
}
