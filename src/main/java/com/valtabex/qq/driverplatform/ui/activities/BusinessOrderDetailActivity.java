/*
 * Shows one business order: it reads an order id from the launching Intent, asks OrderPresenter
 * for that order's detail, and fills the header, address, goods list and bottom bar from the
 * answer. The presenter reports back through the OrderView callbacks, of which only the business
 * detail and business delivery pairs do anything here. The delivery button sends a confirmation
 * for the same order id, and on success the screen returns result code 111 to its caller and
 * closes. A progress dialog is shown and hidden on the presenter's request.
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
import com.valtabex.qq.driverplatform.ui.adapters.BusinessGoodsAdapter;
import com.valtabex.qq.driverplatform.ui.widget.CommonDialog;
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.utils.RichTextUtils;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

public class BusinessOrderDetailActivity extends BaseActivity implements OrderView {


    @BindView(R.id.detail_name_phone)
    TextView detailNamePhone;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.detail_address)
    TextView detailAddress;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.connect_buyer)
    TextView connectBuyer;
    @BindView(R.id.delivery)
    TextView delivery;
    @BindView(R.id.iv_status_icon)
    ImageView ivStatusIcon;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private OrderPresenter orderPresenter;
    private BusinessGoodsAdapter businessGoodsAdapter;
    private CustomDialog customDialog;
    /**
     * Order id taken from the Intent extra "orderId", 0 when the extra is absent; the same id is
     * used for both the detail request and the delivery confirmation.
     */
    private int orderId;
    /**
     * Receiver phone from the loaded detail; it stays empty until getBusinessOrderDetailSuccess
     * runs, so an early tap on the contact button shows and dials an empty number.
     */
    private String mPhone = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The dialog must exist before the presenter starts, because showProgress and hideProgress
        // use it without a null check.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", 0);
        }
        // Vertical scrolling is turned off for the goods list so it lays out inside the page
        // instead of scrolling by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleGoods.setLayoutManager(manager);
        businessGoodsAdapter = new BusinessGoodsAdapter(this);
        recycleGoods.setAdapter(businessGoodsAdapter);
        // Order matters: the presenter is created, started and attached before the detail request,
        // so its callbacks have a view to reach.
        orderPresenter = new OrderPresenter(this);
        orderPresenter.onCreate();
        orderPresenter.attachView(this);
        orderPresenter.getBusinessOrderDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter, so a late answer no longer reaches this finished screen.
        orderPresenter.onStop();
        super.onDestroy();
    }

    /**
     * One handler for the back arrow, the contact text, the delivery button and the message icon,
     * chosen by view id.
     */
    @OnClick({R.id.back, R.id.connect_buyer, R.id.delivery, R.id.iv_message_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.connect_buyer:
                // Asks for confirmation first; only the positive button goes on to the call, and
                // the negative button just closes the dialog.
                new CommonDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("确定要给平台打电话吗？" + "\n平台电话：" + mPhone)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the current mPhone and this screen to RichTextUtils,
                                // which handles permission and the call.
                                RichTextUtils.requestPermission(mPhone,BusinessOrderDetailActivity.this);

                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.delivery:
                // Sends the delivery confirmation for orderId; the result comes back through
                // businessClickDeliverySuccess or businessClickDeliveryFailed.
                orderPresenter.businessClickDelivery(orderId);

                break;
            case R.id.iv_message_first:
                Intent intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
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
     * The driver, return, delete and profile callbacks below are empty, as this screen only issues
     * business detail and delivery requests.
     */
    @Override
    public void getOrderListSuccess(DriverOrderListBean orderListBean) {

    }

    @Override
    public void getOrderListFailed(String msg) {

    }

    @Override
    public void getOrderDetailSuccess(DriverOrderDetailBean detailBean) {

    }

    @Override
    public void getOrderDetailFailed(String msg) {

    }

    @Override
    public void driverClickDeliverySuccess(String msg) {

    }

    @Override
    public void driverClickDeliveryFailed(String msg) {

    }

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
        // Every field read below comes from getData(), so a response without data stops this
        // method at its first line.
        mPhone = businessOrderDetailBean.getData().getReceiverPhone();
        String orderStatusStr = "";
        // Status 0 shows the bottom bar and makes the delivery button active with its red style
        // and the received icon.
        if (businessOrderDetailBean.getData().getStatus() == 0) {
            orderStatusStr = "已接单，请尽快处理";
            rlBottom.setVisibility(View.VISIBLE);
            delivery.setClickable(true);
            delivery.setBackgroundResource(R.drawable.shape_delivery_back);
            delivery.setTextColor(getResources().getColor(R.color.red));
            ivStatusIcon.setImageResource(R.mipmap.have_receive_icon);
        } else if (businessOrderDetailBean.getData().getStatus() == 1) {
            orderStatusStr = "已送达(待确认)";
            //待确认隐藏按钮
            delivery.setVisibility(View.GONE);
            delivery.setClickable(false);
            delivery.setBackgroundResource(R.drawable.shape_no_click_back);
            delivery.setTextColor(getResources().getColor(R.color.textColor));
            ivStatusIcon.setImageResource(R.mipmap.have_done_icon);
        } else if (businessOrderDetailBean.getData().getStatus() == 2) {
            orderStatusStr = "已完成";
            delivery.setVisibility(View.GONE);
            ivStatusIcon.setImageResource(R.mipmap.have_done_icon);
        }
        // Name and phone are joined with four spaces, for example "Li    13800000000".
        detailNamePhone.setText(businessOrderDetailBean.getData().getReceiverName() + "    " + businessOrderDetailBean.getData().getReceiverPhone());
        tvOrderStatus.setText(orderStatusStr);
        // Province, city, region and detail address are concatenated with no separator.
        detailAddress.setText(businessOrderDetailBean.getData().getReceiverProvince()
                + businessOrderDetailBean.getData().getReceiverCity()
                + businessOrderDetailBean.getData().getReceiverRegion()
                + businessOrderDetailBean.getData().getReceiverDetailAddress());
        businessGoodsAdapter.setData(businessOrderDetailBean.getData().getOrderItemList());
        tvOrderTime.setText("下单时间:              " + businessOrderDetailBean.getData().getCreateTime());
        tvOrderNumber.setText("订单编号:              " + businessOrderDetailBean.getData().getOrderSn());
        // The count is the number of entries in the item list, not the sum of their quantities;
        // for example two lines of three items each show 2.
        goodsNum.setText("共" + businessOrderDetailBean.getData().getOrderItemList().size() + "件");
    }

    @Override
    public void getBusinessOrderDetailFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void businessClickDeliverySuccess(String msg) {
        ToastUtil.showToast(msg);
        // Result code 111 lets the screen that started this one see that delivery succeeded and
        // refresh.
        setResult(111);
        finish();
    }

    @Override
    public void businessClickDeliveryFailed(String msg) {
        ToastUtil.showToast(msg);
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
