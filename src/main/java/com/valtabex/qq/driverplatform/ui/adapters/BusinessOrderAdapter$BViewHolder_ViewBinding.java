/*
 * Binds twelve child views of an order-list row into the fields of a
 * BusinessOrderAdapter.BViewHolder, resolving each by resource id and checking the widget class
 * for eleven of them. unbind nulls the same twelve fields and then drops the target. Construction
 * must come before unbind, and only one unbind call can succeed, since a second one finds target
 * already null and throws IllegalStateException.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class BusinessOrderAdapter$BViewHolder_ViewBinding<T extends BusinessOrderAdapter.BViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessOrderAdapter$BViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlBottomDone = Utils.findRequiredViewAsType(source, R.id.rl_bottom_done, "field 'rlBottomDone'", RelativeLayout.class);
    // viewIndicator is declared as a plain View, so findRequiredView only checks that the id
    // exists and does no class check.
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_click_business, "field 'llClick'", LinearLayout.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderThingsNum = Utils.findRequiredViewAsType(source, R.id.order_things_num, "field 'orderThingsNum'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    // The nested picture list must be the support-library RecyclerView class, or this lookup
    // throws.
    target.recycleUserPic = Utils.findRequiredViewAsType(source, R.id.recycle_user_pic, "field 'recycleUserPic'", RecyclerView.class);
    target.userOrderLocation = Utils.findRequiredViewAsType(source, R.id.user_order_location, "field 'userOrderLocation'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one leaves this.target null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBottomDone = null;
    target.viewIndicator = null;
    target.llClick = null;
    target.orderTime = null;
    target.orderThingsNum = null;
    target.orderStatus = null;
    target.recycleUserPic = null;
    target.userOrderLocation = null;
    target.tvDelivery = null;
    target.tvContact = null;
    target.rlDelete = null;
    target.tvDeleteOrder = null;

    // Clearing the reference marks this binding as spent and stops it from holding on to the
    // holder.
    this.target = null;
  }
}
