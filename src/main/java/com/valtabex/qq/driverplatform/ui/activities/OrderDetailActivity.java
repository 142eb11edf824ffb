/*
 * Shows one order's details: it reads an order id and a display flag from the intent, asks
 * OrderPresenter for the order and fills the views when getOrderDetailSuccess answers. The flag,
 * not the order's own status, picks the finished or in-progress layout. The status code picks the
 * status label and which timestamp fills the done-time line. Clicks can call the buyer after a
 * confirmation dialog, open the receiver's address in a map through the presenter once the details
 * have arrived, mark the order as delivered, or open the message list. Only the detail, delivery,
 * progress and order-list-failure callbacks do anything; the rest are empty.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.base.BaseActivity;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderBean;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderListBean;
import com.valtabex.qq.driverplatform.service.model.PersonalBean;
import com.valtabex.qq.driverplatform.service.model.UserReturnBean;
import com.valtabex.qq.driverplatform.service.presenter.OrderPresenter;
import com.valtabex.qq.driverplatform.service.view.OrderView;
import com.valtabex.qq.driverplatform.ui.adapters.DetailGoodsAdapter;
import com.valtabex.qq.driverplatform.ui.widget.CommonDialog;
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.utils.RichTextUtils;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderView {
    @BindView(R.id.iv_status_icon)
    ImageView ivStatusIcon;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.delivery)
    TextView delivery;
    @BindView(R.id.detail_name_phone)
    TextView detailNamePhone;
    @BindView(R.id.detail_address)
    TextView detailAddress;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_done_time)
    TextView tvDoneTime;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Order to load and act on; 0 when the intent carries no extra.
     */
    private int orderId;
    /**
     * Display flag from the intent: 1 shows the finished layout, and any other value, including a
     * missing extra, shows the in-progress layout with the delivery button.
     */
    private int mFirstStatus;
    private OrderPresenter orderPresenter;
    private CustomDialog customDialog;
    private DetailGoodsAdapter detailGoodsAdapter;
    /**
     * Number dialed after confirmation; set only when the detail reply arrives.
     */
    private String buyerPhone = "";
    /**
     * Last detail reply; null until it arrives, which makes address clicks do nothing before then.
     */
    private DriverOrderDetailBean driverOrderDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", 0);
            mFirstStatus = getIntent().getIntExtra("firstStatus", 0);
        }
        // One dialog instance, shown by showProgress and dismissed by hideProgress.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        orderPresenter = new OrderPresenter(this);
        orderPresenter.onCreate();
        orderPresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表滑动
                return false;
            }
        };
        recycleGoods.setLayoutManager(layoutManager);
        detailGoodsAdapter = new DetailGoodsAdapter(this);
        recycleGoods.setAdapter(detailGoodsAdapter);
        // Requested only after the adapter is attached, so the reply can fill the goods list; a
        // failure only shows a toast and leaves the views as laid out.
        orderPresenter.getOrderDetailData(orderId);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter, so a late answer no longer reaches this finished screen.
        orderPresenter.onStop();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.iv_message_first, R.id.detail_address, R.id.connect_buyer, R.id.delivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回
                this.finish();
                break;
            case R.id.iv_message_first:
                //消息
                Intent intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.connect_buyer:
                new CommonDialog.Builder(OrderDetailActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("确定要给用户打电话吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // buyerPhone is read when the button is pressed, so it holds the
                                // receiver's phone only once the detail reply has arrived.
                                RichTextUtils.requestPermission(buyerPhone, OrderDetailActivity.this);
                            }
                        })
                        .setNegativeButton("取消", null).show();

                break;
            case R.id.delivery:
                // Sends only the order id; the outcome comes back through
                // driverClickDeliverySuccess or driverClickDeliveryFailed.
                orderPresenter.driverClickDelivery(orderId);
                break;
            case R.id.detail_address:
                if (driverOrderDetailBean != null) {
                    // Passes the receiver's longitude, latitude and detail address to the
                    // presenter's map method.
                    orderPresenter.goToGaodeMap(driverOrderDetailBean.getData().getReceiverLongitude(), driverOrderDetailBean.getData().getReceiverLatitude(), driverOrderDetailBean.getData().getReceiverDetailAddress());
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * Empty: the order list is not requested here.
     */
    @Override
    public void getOrderListSuccess(DriverOrderListBean orderListBean) {

    }

    @Override
    public void getOrderListFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getOrderDetailSuccess(DriverOrderDetailBean detailBean) {
        driverOrderDetailBean = detailBean;
        // For example, flag 1 with status 2 shows the finished icon and the done-time line, which
        // then reads as the dispatch time.
        if (mFirstStatus == 1) {
            ivStatusIcon.setImageResource(R.mipmap.have_done_icon);
            delivery.setVisibility(View.GONE);
            tvDeliveryTime.setVisibility(View.GONE);
            tvDoneTime.setVisibility(View.VISIBLE);
        } else {
            ivStatusIcon.setImageResource(R.mipmap.have_receive_icon);
            delivery.setVisibility(View.VISIBLE);
            tvDeliveryTime.setVisibility(View.VISIBLE);
            tvDoneTime.setVisibility(View.GONE);
        }
        String orderStatusStr = "";
        // Status codes 0 to 5 map to awaiting payment, awaiting shipment, accepted, completed,
        // closed and invalid; any other code leaves the label empty.
        if (detailBean.getData().getStatus() == 0) {
            orderStatusStr = "待付款";
        } else if (detailBean.getData().getStatus() == 1) {
            orderStatusStr = "待发货";
        } else if (detailBean.getData().getStatus() == 2) {
            orderStatusStr = "已接单，请尽快处理";
        } else if (detailBean.getData().getStatus() == 3) {
            orderStatusStr = "订单已完成";
        } else if (detailBean.getData().getStatus() == 4) {
            orderStatusStr = "已关闭";
        } else if (detailBean.getData().getStatus() == 5) {
            orderStatusStr = "无效订单";
        }
        tvOrderStatus.setText(orderStatusStr);
        // Name and phone are joined by four spaces; the address joins province, city, region and
        // detail with no separator, and a null part appears as the text null.
        detailNamePhone.setText(detailBean.getData().getReceiverName() + "    " + detailBean.getData().getReceiverPhone());
        detailAddress.setText(detailBean.getData().getReceiverProvince() + detailBean.getData().getReceiverCity() + detailBean.getData().getReceiverRegion() + detailBean.getData().getReceiverDetailAddress());
        tvDeliveryTime.setText("期望送达时间   " + detailBean.getData().getHopeDeliveryTime());
        // Counts entries in the order item list; three entries give "共3件".
        goodsNum.setText("共" + detailBean.getData().getOrderItemList().size() + "件");
        // The amount is appended as returned, with no formatting.
        tvPayPrice.setText("￥" + detailBean.getData().getPayAmount());
        tvOrderNumber.setText("订单编号:              " + detailBean.getData().getOrderSn());
        tvOrderTime.setText("下单时间:              " + detailBean.getData().getCreateTime());
        // Only statuses 2 and 3 set this line's text; for other statuses it keeps whatever the
        // layout or an earlier reply put there.
        if (detailBean.getData().getStatus() == 2) {
            tvDoneTime.setText("发货时间:              " + detailBean.getData().getDeliveryTime());
        } else if (detailBean.getData().getStatus() == 3) {
            tvDoneTime.setText("送达时间:              " + detailBean.getData().getReceiveTime());
        }
        detailGoodsAdapter.setData(detailBean.getData().getOrderItemList());
        // Saved last, so the dial button gets the loaded number only after the rest of the reply
        // has been applied.
        buyerPhone = detailBean.getData().getReceiverPhone();
    }

    @Override
    public void getOrderDetailFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void driverClickDeliverySuccess(String msg) {
        // Only shows the server message; the details on screen are not reloaded after delivery.
        ToastUtil.showToast(msg);
    }

    @Override
    public void driverClickDeliveryFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * This screen requests only the order detail and the delivery action, so the return, deletion,
     * business-order and personal-info callbacks below are empty.
     */
    @Override
    public void getReturnOrderSuccess(UserReturnBean userReturnBean) {

    }

    @Override
    public void getReturnOrderFailed(String msg) {

    }

    @Override
    public void deleteDriverSuccess(String msg) {

    }

    @Override
    public void deleteDriverFailed(String msg) {

    }

    @Override
    public void getBusinessOrderListSuccess(BusinessOrderBean businessOrderBean) {

    }

    @Override
    public void getBusinessOrderListFailed(String msg) {

    }

    @Override
    public void getBusinessOrderDetailSuccess(BusinessOrderDetailBean businessOrderDetailBean) {

    }

    @Override
    public void getBusinessOrderDetailFailed(String msg) {

    }

    @Override
    public void businessClickDeliverySuccess(String msg) {

    }

    @Override
    public void businessClickDeliveryFailed(String msg) {

    }

    @Override
    public void deleteBusinessSuccess(String msg) {

    }

    @Override
    public void deleteBusinessFailed(String msg) {

    }

    @Override
    public void getPersonalInfoSuccess(PersonalBean personalBean) {

    }

    @Override
    public void getPersonalInfoFailed(String msg) {

    }
}
