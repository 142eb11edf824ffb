/*
 * Connects the four view fields of an OrderAdapter.OrderViewHolder to children of its row, and
 * disconnects them on unbind. Each lookup in the constructor throws, naming the field, when the id
 * is absent or the view has another type. unbind nulls the same fields and then target, so calling
 * it twice throws.
 */
package com.valtabex.qq.driverplatform.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.ui.widget.MYListView;

public class OrderAdapter$OrderViewHolder_ViewBinding<T extends OrderAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlClickDetail = Utils.findRequiredViewAsType(source, R.id.rl_click_detail, "field 'rlClickDetail'", RelativeLayout.class);
    // The view under list_view_order must be a MYListView, or this lookup fails.
    target.listViewOrder = Utils.findRequiredViewAsType(source, R.id.list_view_order, "field 'listViewOrder'", MYListView.class);
    target.tvManyOrder = Utils.findRequiredViewAsType(source, R.id.tv_many_order, "field 'tvManyOrder'", TextView.class);
    target.ivDeleteOrder = Utils.findRequiredViewAsType(source, R.id.iv_delete_order, "field 'ivDeleteOrder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlClickDetail = null;
    target.listViewOrder = null;
    target.tvManyOrder = null;
    target.ivDeleteOrder = null;

    // Clearing target last lets the null check catch any repeated unbind.
    this.target = null;
  }
}
