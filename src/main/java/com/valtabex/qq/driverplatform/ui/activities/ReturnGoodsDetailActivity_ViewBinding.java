/*
 * Connects ReturnGoodsDetailActivity to its layout. The constructor looks up each annotated view
 * by id in the source view, stores it in the matching field of the target, and routes clicks on
 * the back image to onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class ReturnGoodsDetailActivity_ViewBinding<T extends ReturnGoodsDetailActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public ReturnGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the quoted text names the field in
    // that error.
    target.returnAllPrice = Utils.findRequiredViewAsType(source, R.id.return_all_price, "field 'returnAllPrice'", TextView.class);
    target.goodsRecycle = Utils.findRequiredViewAsType(source, R.id.goods_recycle, "field 'goodsRecycle'", RecyclerView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener drops taps that come in quick succession, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnAllPrice = null;
    target.goodsRecycle = null;
    target.tvReturnReason = null;
    target.tvReturnMoney = null;
    target.tvApplyTime = null;
    target.llAddPic = null;

    // The listener is cleared because it refers to target; otherwise the view would keep the
    // activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
