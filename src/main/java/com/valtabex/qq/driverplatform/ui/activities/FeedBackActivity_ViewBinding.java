/*
 * Connects FeedBackActivity's single text field to edtFeedback and routes clicks on img_back and
 * tv_commit_feedback to onViewClicked. unbind clears the field, then both listeners, then target,
 * and throws if run a second time.
 */
package com.valtabex.qq.driverplatform.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.driverplatform.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View viewImgBack;
  private View viewTvCommitFeedback;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout id edt_feedback_one feeds the field edtFeedback, so renaming either side breaks
    // this lookup at bind time.
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback_one, "field 'edtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same handler, which must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_feedback, "method 'onViewClicked'");
    viewTvCommitFeedback = view;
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

    target.edtFeedback = null;

    // Clearing the listeners drops their references to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvCommitFeedback.setOnClickListener(null);
    viewTvCommitFeedback = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
