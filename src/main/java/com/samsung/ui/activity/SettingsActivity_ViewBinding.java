/*
 * Binds the settings screen's tab layout and view pager to SettingsActivity fields and fills its
 * five title strings from resources, after the base binding has done its own work. unbind clears
 * the two views and then hands off to the base unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.samsung.R;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no view given, lookups search the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.settingsTabLayout = Utils.findRequiredViewAsType(source, R.id.settingsTablayout, "field 'settingsTabLayout'", TabLayout.class);
    target.settingsViewPager = Utils.findRequiredViewAsType(source, R.id.settingsViewPager, "field 'settingsViewPager'", ViewPager.class);

    // The titles are read from the resources of the source view's context. They are plain strings,
    // so unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.settings_title);
    target.profileUpdateTitle = res.getString(R.string.profile_toolbar_title);
    target.permissionTitle = res.getString(R.string.permissionFragmentTitle);
    target.preferencesTitle = res.getString(R.string.preferencesFragmentTitle);
    target.languageTitle = res.getString(R.string.language_camera_fragmentTitle);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsTabLayout = null;
    target.settingsViewPager = null;

    super.unbind();
  }
}
