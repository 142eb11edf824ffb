/*
 * Connects BusinessOrderDetailActivity's views: it stores eleven views in the activity's fields
 * and routes clicks on four views to onViewClicked. Two of the clickable views, connect_buyer and
 * delivery, are both stored as activity fields and given a listener, so each is looked up once and
 * then cast. back and iv_message_first get only a listener. unbind undoes all of this once, then
 * clears target.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class BusinessOrderDetailActivity_ViewBinding<T extends BusinessOrderDetailActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; the null check there rejects a second call.
   */
  protected T target;

  private View viewBack;
  private View viewConnectBuyer;
  private View viewDelivery;
  private View viewIvMessageFirst;

  @UiThread
  public BusinessOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.detailNamePhone = Utils.findRequiredViewAsType(source, R.id.detail_name_phone, "field 'detailNamePhone'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", TextView.class);
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    // One lookup serves both the field and the listener, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.connect_buyer, "field 'connectBuyer' and method 'onViewClicked'");
    target.connectBuyer = Utils.castView(view, R.id.connect_buyer, "field 'connectBuyer'", TextView.class);
    viewConnectBuyer = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'onViewClicked'");
    target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", TextView.class);
    viewDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings may sit between listener bindings, because each looks up its own id and
    // the order has no effect.
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // back has no activity field, so viewBack is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_first, "method 'onViewClicked'");
    viewIvMessageFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailNamePhone = null;
    target.tvOrderStatus = null;
    target.detailAddress = null;
    target.recycleGoods = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.goodsNum = null;
    // These two fields are nulled along with the others, while their listeners are removed below
    // through viewConnectBuyer and viewDelivery.
    target.connectBuyer = null;
    target.delivery = null;
    target.ivStatusIcon = null;
    target.rlBottom = null;

    // Clearing the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConnectBuyer.setOnClickListener(null);
    viewConnectBuyer = null;
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;
    viewIvMessageFirst.setOnClickListener(null);
    viewIvMessageFirst = null;

    // Cleared last, so any later unbind call fails the null check.
    this.target = null;
  }
}
