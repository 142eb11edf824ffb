/*
 * Shows a paged list of messages in two tabs, order messages and notices, with the starting tab
 * taken from the intent and later tabs switched with a radio group. A pull-down refresh and a tab
 * change both reset the page to 1, clear the shared list and ask MessagePresenter for data. The
 * request method and its arguments are picked from ConstantInfo.userRole and the checked tab. The
 * presenter answers through getMessageDataSuccess or getMessageDataFailed, which close the refresh
 * indicator; on success they append the received items to the list and hand it to the adapter.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.base.BaseActivity;
import com.valtabex.qq.driverplatform.constants.ConstantInfo;
import com.valtabex.qq.driverplatform.service.model.NoticeBean;
import com.valtabex.qq.driverplatform.service.presenter.MessagePresenter;
import com.valtabex.qq.driverplatform.service.view.MessageView;
import com.valtabex.qq.driverplatform.ui.adapters.OrderMessageAdapter;
import com.valtabex.qq.driverplatform.ui.widget.MutilRadioGroup;
import com.valtabex.qq.driverplatform.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements MutilRadioGroup.OnCheckedChangeListener, MessageView {
    @BindView(R.id.rb_order_message)
    RadioButton rbOrderMessage;
    @BindView(R.id.rb_notice_message)
    RadioButton rbNoticeMessage;
    @BindView(R.id.rg_mutil)
    MutilRadioGroup rgMutil;
    @BindView(R.id.order_message_recycle)
    RecyclerView orderMessageRecycle;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    private OrderMessageAdapter orderMessageAdapter;
    private MessagePresenter messagePresenter;
    /**
     * Page requested next; it is reset to 1 before each request, and the callbacks use it to pick
     * which indicator to close: 1 closes the pull-down refresh, any other value closes the
     * load-more indicator.
     */
    private int pageNum = 1;
    /**
     * Items shown by the adapter; cleared before each request and appended to on each success, so
     * a reply that follows a clear replaces the earlier content.
     */
    private List<NoticeBean.DataBean.ListBean> mMessageList;
    /**
     * Total page count taken from the last successful reply.
     */
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mMessageList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderMessageRecycle.setLayoutManager(layoutManager);
        orderMessageAdapter = new OrderMessageAdapter(this);
        orderMessageRecycle.setAdapter(orderMessageAdapter);
        if (getIntent() != null) {
            String messageType = getIntent().getStringExtra("messageType");
            // Any value other than "notice", including a missing extra, selects the order tab.
            if ("notice".equals(messageType)) {
                rbNoticeMessage.setChecked(true);
            } else {
                rbOrderMessage.setChecked(true);
            }
        }
        messagePresenter = new MessagePresenter(this);
        messagePresenter.onCreate();
        messagePresenter.attachView(this);
        // The tab is checked above before this listener is attached, so the initial selection
        // sends no request; the initial load is left to the refresh set up below.
        rgMutil.setOnCheckedChangeListener(this);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always reloads from the first page; roles other than 1 and 2 send no
                // request and leave the list untouched.
                pageNum = 1;
                if (ConstantInfo.userRole == 2) {
                    mMessageList.clear();
                    if (rbOrderMessage.isChecked()) {
                        //配送员发送的所有消息
                        messagePresenter.getAllMessageData(pageNum, 10, 1);
                    } else {
                        //配送员接受的通知类消息
                        messagePresenter.getMessageData(pageNum, 10, 0, 1);
                    }
                } else if (ConstantInfo.userRole == 1) {
                    mMessageList.clear();
                    if (rbOrderMessage.isChecked()) {
                        messagePresenter.getMessageData(pageNum, 10, 3, 2);
                    } else {
                        messagePresenter.getMessageData(pageNum, 10, 0, 2);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter, so a late answer no longer reaches this finished screen.
        messagePresenter.onStop();
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_order_message:
                //1，消息类型（1，新订单，2，通知类型）
                pageNum = 1;
                // Switching tabs discards the other tab's items before asking for the new tab,
                // using the same arguments the refresh uses for this role.
                mMessageList.clear();
                if (ConstantInfo.userRole == 2) {
                    messagePresenter.getAllMessageData(pageNum, 10, 1);
                } else if (ConstantInfo.userRole == 1) {
                    messagePresenter.getMessageData(pageNum, 10, 3, 2);
                }
                break;
            case R.id.rb_notice_message:
                pageNum = 1;
                mMessageList.clear();
                if (ConstantInfo.userRole == 2) {
                    messagePresenter.getMessageData(pageNum, 10, 0, 1);
                } else if (ConstantInfo.userRole == 1) {
                    messagePresenter.getMessageData(pageNum, 10, 0, 2);
                }
                break;
        }
    }

    /**
     * Left empty: loading here is shown by the refresh layout, which the result callbacks close.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMessageDataSuccess(NoticeBean noticeBean) {
        // onDestroy stops the presenter before the bindings are cleared, so no response reaches
        // the views after that.
        if (smartLayout != null) {
            if (pageNum == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        totalPage = noticeBean.getData().getTotalPage();
        // The prompt depends on the unfiltered reply: it shows only when the server sent no items
        // at all.
        if (noticeBean.getData().getList().size() == 0) {
            llPrompt.setVisibility(View.VISIBLE);
        } else {
            llPrompt.setVisibility(View.GONE);
        }
        if (ConstantInfo.userRole == 2) {//判断是点击了新订单还是通知类型消息
            if (rbOrderMessage.isChecked()) {
                //0，其他；1，派单消息；2，抢单消息; 返回1和2的消息给用户
                for (int i = 0; i < noticeBean.getData().getList().size(); i++) {
                    // Keeps only types 1 and 2; for example, a reply with types 0, 1 and 2 adds
                    // two items.
                    if (noticeBean.getData().getList().get(i).getType() == 1 || noticeBean.getData().getList().get(i).getType() == 2) {
                        mMessageList.add(noticeBean.getData().getList().get(i));
                    }
                }
            } else {
                mMessageList.addAll(noticeBean.getData().getList());
            }
        } else {
            mMessageList.addAll(noticeBean.getData().getList());
        }
        // The whole accumulated list is passed each time, not just the new items.
        orderMessageAdapter.setData(mMessageList);

    }

    @Override
    public void getMessageDataFailed(String msg) {
        // Closes the same indicator as the success path; mMessageList stays as it was cleared
        // before the request, and the server's message is shown.
        if (smartLayout != null) {
            if (pageNum == 1) {
                smartLayout.finishRefresh();
            } else {
                smartLayout.finishLoadmore();
            }
        }
        ToastUtil.showToast(msg);
    }
}
