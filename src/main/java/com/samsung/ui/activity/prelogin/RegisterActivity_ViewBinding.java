/*
 * Fills RegisterActivity's view fields from a layout, attaches click listeners and loads its
 * colours, drawables and strings, then clears all of these again on unbind. The constructor finds
 * each required view by id, stores it in the activity's field, and sends clicks on the birthday
 * row, the two gender images and the continue button to the activity's single onClick method.
 * Resources come from the context of the root view being searched. An instance is built once,
 * while the activity is being set up, and unbind may run only once after that.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;
import com.samsung.ui.view.SworldEditText;

/**
 * BaseActivity_ViewBinding handles the fields RegisterActivity inherits; this class handles only
 * the fields RegisterActivity declares itself.
 */
public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings have already
   * been cleared.
   */
  private RegisterActivity target;

  /**
   * These four views are kept only so that unbind can remove the click listeners the constructor
   * attached.
   */
  private View birthdayLayoutClickView;
  private View maleImageViewClickView;
  private View femaleImageViewClickView;
  private View continueRegisterButtonClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Passes the window's decor view as the root, so every id lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The superclass binds the inherited fields before this constructor binds the activity's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws, with the quoted field description in the message, if the id is
    // missing from the layout or the view has the wrong class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.register_scroll, "field 'scrollView'", ScrollView.class);
    target.registerMainLayout = Utils.findRequiredViewAsType(source, R.id.registerMainLayout, "field 'registerMainLayout'", RelativeLayout.class);
    target.firstnameSworldEditText = Utils.findRequiredViewAsType(source, R.id.firstnameSworldEditText, "field 'firstnameSworldEditText'", SworldEditText.class);
    target.lastnameSworldEditText = Utils.findRequiredViewAsType(source, R.id.lastnameSworldEditText, "field 'lastnameSworldEditText'", SworldEditText.class);
    target.emailSworldEditText = Utils.findRequiredViewAsType(source, R.id.emailSworldEditText, "field 'emailSworldEditText'", SworldEditText.class);
    target.passwordSworldEditText = Utils.findRequiredViewAsType(source, R.id.passwordSworldEditText, "field 'passwordSworldEditText'", SworldEditText.class);
    // This view is cast to MaskedEditText, so the activity field must accept that type even though
    // its name matches the SworldEditText fields.
    target.phoneNumberSworldEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberSworldEditText, "field 'phoneNumberSworldEditText'", MaskedEditText.class);
    // Lookup and cast are separate steps so that the uncast view can be kept in
    // birthdayLayoutClickView and given the listener.
    view = Utils.findRequiredView(source, R.id.birthdayLayout, "field 'birthdayLayout' and method 'onClick'");
    target.birthdayLayout = Utils.castView(view, R.id.birthdayLayout, "field 'birthdayLayout'", RelativeLayout.class);
    birthdayLayoutClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity must tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    target.birthdayTextView = Utils.findRequiredViewAsType(source, R.id.birthdayTextView, "field 'birthdayTextView'", TextView.class);
    target.birthdayWarningIconImageView = Utils.findRequiredViewAsType(source, R.id.birthdayWarningIconImageView, "field 'birthdayWarningIconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.maleImageView, "field 'maleImageView' and method 'onClick'");
    target.maleImageView = Utils.castView(view, R.id.maleImageView, "field 'maleImageView'", ImageView.class);
    maleImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleImageView, "field 'femaleImageView' and method 'onClick'");
    target.femaleImageView = Utils.castView(view, R.id.femaleImageView, "field 'femaleImageView'", ImageView.class);
    femaleImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueRegisterButton, "field 'continueRegisterButton' and method 'onClick'");
    target.continueRegisterButton = Utils.castView(view, R.id.continueRegisterButton, "field 'continueRegisterButton'", Button.class);
    continueRegisterButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The resources are resolved once, at bind time, from the context of the source view; they are
    // not re-read when the configuration changes.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat hides the API-level differences in colour and drawable lookup, such as
    // theme-aware versus older calls.
    target.yellowColor = ContextCompat.getColor(context, R.color.main_yellow);
    target.maleSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_male_selected);
    target.maleUnselectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_male_unselected);
    target.femaleSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_female_selected);
    target.femaleUnselectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_female_unselected);
    target.activityTitle = res.getString(R.string.activity_title_register);
    target.chooseText = res.getString(R.string.choose);
    target.dateOfBirthHintText = res.getString(R.string.hint_date_of_birth);
    target.kvkkPart1Text = res.getString(R.string.kvkk_in_register_part_1);
    target.kvkkPart2Text = res.getString(R.string.kvkk_in_register_part_2);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws here instead of failing on the fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so any later unbind call is detected by the
    // check above.
    this.target = null;

    target.scrollView = null;
    target.registerMainLayout = null;
    target.firstnameSworldEditText = null;
    target.lastnameSworldEditText = null;
    target.emailSworldEditText = null;
    target.passwordSworldEditText = null;
    target.phoneNumberSworldEditText = null;
    target.birthdayLayout = null;
    target.birthdayTextView = null;
    target.birthdayWarningIconImageView = null;
    target.maleImageView = null;
    target.femaleImageView = null;
    target.continueRegisterButton = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    birthdayLayoutClickView.setOnClickListener(null);
    birthdayLayoutClickView = null;
    maleImageViewClickView.setOnClickListener(null);
    maleImageViewClickView = null;
    femaleImageViewClickView.setOnClickListener(null);
    femaleImageViewClickView = null;
    continueRegisterButtonClickView.setOnClickListener(null);
    continueRegisterButtonClickView = null;

    // The superclass runs last and clears the inherited bindings only after this class has
    // released its own.
    super.unbind();
  }
}
