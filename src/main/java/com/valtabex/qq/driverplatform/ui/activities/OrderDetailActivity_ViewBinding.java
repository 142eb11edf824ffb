/*
 * Binds the order detail screen. Thirteen views become fields of the target, and five views send
 * clicks to one onViewClicked(View): back, the message icon, the address, contact buyer and the
 * delivery text. Two of these, delivery and detail_address, are both a field and a click source,
 * so each is found once and then cast instead of being looked up twice. unbind clears the fields
 * first, then detaches each of the five listeners, and then forgets the target.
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

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  private View viewBack;
  private View viewIvMessageFirst;
  private View viewDetailAddress;
  private View viewConnectBuyer;
  private View viewDelivery;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // findRequiredView returns a plain View, which then takes the listener. castView checks that
    // the same view is a TextView before it is stored. If the layout uses another type, castView
    // fails with the field description.
    view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'onViewClicked'");
    target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", TextView.class);
    viewDelivery = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so the target has to
        // branch on p0's id. A new clickable view needs a case there, plus a field here so unbind
        // can detach it.
        target.onViewClicked(p0);
      }
    });
    target.detailNamePhone = Utils.findRequiredViewAsType(source, R.id.detail_name_phone, "field 'detailNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_address, "field 'detailAddress' and method 'onViewClicked'");
    target.detailAddress = Utils.castView(view, R.id.detail_address, "field 'detailAddress'", TextView.class);
    viewDetailAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvDoneTime = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tvDoneTime'", TextView.class);
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // Views that only take clicks are found without a cast, since they are used only for
    // setOnClickListener.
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
    view = Utils.findRequiredView(source, R.id.connect_buyer, "method 'onViewClicked'");
    viewConnectBuyer = view;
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

    // Every field set in the constructor is nulled here, one line each. A field added above must
    // also be added to this list.
    target.ivStatusIcon = null;
    target.tvOrderStatus = null;
    target.delivery = null;
    target.detailNamePhone = null;
    target.detailAddress = null;
    target.tvDeliveryTime = null;
    target.goodsNum = null;
    target.tvPayPrice = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvDoneTime = null;
    target.recycleGoods = null;
    target.rlBottom = null;

    // Clearing the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvMessageFirst.setOnClickListener(null);
    viewIvMessageFirst = null;
    viewDetailAddress.setOnClickListener(null);
    viewDetailAddress = null;
    viewConnectBuyer.setOnClickListener(null);
    viewConnectBuyer = null;
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;

    // Clearing target last marks the binding as spent, and the guard at the top of unbind depends
    // on that.
    this.target = null;
  }
}
