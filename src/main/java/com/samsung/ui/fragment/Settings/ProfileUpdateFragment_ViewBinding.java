/*
 * Binds the views, click handlers and resources of a ProfileUpdateFragment layout onto that
 * fragment's fields using Butter Knife's helper methods, and later undoes the view and listener
 * bindings. The constructor runs once against the inflated source view. It fills the target's view
 * fields, routes clicks from seven views to the target's single onClick, and loads colors,
 * drawables and strings from the source view's context. The seven clickable views are kept in this
 * object's fields so unbind can detach their listeners. unbind may be called only once after
 * construction, and it calls the base binding's unbind last.
 */
package com.samsung.ui.fragment.Settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.fragment.BaseFragment_ViewBinding;
import com.samsung.ui.view.SworldProfileEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileUpdateFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProfileUpdateFragment target;

  /**
   * Clickable views are stored so unbind can remove their click listeners. The last three of them
   * have no matching field on the target, so this binding holds the only reference to them.
   */
  private View viewProfileImage;

  private View viewBirthdayLayout;

  private View viewMaleImage;

  private View viewFemaleImage;

  private View viewMaritalLayout;

  private View viewCityLayout;

  private View viewCountyLayout;

  @UiThread
  public ProfileUpdateFragment_ViewBinding(final ProfileUpdateFragment target, View source) {
    // Lets the base binding bind its own members before this class fills the profile-specific
    // ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout and puts the quoted
    // description in its message, so a layout missing any of these views fails here rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView' and method 'onClick'");
    // castView checks that the found view is a CircleImageView and fails with the field
    // description if it is not.
    target.profileImageView = Utils.castView(view, R.id.profileImageView, "field 'profileImageView'", CircleImageView.class);
    viewProfileImage = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onClick, so the fragment must tell
        // them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that only
    // need a field and no listener.
    target.nameSworld = Utils.findRequiredViewAsType(source, R.id.nameSworldProfileEditText, "field 'nameSworld'", SworldProfileEditText.class);
    target.lastNameSworld = Utils.findRequiredViewAsType(source, R.id.lastNameSworldProfileEditText, "field 'lastNameSworld'", SworldProfileEditText.class);
    target.emailSworld = Utils.findRequiredViewAsType(source, R.id.emailSworldProfileEditText, "field 'emailSworld'", SworldProfileEditText.class);
    target.phoneSworld = Utils.findRequiredViewAsType(source, R.id.phoneSworldProfileEditText, "field 'phoneSworld'", SworldProfileEditText.class);
    target.etAddCustomerAddress = Utils.findRequiredViewAsType(source, R.id.etAddCustomerAddress, "field 'etAddCustomerAddress'", EditText.class);
    target.maritalTypeSworld = Utils.findRequiredViewAsType(source, R.id.maritalSworldProfileText, "field 'maritalTypeSworld'", TextView.class);
    target.cityNameSworld = Utils.findRequiredViewAsType(source, R.id.cityTextview, "field 'cityNameSworld'", TextView.class);
    target.countyNameSworld = Utils.findRequiredViewAsType(source, R.id.countyTextview, "field 'countyNameSworld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthdayLayout, "field 'birthdayLayout' and method 'onClick'");
    target.birthdayLayout = Utils.castView(view, R.id.birthdayLayout, "field 'birthdayLayout'", RelativeLayout.class);
    viewBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.birthdayTextView = Utils.findRequiredViewAsType(source, R.id.birthdayTextView, "field 'birthdayTextView'", TextView.class);
    target.profileFragmentLayout = Utils.findRequiredViewAsType(source, R.id.profileFragment, "field 'profileFragmentLayout'", LinearLayout.class);
    target.profileGuideImageView = Utils.findRequiredViewAsType(source, R.id.profileGuideImageView, "field 'profileGuideImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.maleProfileImageView, "field 'maleImageView' and method 'onClick'");
    target.maleImageView = Utils.castView(view, R.id.maleProfileImageView, "field 'maleImageView'", ImageView.class);
    viewMaleImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleProfileImageView, "field 'femaleImageView' and method 'onClick'");
    target.femaleImageView = Utils.castView(view, R.id.femaleProfileImageView, "field 'femaleImageView'", ImageView.class);
    viewFemaleImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three layouts only get a click handler; the target keeps no field for them.
    view = Utils.findRequiredView(source, R.id.maritalProfileLayout, "method 'onClick'");
    viewMaritalLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityProfileLayout, "method 'onClick'");
    viewCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countyProfileLayout, "method 'onClick'");
    viewCountyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resources are read once, at bind time, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.yellowColor = ContextCompat.getColor(context, R.color.main_yellow);
    target.maleSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_male_selected);
    target.maleUnselectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_male_unselected);
    target.femaleSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_female_selected);
    target.femaleUnselectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_female_unselected);
    target.profileNameTitle = res.getString(R.string.profileName_title);
    target.profileLastNameTitle = res.getString(R.string.profileLastName_title);
    target.profileEmailTitle = res.getString(R.string.profileEmail_title);
    target.profilePhoneTitle = res.getString(R.string.profilePhone_title);
    target.profileBirthdayTitle = res.getString(R.string.profileBirthday_title);
    target.profilePasswordTitle = res.getString(R.string.profilePassword_title);
    target.chooseText = res.getString(R.string.choose);
    target.profileUpdatedText = res.getString(R.string.profile_updated);
    target.profileImageUpdatedText = res.getString(R.string.profile_image_updated);
  }

  @Override
  public void unbind() {
    ProfileUpdateFragment target = this.target;
    // A second unbind finds the target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the steps below means the binding counts as unbound even if a
    // later step throws.
    this.target = null;

    // After this, the fragment no longer holds references to the bound views.
    target.profileImageView = null;
    target.nameSworld = null;
    target.lastNameSworld = null;
    target.emailSworld = null;
    target.phoneSworld = null;
    target.etAddCustomerAddress = null;
    target.maritalTypeSworld = null;
    target.cityNameSworld = null;
    target.countyNameSworld = null;
    target.birthdayLayout = null;
    target.birthdayTextView = null;
    target.profileFragmentLayout = null;
    target.profileGuideImageView = null;
    target.maleImageView = null;
    target.femaleImageView = null;

    // Removing each listener breaks the link from the view back to the fragment, which each
    // anonymous listener captured as target.
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewBirthdayLayout.setOnClickListener(null);
    viewBirthdayLayout = null;
    viewMaleImage.setOnClickListener(null);
    viewMaleImage = null;
    viewFemaleImage.setOnClickListener(null);
    viewFemaleImage = null;
    viewMaritalLayout.setOnClickListener(null);
    viewMaritalLayout = null;
    viewCityLayout.setOnClickListener(null);
    viewCityLayout = null;
    viewCountyLayout.setOnClickListener(null);
    viewCountyLayout = null;

    // Base cleanup runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
