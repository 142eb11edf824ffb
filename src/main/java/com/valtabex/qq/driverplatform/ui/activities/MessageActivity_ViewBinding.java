/*
 * Connects MessageActivity's view fields and its back button to views found under a source view,
 * and releases them in unbind. The constructor fills each field and attaches a click listener that
 * calls onViewClicked. unbind nulls the fields, detaches the listener and clears the target, so it
 * may run only once.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;
import com.valtabex.qq.driverplatform.ui.widget.MutilRadioGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131230846;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the field in the message.
    target.rbOrderMessage = Utils.findRequiredViewAsType(source, R.id.rb_order_message, "field 'rbOrderMessage'", RadioButton.class);
    target.rbNoticeMessage = Utils.findRequiredViewAsType(source, R.id.rb_notice_message, "field 'rbNoticeMessage'", RadioButton.class);
    target.rgMutil = Utils.findRequiredViewAsType(source, R.id.rg_mutil, "field 'rgMutil'", MutilRadioGroup.class);
    target.orderMessageRecycle = Utils.findRequiredViewAsType(source, R.id.order_message_recycle, "field 'orderMessageRecycle'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131230846 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted,
    // so fast double taps call onViewClicked once.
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
    // A second unbind throws, since the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbOrderMessage = null;
    target.rbNoticeMessage = null;
    target.rgMutil = null;
    target.orderMessageRecycle = null;
    target.smartLayout = null;
    target.llPrompt = null;

    view2131230846.setOnClickListener(null);
    view2131230846 = null;

    this.target = null;
  }
}
