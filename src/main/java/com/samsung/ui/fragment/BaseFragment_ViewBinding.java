package com.samsung.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.view.SworldToolbar;

/**
 * Butter Knife binding for BaseFragment, the base of the fragment bindings.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookup: the field is null when the fragment's layout has no sworldToolbar.
    target.sworldToolbar = Utils.findOptionalViewAsType(source, R.id.sworldToolbar, "field 'sworldToolbar'", SworldToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sworldToolbar = null;
  }
}
