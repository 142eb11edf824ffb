// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.0.x (not served here):
// a container for one content view; pulling down at its top starts a refresh, pulling up at its
// bottom a load-more. No header, footer or animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading, autoPending, laidOut, dragged;
    private float downX, downY;
    private final int touchSlop;

    private final Runnable autoRun = new Runnable() {
        @Override
        public void run() {
            autoPending = false;
            startRefresh();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    // Runs after layout (callers set their listener after this call); ignored while busy.
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || autoPending) {
            return false;
        }
        autoPending = true;
        if (laidOut) {
            post(autoRun);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Only clears the flag, so a new pull can start at once; the library's finishRefresh also
        // plays the header's closing animation.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            if (autoPending) {
                post(autoRun);
            }
        }
    }

    private void startRefresh() {
        if (refreshListener != null && !refreshing && !loading) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    // Returns true once this gesture became a pull; the pull starts its refresh or load-more at once.
    private boolean track(MotionEvent ev) {
        // Only down and move are handled, so lifting the finger changes nothing here; the library
        // instead checks on release whether the pull went far enough, and springs back without
        // refreshing if it did not.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragged || refreshing || loading || Math.abs(dy) <= touchSlop
                        || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
                    break;
                }
                View content = getChildAt(0);
                if (dy > 0 && refreshListener != null && !content.canScrollVertically(-1)) {
                    dragged = true;
                    startRefresh();
                } else if (dy < 0 && loadmoreListener != null && !content.canScrollVertically(1)) {
                    dragged = true;
                    loading = true;
                    loadmoreListener.onLoadmore(this);
                }
                break;
        }
        return dragged;
    }
}
