/*
 * Connects an OTPActivity's fields to views found under a root view, and adds debounced click
 * listeners on four of those views that all forward to the activity's single onClick. It also
 * loads two drawables and four strings from the root view's context. The base-class binding runs
 * first, so inherited fields are set before these. unbind undoes the view work in turn: it clears
 * the view fields, detaches the four listeners and then lets the base class clear its own fields.
 * A second unbind call throws.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;
import com.samsung.ui.view.SworldKeyboard;

public class OTPActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OTPActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View updatePhoneButtonView;
  private View resendOtpCodeLayoutView;
  private View rejectOTPLayoutView;
  private View wrongPhoneNumberLayoutView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    // The base binding is built first, so the base-class fields are already set when the lines
    // below run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of a different class, and
    // the quoted text names the field in that error.
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otpLayout, "field 'otpLayout'", RelativeLayout.class);
    target.changePhoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.changePhoneNumberLayout, "field 'changePhoneNumberLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.updatePhoneButton, "field 'updatePhoneButton' and method 'onClick'");
    target.updatePhoneButton = Utils.castView(view, R.id.updatePhoneButton, "field 'updatePhoneButton'", Button.class);
    updatePhoneButtonView = view;
    // The debouncing listener drops a click that comes right after an earlier one, so one quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which has to use the view's id to tell them
        // apart.
        target.onClick(p0);
      }
    });
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resendOtpCodeLayout, "field 'resendOtpCodeLayout' and method 'onClick'");
    target.resendOtpCodeLayout = Utils.castView(view, R.id.resendOtpCodeLayout, "field 'resendOtpCodeLayout'", RelativeLayout.class);
    resendOtpCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rejectOTPLayout, "field 'rejectOTPLayout' and method 'onClick'");
    target.rejectOTPLayout = Utils.castView(view, R.id.rejectOTPLayout, "field 'rejectOTPLayout'", RelativeLayout.class);
    rejectOTPLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrongPhoneNumberLayout, "field 'wrongPhoneNumberLayout' and method 'onClick'");
    target.wrongPhoneNumberLayout = Utils.castView(view, R.id.wrongPhoneNumberLayout, "field 'wrongPhoneNumberLayout'", RelativeLayout.class);
    wrongPhoneNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changePhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.changePhoneNumberEditText, "field 'changePhoneNumberEditText'", MaskedEditText.class);
    target.sworldKeyboard = Utils.findRequiredViewAsType(source, R.id.sworldKeyboard, "field 'sworldKeyboard'", SworldKeyboard.class);
    // The list order is the OTP digit order, so imageViews.get(0) is digit 1 and imageViews.get(5)
    // is digit 6.
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.optCodeCharacter1ImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.optCodeCharacter2ImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.optCodeCharacter3ImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.optCodeCharacter4ImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.optCodeCharacter5ImageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.optCodeCharacter6ImageView, "field 'imageViews'", ImageView.class));

    // Resources come from the root view's context, which here is the activity itself.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyCharacterDrawable = ContextCompat.getDrawable(context, R.drawable.ic_otp_code_character_empty);
    target.filledCharacterDrawable = ContextCompat.getDrawable(context, R.drawable.ic_otp_code_character_filled);
    target.activityTitle = res.getString(R.string.activity_title_otp);
    target.changePhoneTitle = res.getString(R.string.verify_changePhone_title);
    target.activation_code_resend = res.getString(R.string.activation_code_resend);
    target.alert_phone_empty = res.getString(R.string.alert_phone_empty);
  }

  @Override
  public void unbind() {
    OTPActivity target = this.target;
    // Guards against a second unbind, since the target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the drawables and strings stay on the activity.
    target.otpLayout = null;
    target.changePhoneNumberLayout = null;
    target.updatePhoneButton = null;
    target.phoneNumberTextView = null;
    target.resendOtpCodeLayout = null;
    target.rejectOTPLayout = null;
    target.wrongPhoneNumberLayout = null;
    target.changePhoneNumberEditText = null;
    target.sworldKeyboard = null;
    target.imageViews = null;

    // Detaching the listeners matters because each one captures the activity through
    // target.onClick.
    updatePhoneButtonView.setOnClickListener(null);
    updatePhoneButtonView = null;
    resendOtpCodeLayoutView.setOnClickListener(null);
    resendOtpCodeLayoutView = null;
    rejectOTPLayoutView.setOnClickListener(null);
    rejectOTPLayoutView = null;
    wrongPhoneNumberLayoutView.setOnClickListener(null);
    wrongPhoneNumberLayoutView = null;

    // The base class is cleared last, which reverses the order used in the constructor.
    super.unbind();
  }
}
