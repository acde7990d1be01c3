/*
 * Binds the login screen. The base binding runs first. Then the main layout, the phone and
 * password inputs and the remember-me switch are looked up. The login button and the two text
 * links are each found once, stored in the target, kept in this binding and given a listener that
 * forwards to target.onClick. Three strings are read last. unbind may run only once: it nulls
 * every view field, detaches the three listeners through the saved views, then calls the base
 * unbind.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;
import com.samsung.ui.view.SworldEditText;

/**
 * Binds LoginActivity's fields, its three click handlers and three strings.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginButtonView;

  private View forgotPasswordTextViewView;

  private View registerTextViewView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root; if the layout has not been set yet, the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loginActivityMainLayout = Utils.findRequiredViewAsType(source, R.id.loginActivityMainLayout, "field 'loginActivityMainLayout'", RelativeLayout.class);
    // The phone field is typed as MaskedEditText; a view of another class at this id makes the
    // lookup throw.
    target.phoneNumberSworldEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberSworldEditText, "field 'phoneNumberSworldEditText'", MaskedEditText.class);
    target.passwordSworldEditText = Utils.findRequiredViewAsType(source, R.id.passwordSworldEditText, "field 'passwordSworldEditText'", SworldEditText.class);
    target.rememberMeSwitch = Utils.findRequiredViewAsType(source, R.id.rememberMeSwitch, "field 'rememberMeSwitch'", SwitchCompat.class);
    // One lookup serves both the field and the click listener; the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onClick'");
    // One lookup feeds both the typed field and the listener; castView fails here if the view is
    // not a Button.
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // All three listeners forward to the same onClick(View), so LoginActivity must tell login,
    // forgot-password and register apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "field 'forgotPasswordTextView' and method 'onClick'");
    target.forgotPasswordTextView = Utils.castView(view, R.id.forgotPasswordTextView, "field 'forgotPasswordTextView'", TextView.class);
    forgotPasswordTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTextView, "field 'registerTextView' and method 'onClick'");
    target.registerTextView = Utils.castView(view, R.id.registerTextView, "field 'registerTextView'", TextView.class);
    registerTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings come from the root's context resources and are read only after every view lookup
    // has succeeded.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.infoEmptyText = res.getString(R.string.info_empty);
    target.newHereText = res.getString(R.string.new_here);
    target.registerInLoginText = res.getString(R.string.register_in_login);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws. The strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so a repeated unbind throws at the check instead of running on a
    // half-cleared target.
    this.target = null;

    target.loginActivityMainLayout = null;
    target.phoneNumberSworldEditText = null;
    target.passwordSworldEditText = null;
    target.rememberMeSwitch = null;
    target.loginButton = null;
    target.forgotPasswordTextView = null;
    target.registerTextView = null;

    // The saved views are needed here because the target's loginButton, forgotPasswordTextView and
    // registerTextView were nulled above.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordTextViewView.setOnClickListener(null);
    forgotPasswordTextViewView = null;
    registerTextViewView.setOnClickListener(null);
    registerTextViewView = null;

    // Runs last, so the base class clears its own bindings only after this class has released
    // everything it set.
    super.unbind();
  }
}
