/*
 * Binding class for PreferencesFragment in ButterKnife's generated style. The constructor stores
 * the required RecyclerView and one resource string into the fragment's fields. unbind clears the
 * view field once; a second call throws.
 */
package com.samsung.ui.fragment.Settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class PreferencesFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the bindings as cleared.
   */
  private PreferencesFragment target;

  @UiThread
  public PreferencesFragment_ViewBinding(PreferencesFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the message names the field.
    target.customerInterestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.customerInterestsRecyclerView, "field 'customerInterestsRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once, at bind time, from the resources of the inflated view's context.
    target.preferencesUpdatedText = res.getString(R.string.preferences_updated);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferencesFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared; the string field keeps its value.
    target.customerInterestsRecyclerView = null;
  }
}
