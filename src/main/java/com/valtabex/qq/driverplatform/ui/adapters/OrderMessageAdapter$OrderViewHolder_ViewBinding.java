/*
 * Fills the view-holder's widget fields with views looked up by id inside one inflated row, and
 * clears them again on unbind. The constructor stores the holder and assigns each of the seven
 * fields from the source view, cast to the expected widget type. unbind nulls the same fields and
 * then drops the holder, so the binding can be released only once.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class OrderMessageAdapter$OrderViewHolder_ViewBinding<T extends OrderMessageAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderMessageAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    // Kept so unbind can later reach the same holder and null its fields.
    this.target = target;

    target.llOrderClick = Utils.findRequiredViewAsType(source, R.id.ll_order_click, "field 'llOrderClick'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.rlReturnOrder = Utils.findRequiredViewAsType(source, R.id.rl_return_order, "field 'rlReturnOrder'", RelativeLayout.class);
    target.newOrderFlag = Utils.findRequiredViewAsType(source, R.id.new_order_flag, "field 'newOrderFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOrderClick = null;
    target.tvOrderType = null;
    target.tvTime = null;
    target.imgGoods = null;
    target.tvOrderNumber = null;
    target.rlReturnOrder = null;
    target.newOrderFlag = null;

    // Marks this binding as cleared and lets the holder be collected.
    this.target = null;
  }
}
