/*
 * Binds MainActivity's bottom navigation bar and reads the profile title and the dialog OK label.
 * The base binding runs first, then the lookup, then the string reads. unbind, allowed once, nulls
 * the bar before the base class clears its part.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.samsung.R;

/**
 * Binds MainActivity's bottom navigation bar and two strings.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails with IllegalStateException if the layout's view at this id is not a
    // BottomNavigationViewEx.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationViewEx.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.profileTitle = res.getString(R.string.bottom_menu_profile);
    // Both strings come from the resources of the root's context at bind time.
    target.dialog_ok = res.getString(R.string.dialog_ok);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws. The strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;

    super.unbind();
  }
}
