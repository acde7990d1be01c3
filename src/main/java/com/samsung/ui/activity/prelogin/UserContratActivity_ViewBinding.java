/*
 * Binds the views, click handlers and string resources of UserContratActivity on top of the base
 * activity binding. The constructor looks up each view by id under the source view and assigns it
 * to the activity's fields. It attaches a debouncing listener to six clickable views, and every
 * one of them routes to the single OnClick method. Last, it copies six strings from resources into
 * fields. The six clickable views are also kept here so that unbind, which may run only once, can
 * detach their listeners.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;

public class UserContratActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a null value marks the bindings as cleared.
   */
  private UserContratActivity target;

  /**
   * Kept only so unbind can remove the listener; the other five View fields below serve the same
   * purpose.
   */
  private View kvkkSwitchView;

  private View privateSwitchView;

  private View informationSwitchView;

  private View continueButtonView;

  private View linearKvkkPermissionView;

  private View linearPrivacyPolicyView;

  @UiThread
  public UserContratActivity_ViewBinding(UserContratActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserContratActivity_ViewBinding(final UserContratActivity target, View source) {
    // The base binding sets up its own fields before this subclass binds.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has another type.
    target.kvkkMainLayout = Utils.findRequiredViewAsType(source, R.id.kvkkMainLayout, "field 'kvkkMainLayout'", LinearLayout.class);
    target.kvkkSwitchLayout = Utils.findRequiredViewAsType(source, R.id.kvkkSwitchLayout, "field 'kvkkSwitchLayout'", LinearLayout.class);
    // The switch is first fetched as a plain View because it is both a field and a click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.kvkkSwitch, "field 'kvkkSwitch' and method 'OnClick'");
    target.kvkkSwitch = Utils.castView(view, R.id.kvkkSwitch, "field 'kvkkSwitch'", SwitchCompat.class);
    kvkkSwitchView = view;
    // A debouncing listener ignores further clicks on any debouncing listener until the current
    // click has been handled, so rapid taps do not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same OnClick, which has to tell the views apart by id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateSwitch, "field 'privateSwitch' and method 'OnClick'");
    target.privateSwitch = Utils.castView(view, R.id.privateSwitch, "field 'privateSwitch'", SwitchCompat.class);
    privateSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.informationSwitch, "field 'informationSwitch' and method 'OnClick'");
    target.informationSwitch = Utils.castView(view, R.id.informationSwitch, "field 'informationSwitch'", SwitchCompat.class);
    informationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.kvkkPermissionTextView = Utils.findRequiredViewAsType(source, R.id.kvkkPermissionTextView, "field 'kvkkPermissionTextView'", TextView.class);
    target.privateTextView = Utils.findRequiredViewAsType(source, R.id.privateTextView, "field 'privateTextView'", TextView.class);
    target.privateAgreementText = Utils.findRequiredViewAsType(source, R.id.privateAgreementText, "field 'privateAgreementText'", TextView.class);
    target.kvkkPermissionAgreementText = Utils.findRequiredViewAsType(source, R.id.kvkkPermissionAgreementText, "field 'kvkkPermissionAgreementText'", TextView.class);
    target.informationTextView = Utils.findRequiredViewAsType(source, R.id.informationTextView, "field 'informationTextView'", TextView.class);
    target.kvkkView = Utils.findRequiredView(source, R.id.kvkkView, "field 'kvkkView'");
    target.privateView = Utils.findRequiredView(source, R.id.privateView, "field 'privateView'");
    // The continue button and both rows get no field on the activity; only their click listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'OnClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearKvkkPermission, "method 'OnClick'");
    linearKvkkPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPrivacyPolicy, "method 'OnClick'");
    linearPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    // Strings are read through the source view's context, so they follow its resource
    // configuration such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_kvkk);
    target.kvkk_ok_warning = res.getString(R.string.kvkk_ok_accept);
    target.private_ok_warning = res.getString(R.string.private_ok_accept);
    target.agreementsNews = res.getString(R.string.user_agreement_news);
    target.approvewNews = res.getString(R.string.approve_news);
    target.disApproveNews = res.getString(R.string.disapprove_news);
  }

  @Override
  public void unbind() {
    UserContratActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvkkMainLayout = null;
    target.kvkkSwitchLayout = null;
    target.kvkkSwitch = null;
    target.privateSwitch = null;
    target.informationSwitch = null;
    target.kvkkPermissionTextView = null;
    target.privateTextView = null;
    target.privateAgreementText = null;
    target.kvkkPermissionAgreementText = null;
    target.informationTextView = null;
    target.kvkkView = null;
    target.privateView = null;

    // Removing the listeners drops the references from the views back to the activity held by the
    // anonymous listener classes.
    kvkkSwitchView.setOnClickListener(null);
    kvkkSwitchView = null;
    privateSwitchView.setOnClickListener(null);
    privateSwitchView = null;
    informationSwitchView.setOnClickListener(null);
    informationSwitchView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    linearKvkkPermissionView.setOnClickListener(null);
    linearKvkkPermissionView = null;
    linearPrivacyPolicyView.setOnClickListener(null);
    linearPrivacyPolicyView = null;

    // The base binding is cleared last, after this subclass's own fields.
    super.unbind();
  }
}
