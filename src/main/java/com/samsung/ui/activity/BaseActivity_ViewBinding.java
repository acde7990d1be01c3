/*
 * Fills BaseActivity's optional toolbar view and its color and string fields, and releases the
 * view again on unbind. The one-argument constructor uses the window's decor view as the lookup
 * source. The two-argument constructor finds sworldToolbar by id and reads every resource through
 * the source view's context.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.view.SworldToolbar;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType gives null instead of throwing when the id is absent, matching
    // @Nullable on the field.
    target.sworldToolbar = Utils.findOptionalViewAsType(source, R.id.sworldToolbar, "field 'sworldToolbar'", SworldToolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color through the context, so themed colors follow the
    // activity's theme.
    target.alertDialogRedColor = ContextCompat.getColor(context, R.color.error_dialog_background);
    target.genericErrorText = res.getString(R.string.generic_error);
    target.alertTitle = res.getString(R.string.alert);
    target.networkErrorText = res.getString(R.string.network_error);
    target.unableToConnectServerText = res.getString(R.string.unable_to_connect_server);
    target.okText = res.getString(R.string.dialog_ok);
    target.retryText = res.getString(R.string.dialog_retry);
    target.needToBeMemberText = res.getString(R.string.need_to_be_a_member);
    target.loginText = res.getString(R.string.login);
    target.registerText = res.getString(R.string.register);
    target.sworld_force_text = res.getString(R.string.sworld_force_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is released; the color and string fields stay on the activity.
    target.sworldToolbar = null;
  }
}
