/*
 * Binds the forgot-password screen's layout, masked phone field, send button and two strings, and
 * sends button taps to the activity's onClick. The base binding runs first in the constructor, and
 * its unbind runs last, so the base class's fields are set before this class's and are cleared
 * after them.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  private View sendLinkButtonView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    // Lets BaseActivity_ViewBinding fill the inherited fields, such as the toolbar, before this
    // class's lookups.
    super(target, source);

    this.target = target;

    View view;
    target.forgotPasswordMainLayout = Utils.findRequiredViewAsType(source, R.id.forgotPasswordMainLayout, "field 'forgotPasswordMainLayout'", RelativeLayout.class);
    // The button is looked up once and kept, because both the field and the click listener need
    // it.
    view = Utils.findRequiredView(source, R.id.sendLinkButton, "field 'sendLinkButton' and method 'onClick'");
    target.sendLinkButton = Utils.castView(view, R.id.sendLinkButton, "field 'sendLinkButton'", Button.class);
    sendLinkButtonView = view;
    // The debouncing listener drops extra taps until the main thread's next loop pass, so one
    // double tap sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Bound after the button. Any missing view stops binding with an IllegalStateException.
    target.phoneNumberSworldEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberSworldEditText, "field 'phoneNumberSworldEditText'", MaskedEditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_forgot_password);
    target.phoneNumberNotFoundText = res.getString(R.string.phone_number_not_found);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPasswordMainLayout = null;
    target.sendLinkButton = null;
    target.phoneNumberSworldEditText = null;

    // Detaching the listener releases its captured reference to the activity.
    sendLinkButtonView.setOnClickListener(null);
    sendLinkButtonView = null;

    // Called last, so the base fields stay set until this class's cleanup is done.
    super.unbind();
  }
}
