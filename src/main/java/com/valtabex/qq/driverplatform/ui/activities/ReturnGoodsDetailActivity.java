/*
 * Shows the refund details of one returned-goods order. init reads the order detail id from the
 * launching intent, creates the presenter, starts it and attaches this activity as its view, sets
 * up the goods list, and then asks for the return data. The presenter answers through the
 * OrderView callbacks. Only the progress pair and the two return-order callbacks do any work here:
 * success fills the text views and the proof pictures, and failure shows a toast. Every other
 * callback in the interface is left empty.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.utils.GlideUtil;
import com.valtabex.qq.driverplatform.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class ReturnGoodsDetailActivity extends BaseActivity implements OrderView{

    /**
     * Stays 0 when there is no intent or it lacks the "orderDetailId" extra, and that 0 is still
     * passed to getDriverReturnData.
     */
    private int orderDetailId;
    @BindView(R.id.return_all_price)
    TextView returnAllPrice;
    @BindView(R.id.goods_recycle)
    RecyclerView goodsRecycle;
    /**
     * Created and attached to goodsRecycle in init; the return-data callbacks here do not touch
     * it.
     */
    private DetailGoodsAdapter detailGoodsAdapter;

    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;

    private GlideUtil glideUtil;
    private OrderPresenter orderPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderDetailId = getIntent().getIntExtra("orderDetailId",0);
        }
        glideUtil = new GlideUtil();
        // showProgress and hideProgress dereference this dialog, so the presenter must not report
        // progress before this line has run.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        orderPresenter = new OrderPresenter(this);
        orderPresenter.onCreate();
        orderPresenter.attachView(this);

        // Vertical scrolling is switched off on this manager, so the list never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        goodsRecycle.setLayoutManager(layoutManager);

        detailGoodsAdapter = new DetailGoodsAdapter(this);
        goodsRecycle.setAdapter(detailGoodsAdapter);

        // Sent last, once the presenter is attached and the list is set up; the answer arrives in
        // getReturnOrderSuccess or getReturnOrderFailed.
        orderPresenter.getDriverReturnData(orderDetailId);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    //加载进度弹窗
    private CustomDialog customDialog;

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * Left empty, like the other non-return callbacks below: this screen only asks for return
     * data.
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
        // The header shows the raw return amount after a yuan sign; the rows below put a label and
        // a fixed run of spaces before each value.
        returnAllPrice.setText("￥" + userReturnBean.getData().getReturnAmount());
        //退款详情
        tvReturnReason.setText("退款原因:" + "         " + userReturnBean.getData().getReason());
        tvReturnMoney.setText("退款金额:" + "         " + userReturnBean.getData().getReturnAmount());
        tvApplyTime.setText("申请时间:" + "         " + userReturnBean.getData().getCreateTime());

        // proofPics is a comma-separated list of picture addresses, and null or empty leaves the
        // container untouched. Old pictures are removed first so a repeated success does not
        // duplicate them. For example, "a.jpg,b.jpg," splits into two entries, because split drops
        // trailing empty strings, and gives two picture rows.
        if (userReturnBean.getData().getProofPics() != null && !"".equals(userReturnBean.getData().getProofPics())) {
            llAddPic.removeAllViews();
            List<String> pic = Arrays.asList(userReturnBean.getData().getProofPics().split(","));
            for (int i = 0; i < pic.size(); i++) {
                // With a null root, the item's own root layout parameters are dropped, so addView
                // gives it the LinearLayout defaults.
                View view = LayoutInflater.from(this).inflate(R.layout.item_dynamic_pic, null);
                ImageView picReturn = view.findViewById(R.id.pic_return);
                glideUtil.attach(picReturn).loadRectangleWithNull(pic.get(i), this);
                llAddPic.addView(view);
            }
        }
    }

    @Override
    public void getReturnOrderFailed(String msg) {
        // On failure only the message is shown; the views keep whatever they held before.
        ToastUtil.showToast(msg);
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
