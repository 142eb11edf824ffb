/*
 * Drives the message screen's requests. onCreate must run before any fetch, to create the
 * DataManager and the subscription container, and attachView must supply the MessageView. Both
 * fetch methods pass their Observable to load. load runs it on the io scheduler, keeps the last
 * NoticeBean emitted and, on completion, reports success or the server message to the view on the
 * main thread. onStop cancels pending requests and detaches the view.
 */
package com.valtabex.qq.driverplatform.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.driverplatform.base.BasePresenter;
import com.valtabex.qq.driverplatform.base.BaseView;
import com.valtabex.qq.driverplatform.service.manager.DataManager;
import com.valtabex.qq.driverplatform.service.model.NoticeBean;
import com.valtabex.qq.driverplatform.service.view.MessageView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 消息页的 Presenter：请求消息列表，完成时按 code 200 回调 MessageView
 */
public class MessagePresenter implements BasePresenter {
    private Context mContext;
    /**
     * Collects the subscription of every request, so onStop can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;
    private MessageView messageView;
    private DataManager dataManager;
    /**
     * Shared across requests: onNext writes it and onCompleted reads it.
     */
    private NoticeBean mNoticeBean;

    public MessagePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        messageView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any view that is not a MessageView.
        messageView = (MessageView) view;
    }

    /**
     * 按类型取消息
     */
    public void getMessageData(int pageNum, int pageSize, int type, int client) {
        load(dataManager.getMessageData(pageNum, pageSize, type, client));
    }

    /**
     * 取该端全部消息
     */
    public void getAllMessageData(int pageNum, int pageSize, int client) {
        load(dataManager.getAllMessageData(pageNum, pageSize, client));
    }

    private void load(Observable<NoticeBean> observable) {
        // Work runs on the io scheduler and callbacks run on the main thread, so the view is
        // touched only on the UI thread.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NoticeBean>() {
            @Override
            public void onCompleted() {
                // Nothing is reported when no bean has arrived.
                if (mNoticeBean != null) {
                    if (mNoticeBean.getCode() == 200) {
                        messageView.getMessageDataSuccess(mNoticeBean);
                    } else {
                        messageView.getMessageDataFailed(mNoticeBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged and the view gets neither callback, because onCompleted
                // never follows onError.
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(NoticeBean noticeBean) {
                mNoticeBean = noticeBean;
            }
        }));
    }
}
