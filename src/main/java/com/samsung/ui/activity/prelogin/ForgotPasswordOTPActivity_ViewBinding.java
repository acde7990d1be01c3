/*
 * Binds the OTP screen's layout, custom keyboard, six code-slot image views, the empty and filled
 * slot drawables, and the screen title. No click listeners are attached here, because input comes
 * through the keyboard's own listener, which the activity sets. The base binding runs first on
 * construction and last on unbind.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;
import com.samsung.ui.view.SworldKeyboard;

public class ForgotPasswordOTPActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordOTPActivity target;

  @UiThread
  public ForgotPasswordOTPActivity_ViewBinding(ForgotPasswordOTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordOTPActivity_ViewBinding(ForgotPasswordOTPActivity target, View source) {
    // Base fields, such as the toolbar, are bound before this class's lookups.
    super(target, source);

    this.target = target;

    target.forgotPasswordOTPMainLayout = Utils.findRequiredViewAsType(source, R.id.forgotPasswordOTPMainLayout, "field 'forgotPasswordOTPMainLayout'", RelativeLayout.class);
    target.sworldKeyboard = Utils.findRequiredViewAsType(source, R.id.sworldKeyboard, "field 'sworldKeyboard'", SworldKeyboard.class);
    // The order of the IDs sets the list's index order. showStars fills slots from index 0 upward,
    // so reordering these would change which slots light up first.
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.otpCodeOneImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.otpCodeTwoImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.otpCodeThreeImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.otpCodeFourImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.otpCodeFiveImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.otpCodeSixImageView, "field 'imageViews'", ImageView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the drawables from the root view's context, so each binding gets its
    // own drawable instances taken from the resources.
    target.emptyCharacterDrawable = ContextCompat.getDrawable(context, R.drawable.ic_otp_code_character_empty);
    target.filledCharacterDrawable = ContextCompat.getDrawable(context, R.drawable.ic_otp_code_character_filled);
    target.activityTitle = res.getString(R.string.activity_title_forgot_password);
  }

  @Override
  public void unbind() {
    ForgotPasswordOTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPasswordOTPMainLayout = null;
    target.sworldKeyboard = null;
    // Only views are cleared. The drawables and the title string stay on the activity after
    // unbind.
    target.imageViews = null;

    // Runs after this class's views are cleared, so the base fields are released last.
    super.unbind();
  }
}
