/*
 * Binds LoginActivity's layout to the activity. The constructor finds the phone and password
 * fields and stores them on the target, and it sends clicks on the login view to onViewClicked.
 * unbind undoes all of this. The constructor searches source, so the layout must already be in it,
 * and each binding can be unbound only once.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewTvLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view is not an EditText, the lookup fails and its
    // error message uses the description string.
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputPass = Utils.findRequiredViewAsType(source, R.id.et_input_pass, "field 'etInputPass'", EditText.class);
    // The login view is click-only, so it is found without a type check. It is kept in viewTvLogin
    // so unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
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
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputPhone = null;
    target.etInputPass = null;

    // Clearing the listeners drops their references to the activity.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;

    this.target = null;
  }
}
