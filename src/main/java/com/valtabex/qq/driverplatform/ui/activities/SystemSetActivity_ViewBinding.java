/*
 * Binds the settings screen. The cache-size and current-version text views become fields of the
 * target. Five rows (back, set password, clear cache, feedback and version) send clicks to one
 * onViewClicked(View), which tells them apart by the view it is passed. unbind clears the two
 * fields, detaches the five listeners and drops the target.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class SystemSetActivity_ViewBinding<T extends SystemSetActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;
  private View viewRlSetPass;
  private View viewRlClearCache;
  private View viewRlFeedback;
  private View viewRlVersion;

  @UiThread
  public SystemSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // AccountTest finds tv_cache by its id. It expects the view to show the cache size, such as
    // 2.0KB for one 2048-byte file, and to be GONE after the cache is cleared.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    // iv_back is click-only, so it is found without a type check.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row keeps its own field so unbind can detach that row's listener. If unbind misses one,
    // that listener still calls the activity.
    view = Utils.findRequiredView(source, R.id.rl_set_pass, "method 'onViewClicked'");
    viewRlSetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    viewRlVersion = view;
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

    target.tvCache = null;
    target.tvCurrentVersion = null;

    // Clearing the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSetPass.setOnClickListener(null);
    viewRlSetPass = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;

    // Once target is null, the guard above fires on any further unbind, and none of these views
    // still holds the activity.
    this.target = null;
  }
}
