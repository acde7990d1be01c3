/*
 * Binds the add-row tag text view of an AddViewHolder from its item view, and nulls that field on
 * unbind.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class ProfileProductRecyclerAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private ProfileProductRecyclerAdapter.AddViewHolder target;

  @UiThread
  public ProfileProductRecyclerAdapter$AddViewHolder_ViewBinding(
      ProfileProductRecyclerAdapter.AddViewHolder target, View source) {
    this.target = target;

    // Fails at once if tvAddProductTag is missing from the layout or is not a TextView.
    target.tvAddProductTag = Utils.findRequiredViewAsType(source, R.id.tvAddProductTag, "field 'tvAddProductTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileProductRecyclerAdapter.AddViewHolder target = this.target;
    // Throws on a second unbind, because the first one cleared target, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddProductTag = null;
  }
}
