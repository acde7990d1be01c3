/*
 * Binds the password-reset screen's layout, two custom password fields, save button and two
 * strings, and routes save taps to the activity's onClick. The base binding fills inherited fields
 * first. unbind clears this class's views, detaches the listener, and then calls the base unbind.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;
import com.samsung.ui.view.SworldEditText;

public class ForgotPasswordResetAcitivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordResetAcitivity target;

  private View saveButtonView;

  @UiThread
  public ForgotPasswordResetAcitivity_ViewBinding(ForgotPasswordResetAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordResetAcitivity_ViewBinding(final ForgotPasswordResetAcitivity target,
      View source) {
    // Inherited fields, such as the toolbar, are bound before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    target.forgotPasswordResetMainLayout = Utils.findRequiredViewAsType(source, R.id.forgotPasswordResetMainLayout, "field 'forgotPasswordResetMainLayout'", RelativeLayout.class);
    target.newPasswordSworldEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordSworldEditText, "field 'newPasswordSworldEditText'", SworldEditText.class);
    target.retypeNewPasswordSworldEditText = Utils.findRequiredViewAsType(source, R.id.retypeNewPasswordSworldEditText, "field 'retypeNewPasswordSworldEditText'", SworldEditText.class);
    // The button is kept in saveButtonView so that unbind can detach the listener after the
    // activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // Debouncing drops taps until the main thread's next loop pass, so a quick double tap runs
    // onClick, and its request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    // Both strings are read once, when binding happens. unbind leaves them on the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.change_new_password = res.getString(R.string.change_new_password);
    target.activityTitle = res.getString(R.string.activity_title_forgot_password_reset);
  }

  @Override
  public void unbind() {
    ForgotPasswordResetAcitivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPasswordResetMainLayout = null;
    target.newPasswordSworldEditText = null;
    target.retypeNewPasswordSworldEditText = null;
    target.saveButton = null;

    // Removing the listener releases its captured reference to the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    // Called last, so the base class's fields are released after this class's.
    super.unbind();
  }
}
