/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list, choosing the merchant or
 * driver list by ConstantInfo.userRole (1 or 2), with a side drawer for messages, settings, a
 * service call and logout. init binds a JPush alias to the user id, attaches itself to
 * OrderPresenter as its OrderView and starts an automatic refresh, and results come back through
 * the OrderView callbacks. Refresh, tab change and load-more share pageNum and totalPage. Refresh
 * and tab change reset to page 1 and clear the role's list, and load-more advances a page. Each
 * success callback appends its page and hands the whole list to the adapter.
 */
package com.valtabex.qq.driverplatform;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valtabex.qq.driverplatform.base.BaseActivity;
import com.valtabex.qq.driverplatform.constants.AllActivitiesHolder;
import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.constants.MyApplication;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderBean;
import com.valtabex.qq.driverplatform.service.model.BusinessOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderDetailBean;
import com.valtabex.qq.driverplatform.service.model.DriverOrderListBean;
import com.valtabex.qq.driverplatform.service.model.PersonalBean;
import com.valtabex.qq.driverplatform.service.model.UserReturnBean;
import com.valtabex.qq.driverplatform.service.presenter.OrderPresenter;
import com.valtabex.qq.driverplatform.service.view.OrderView;
import com.valtabex.qq.driverplatform.ui.activities.LoginActivity;
import com.valtabex.qq.driverplatform.ui.activities.MessageActivity;
import com.valtabex.qq.driverplatform.ui.activities.SystemSetActivity;
import com.valtabex.qq.driverplatform.ui.adapters.BusinessOrderAdapter;
import com.valtabex.qq.driverplatform.ui.adapters.OrderAdapter;
import com.valtabex.qq.driverplatform.ui.widget.CommonDialog;
import com.valtabex.qq.driverplatform.ui.widget.CustomDialog;
import com.valtabex.qq.driverplatform.ui.widget.MutilRadioGroup;
import com.valtabex.qq.driverplatform.utils.GlideUtil;
import com.valtabex.qq.driverplatform.utils.RichTextUtils;
import com.valtabex.qq.driverplatform.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements MutilRadioGroup.OnCheckedChangeListener so that switching between the received and
 * done tabs reloads page 1 through onCheckedChanged.
 */
public class MainActivity extends BaseActivity implements OrderView,MutilRadioGroup.OnCheckedChangeListener {

    //首页页面初始化  包括左侧菜单   订单的全部 和已完成
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    /**
     * Filled by getPersonalInfoSuccess with the order count followed by "单".
     */
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    //头像
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    //用户类别  昵称
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Shows "工号：" followed by ConstantInfo.userId.
     */
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    /**
     * Opened by img_my_drawer, and closed before each drawer menu action and on back.
     */
    @BindView(R.id.drawer_layout_drawer)
    DrawerLayout drawer;
    /**
     * Its checked state picks the status in every list request: 0 for drivers or "0,1" for
     * merchants.
     */
    @BindView(R.id.rb_have_receive)
    RadioButton rbHaveReceive;
    /**
     * The done tab, which requests status 1 for drivers or "2" for merchants.
     */
    @BindView(R.id.rb_done_order)
    RadioButton rbDoneOrder;
    @BindView(R.id.rg_mutil)
    MutilRadioGroup rgMutil;

    /**
     * The list that init gives an adapter to, and which adapter it gets depends on the role.
     */
    @BindView(R.id.order_receive_recycle)
    RecyclerView orderReceiveRecycle;

    private GlideUtil glideUtil;
    private OrderAdapter orderAdapter; //司机列表数据
    private OrderPresenter orderPresenter;
    private CustomDialog customDialog;
    /**
     * The current 1-based page number. The page size sent with every request is the literal 10.
     * It is reset to 1 on refresh and tab change, incremented on load-more, and stepped back when
     * that page fails.
     */
    private int pageNum = 1;
    /**
     * Page count from the latest driver or merchant list response. Load-more stops requesting once
     * pageNum exceeds it. It starts at 0.
     */
    private int totalPage = 0;
    @BindView(R.id.order_done_recycle)
    RecyclerView orderDoneRecycle;
    /**
     * Holds every driver page loaded since the last refresh or tab change; it is cleared before
     * each page-1 request so the append in the success callback starts from empty.
     */
    private List<DriverOrderListBean.DataBean.ListBean> mDriverDataList; //司机列表存储数据
    /**
     * Holds the merchant pages under the same rule as mDriverDataList.
     */
    private List<BusinessOrderBean.DataBean.ListBean> mBusinessDataList; //商户列表存储数据
    private BusinessOrderAdapter businessOrderAdapter; //商户列表数据
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * On API 21 and above the layout extends under a status bar made transparent, while earlier
     * versions keep the default bar; activity_main is returned as the layout.
     */
    @Override
    protected int getLayoutId() {

        // 内容区域延伸到状态栏下，状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_main;
    }


    /**
     * 极光相关设置  Alias别名的使用，将一个用户通过 Alias（别名）来绑定，使用这个用户登录的多 个设备都会收到消息。
     *  Tag使用，给一群用户打 TAG 标签。
     */


    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Posts the alias through mHandler instead of calling JPush directly, so the first attempt and
     * the timed retry from mAliasCallback take the same path; the "" + prefix makes the argument a
     * String for msg.obj.
     */
    private void setAlias(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "" + alias));
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity; messages with any what other than MSG_SET_ALIAS are only logged.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Passes the alias from msg.obj with null tags, and the outcome arrives in
                    // mAliasCallback.
                    Log.d("TAG", "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(MainActivity.this,
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Code 0 logs success, and 6002 (a timeout, per its log text) requeues the same alias after
     * 1000 * 60 = 60,000 ms; every other code is only logged and is not retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i("TAGSuccess", "Set tag and alias success" + alias);
                    break;
                case 6002:
                    Log.i("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // This delayed retry stays queued in mHandler until it runs or onDestroy
                    // removes it.
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // The one progress dialog that showProgress and hideProgress show and dismiss.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        //给极光推送设置alias
        setAlias("" + ConstantInfo.userId);
        // Both lists exist for every role, but only the one matching userRole is filled.
        mDriverDataList = new ArrayList<>();
        mBusinessDataList=new ArrayList<>();
        // The presenter is created, started with onCreate and given this view before any request
        // is made; onDestroy later calls onStop on it.
        orderPresenter = new OrderPresenter(this);
        orderPresenter.onCreate();
        orderPresenter.attachView(this);
        //根据传入的status选中已接单或已完成
        if (getIntent() != null) {
            // A missing "status" extra defaults to 0 and selects the received tab, while any other
            // value selects done. The tab listener is attached later in init, so this check sends
            // no request itself, and the autoRefresh below loads whichever tab is checked.
            int status = getIntent().getIntExtra("status", 0);
            if (status == 0) {
                rbHaveReceive.setChecked(true);
            } else {
                rbDoneOrder.setChecked(true);
            }
        }
        glideUtil = new GlideUtil();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderReceiveRecycle.setLayoutManager(manager);
        // Both adapters are built and given the presenter, but only the one for the current role
        // is set on the list.
        orderAdapter = new OrderAdapter(this, orderPresenter);    //司机身份的适配器
        businessOrderAdapter=new BusinessOrderAdapter(this, orderPresenter); //商户身份的适配器
        // Roles other than 1 and 2 get no adapter, and the refresh, load-more and tab handlers
        // send no request for them.
        if (ConstantInfo.userRole==1){  //商户身份
            orderReceiveRecycle.setAdapter(businessOrderAdapter);
        }else if(ConstantInfo.userRole==2){    //    司机身份
            orderReceiveRecycle.setHasFixedSize(true);
            orderReceiveRecycle.setNestedScrollingEnabled(false);
            // Keeps up to 600 off-screen item views cached before they are recycled, and the new
            // pool belongs to this list alone.
            orderReceiveRecycle.setItemViewCacheSize(600);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            orderReceiveRecycle.setRecycledViewPool(recycledViewPool);
            orderReceiveRecycle.setAdapter(orderAdapter);
        }

        //刷新 以及加载更多
        //设计的刷新一开始就刷新
        smartLayout.autoRefresh();
        //设计的刷新
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and clears the role's list. The success callback then treats
                // the reply as page 1, finishes the refresh header and fills the list from
                // scratch.
                pageNum = 1;
                if (ConstantInfo.userRole == 2) {
                    //司机的刷新
                    mDriverDataList.clear();
                    if (rbHaveReceive.isChecked()) {
                        orderPresenter.getOrderList(pageNum, 10, 0);
                    } else {
                        orderPresenter.getOrderList(pageNum, 10, 1);
                    }
                } else if (ConstantInfo.userRole == 1) {
                    //商户的刷新
                    mBusinessDataList.clear();

                    if (rbHaveReceive.isChecked()) {
                        orderPresenter.getBusinessOrderList(pageNum, 10, "0,1");  //已接单
                    } else {
                        orderPresenter.getBusinessOrderList(pageNum, 10, "2");  //已完成
                    }
                }

            }
        });
        //上拉加载更多
        smartLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each branch advances pageNum first, then compares it with totalPage from the
                // latest response. Example: with totalPage 3 and pageNum 3, pageNum becomes 4,
                // which is above 3, so the footer closes, a toast shows and no request is sent.
                // Before any response totalPage is 0, so the first load-more makes pageNum 2 and
                // stops the same way. pageNum keeps the advanced value until a refresh or tab
                // change resets it.
                if (ConstantInfo.userRole == 2) {
                    //司机的加载更多
                    pageNum++;
                    if (rbHaveReceive.isChecked()) {
                        if (pageNum > totalPage) {
                            if(smartLayout!=null){
                                smartLayout.finishLoadmore();
                            }
                            ToastUtil.showToast("没有更多订单了！");
                        } else {
                            orderPresenter.getOrderList(pageNum, 10, 0);
                        }
                    } else {
                        if (pageNum > totalPage) {
                            if(smartLayout!=null){
                                smartLayout.finishLoadmore();
                            }
                            ToastUtil.showToast("没有更多订单了！");
                        } else {
                            orderPresenter.getOrderList(pageNum, 10, 1);
                        }
                    }
                }else if (ConstantInfo.userRole == 1) {
                    // The merchant branch uses the same paging rule with the status strings "0,1"
                    // and "2".
                    pageNum++;
                    if (rbHaveReceive.isChecked()) {
                        if (pageNum > totalPage) {
                            if(smartLayout!=null){
                                smartLayout.finishLoadmore();
                            }
                            ToastUtil.showToast("没有更多订单了！");
                        } else {
                            orderPresenter.getBusinessOrderList(pageNum, 10, "0,1");  //已接单
                        }
                    } else {
                        if (pageNum > totalPage) {
                            if(smartLayout!=null){
                                smartLayout.finishLoadmore();
                            }
                            ToastUtil.showToast("没有更多订单了！");
                        } else {
                            orderPresenter.getBusinessOrderList(pageNum, 10, "2");   //已完成
                        }

                    }
                }
            }
        });

        //请求个人信息  主要是用于获取订单数目
        orderPresenter.getPersonalInfo();
        //设置监听  进行刷新  请求数据
        rgMutil.setOnCheckedChangeListener(this);
        //设置界面的基本信息
        glideUtil.attach(ivUserIcon).injectImageWithNull(ConstantInfo.userIcon);
        tvUserName.setText(ConstantInfo.userName);
        tvUserNum.setText("工号：" + ConstantInfo.userId);
    }

    @Override
    protected void onDestroy() {
        // Drops the queued alias retries and stops the presenter, so neither calls back
        // into this finished screen.
        mHandler.removeCallbacksAndMessages(null);
        orderPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Both message entries open MessageActivity with request code 99, and its result 100 or 102
     * switches tabs in onActivityResult.
     */
    @OnClick({R.id.img_my_drawer, R.id.iv_message_first, R.id.tv_system_set,
            R.id.tv_service_center, R.id.tv_message_prompt,R.id.btn_login_exit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_my_drawer:
                // 打开DrawerLayout
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.iv_message_first:
                intent = new Intent(this, MessageActivity.class);
                startActivityForResult(intent,99);
                break;
            case R.id.tv_system_set:
                drawer.closeDrawers();
                intent = new Intent(this, SystemSetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_service_center:
                drawer.closeDrawers();
                new CommonDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("确定要给客服打电话吗？\n客服电话：12345678900")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming passes the service number and this activity to
                                // RichTextUtils.requestPermission.
                                RichTextUtils.requestPermission("12345678900", MainActivity.this);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_message_prompt:
                drawer.closeDrawers();
                intent = new Intent(this, MessageActivity.class);
                startActivityForResult(intent,99);
                break;
            case R.id.btn_login_exit:
                drawer.closeDrawers();
                new CommonDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("您确定要退出登录吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //在这里关闭司机和商户的界面
                                SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
                                editor.putString("token","");
                                editor.putInt("userRole",0);
                                editor.putString("userName","");
                                editor.putString("userIcon","");
                                editor.putString("nickName","");
                                editor.putString("userPhone","");
                                editor.putInt("userId",0);
                                editor.commit();
                                Intent intent=new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                AllActivitiesHolder.finishAllAct();
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Back first closes the drawer when the side view drawer_layout_side_tv is open; only with the
     * drawer closed does the default back handling run.
     */
    @Override
    public void onBackPressed() {
        // 如果有滑动菜单则隐藏
        if (drawer.isDrawerOpen(findViewById(R.id.drawer_layout_side_tv))) {
            // 关闭DrawerLayout
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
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

    //获取司机身份的数据
    @Override
    public void getOrderListSuccess(DriverOrderListBean orderListBean) {
        // pageNum 1 means this response answers a refresh or tab switch, so the refresh header is
        // finished. Any later page closes the load-more footer instead.
        if(smartLayout!=null){
            // pageNum 1 also covers a tab switch, which has no refresh header running;
            // finishRefresh is called then as well.
            if (pageNum==1){
                smartLayout.finishRefresh();
            }else{
                smartLayout.finishLoadmore();
            }
        }
        // Prompt visibility follows only the size of this page, so an empty later page also shows
        // it while the earlier items stay in the list.
        if (orderListBean.getData().getList().size() == 0) {
            llPrompt.setVisibility(View.VISIBLE);
        } else {
            llPrompt.setVisibility(View.GONE);
        }
        // totalPage is taken from every page so that load-more uses the newest count, and the full
        // accumulated list, not just this page, goes to the adapter.
        totalPage=orderListBean.getData().getTotalPage();
        mDriverDataList.addAll(orderListBean.getData().getList());
        orderAdapter.setData(mDriverDataList);
    }

    @Override
    public void getOrderListFailed(String msg) {
        if(smartLayout!=null){
            if (pageNum==1){
                smartLayout.finishRefresh();
            }else{
                // The page was not loaded, so the next load-more asks for it again.
                pageNum--;
                smartLayout.finishLoadmore();
            }
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void getOrderDetailSuccess(DriverOrderDetailBean detailBean) {

    }

    @Override
    public void getOrderDetailFailed(String msg) {

    }

    @Override
    public void driverClickDeliverySuccess(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void driverClickDeliveryFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getReturnOrderSuccess(UserReturnBean userReturnBean) {

    }

    @Override
    public void getReturnOrderFailed(String msg) {

    }


    //司机删除订单
    @Override
    public void deleteDriverSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Reloads from page 1 through autoRefresh, which runs the refresh listener and so clears
        // the list.
        smartLayout.autoRefresh();
    }

    @Override
    public void deleteDriverFailed(String msg) {
        ToastUtil.showToast(msg);
    }


    @Override
    public void getBusinessOrderListSuccess(BusinessOrderBean businessOrderBean) {
        if(smartLayout!=null){
            if (pageNum==1){
                smartLayout.finishRefresh();
            }else{
                smartLayout.finishLoadmore();
            }
        }
        // Merchant pages follow the same paging bookkeeping as getOrderListSuccess, without the
        // empty-list prompt.
        totalPage = businessOrderBean.getData().getTotalPage();
        mBusinessDataList.addAll(businessOrderBean.getData().getList());
        businessOrderAdapter.setData(mBusinessDataList);
    }

    @Override
    public void getBusinessOrderListFailed(String msg) {
        if(smartLayout!=null){
            if (pageNum==1){
                smartLayout.finishRefresh();
            }else{
                // As in getOrderListFailed, steps back so that the failed page is asked for again.
                pageNum--;
                smartLayout.finishLoadmore();
            }
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void getBusinessOrderDetailSuccess(BusinessOrderDetailBean businessOrderDetailBean) {

    }

    @Override
    public void getBusinessOrderDetailFailed(String msg) {

    }

    @Override
    public void businessClickDeliverySuccess(String msg) {
        ToastUtil.showToast(msg);
        // A successful merchant delivery reloads page 1 the same way a delete does.
        smartLayout.autoRefresh();
    }

    @Override
    public void businessClickDeliveryFailed(String msg) {
        ToastUtil.showToast(msg);
    }


    //商户删除订单
    @Override
    public void deleteBusinessSuccess(String msg) {
        ToastUtil.showToast(msg);
        smartLayout.autoRefresh();
    }

    @Override
    public void deleteBusinessFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    //个人信息的订单数目
    @Override
    public void getPersonalInfoSuccess(PersonalBean personalBean) {
        // The count is stored in ConstantInfo.userOrderCount as well as shown.
        ConstantInfo.userOrderCount = personalBean.getData().getCount();
        tvOrderNum.setText(ConstantInfo.userOrderCount+ "单");
    }

    @Override
    public void getPersonalInfoFailed(String msg) {
    }



    //界面刷新接口 核心部分
    @Override
    public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
        // Switching tabs resets to page 1, clears the role's list and requests the new status
        // directly, without the refresh header. Because pageNum is 1, the success callback still
        // calls finishRefresh.
        switch (checkedId) {
            //已接单的请求
            case R.id.rb_have_receive:
                pageNum=1;
                if (ConstantInfo.userRole==2){
                    mDriverDataList.clear();
                    orderPresenter.getOrderList(pageNum, 10, 0);
                }else if(ConstantInfo.userRole==1){
                    mBusinessDataList.clear();
                    orderPresenter.getBusinessOrderList(pageNum, 10, "0,1");
                }

                break;
            case R.id.rb_done_order:
                pageNum=1;
                if (ConstantInfo.userRole==2){
                    mDriverDataList.clear();
                    orderPresenter.getOrderList(pageNum, 10, 1);
                }else if(ConstantInfo.userRole==1){
                    mBusinessDataList.clear();
                    orderPresenter.getBusinessOrderList(pageNum, 10, "2");
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 from the message screen selects the received tab and 102 the done tab, and
        // result 111 for request 110 reloads through autoRefresh; every other combination is
        // ignored.
        if (requestCode==99&&resultCode==100){
            rbHaveReceive.setChecked(true);
        }else if (requestCode==110&&resultCode==111){
            smartLayout.autoRefresh();
        }else if (requestCode==99&&resultCode==102){
            rbDoneOrder.setChecked(true);
        }

    }



}
