/*
 * Binds the password-change screen. The old, new and repeated password fields go onto the target.
 * The back image and the confirm button both send clicks to the same onViewClicked(View), which
 * gets the clicked view and must tell the two apart by its id. unbind nulls the three fields,
 * detaches both listeners and drops the target, which leaves the binding spent.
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

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View viewImgBack;
  private View viewBtnConfirm;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtInputOldPass = Utils.findRequiredViewAsType(source, R.id.edt_input_old_pass, "field 'edtInputOldPass'", EditText.class);
    target.edtInputNewPass = Utils.findRequiredViewAsType(source, R.id.edt_input_new_pass, "field 'edtInputNewPass'", EditText.class);
    target.edtConfirmNewPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_new_pass, "field 'edtConfirmNewPass'", EditText.class);
    // The local view is reused for each clickable lookup. Each view also gets its own field,
    // because unbind needs every one of them after view has moved on to the next.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, here img_back, passed on unchanged.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    // The field is read into a local, so the null check and the clearing below work on one value.
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInputOldPass = null;
    target.edtInputNewPass = null;
    target.edtConfirmNewPass = null;

    // Clearing the listeners drops their references to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
