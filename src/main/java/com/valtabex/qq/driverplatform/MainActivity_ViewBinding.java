/*
 * Connects MainActivity's layout to the activity. The constructor looks up twelve views by id and
 * stores them in the activity's fields. It then attaches a click listener to six more views, and
 * every one of them forwards to the single onViewClicked handler. Each clickable view is also kept
 * in a private field so that unbind can later detach its listener. unbind may run at most once,
 * after the constructor: it nulls the activity's view fields, removes the listeners and finally
 * clears target.
 */
package com.valtabex.qq.driverplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.ui.widget.MutilRadioGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binding serve MainActivity or a subclass, since only the fields
 * and handler it declares are touched.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * These six views carry a click listener but are not stored on the activity, so these fields are
   * the only place unbind can reach them.
   */
  private View viewImgMyDrawer;
  private View viewIvMessageFirst;
  private View viewTvSystemSet;
  private View viewTvServiceCenter;
  private View viewTvMessagePrompt;
  private View viewBtnLoginExit;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the layout must contain every id bound here.
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout_drawer, "field 'drawer'", DrawerLayout.class);
    target.rbHaveReceive = Utils.findRequiredViewAsType(source, R.id.rb_have_receive, "field 'rbHaveReceive'", RadioButton.class);
    target.rbDoneOrder = Utils.findRequiredViewAsType(source, R.id.rb_done_order, "field 'rbDoneOrder'", RadioButton.class);
    target.rgMutil = Utils.findRequiredViewAsType(source, R.id.rg_mutil, "field 'rgMutil'", MutilRadioGroup.class);
    target.orderReceiveRecycle = Utils.findRequiredViewAsType(source, R.id.order_receive_recycle, "field 'orderReceiveRecycle'", RecyclerView.class);
    target.orderDoneRecycle = Utils.findRequiredViewAsType(source, R.id.order_done_recycle, "field 'orderDoneRecycle'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // Only a listener is bound here, with no activity field; the description string is what the
    // error reports if the view is missing.
    view = Utils.findRequiredView(source, R.id.img_my_drawer, "method 'onViewClicked'");
    viewImgMyDrawer = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this one handler, so onViewClicked must tell them apart by p0's id.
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
    view = Utils.findRequiredView(source, R.id.tv_system_set, "method 'onViewClicked'");
    viewTvSystemSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_center, "method 'onViewClicked'");
    viewTvServiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_prompt, "method 'onViewClicked'");
    viewTvMessagePrompt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_exit, "method 'onViewClicked'");
    viewBtnLoginExit = view;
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

    // Nulling the fields lets the views be collected while the activity object may still live on;
    // code reading these fields after unbind sees null.
    target.llPrompt = null;
    target.tvOrderNum = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserNum = null;
    target.drawer = null;
    target.rbHaveReceive = null;
    target.rbDoneOrder = null;
    target.rgMutil = null;
    target.orderReceiveRecycle = null;
    target.orderDoneRecycle = null;
    target.smartLayout = null;

    // Clearing the listeners drops their references to the activity.
    viewImgMyDrawer.setOnClickListener(null);
    viewImgMyDrawer = null;
    viewIvMessageFirst.setOnClickListener(null);
    viewIvMessageFirst = null;
    viewTvSystemSet.setOnClickListener(null);
    viewTvSystemSet = null;
    viewTvServiceCenter.setOnClickListener(null);
    viewTvServiceCenter = null;
    viewTvMessagePrompt.setOnClickListener(null);
    viewTvMessagePrompt = null;
    viewBtnLoginExit.setOnClickListener(null);
    viewBtnLoginExit = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
