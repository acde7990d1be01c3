/*
 * Binds the category, name and distance text views of a StoreListOnMapRecyclerAdapter.ViewHolder
 * from its row view; unbind detaches the holder and nulls all three fields.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class StoreListOnMapRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreListOnMapRecyclerAdapter.ViewHolder target;

  @UiThread
  public StoreListOnMapRecyclerAdapter$ViewHolder_ViewBinding(
      StoreListOnMapRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not a TextView, so a row
    // layout lacking any of the three fails when the holder is created.
    target.storeCategoryTextView = Utils.findRequiredViewAsType(source, R.id.storeCategoryTextView, "field 'storeCategoryTextView'", TextView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.storeNameTextView, "field 'storeNameTextView'", TextView.class);
    target.storeDistanceTextView = Utils.findRequiredViewAsType(source, R.id.storeDistanceTextView, "field 'storeDistanceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListOnMapRecyclerAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCategoryTextView = null;
    target.storeNameTextView = null;
    target.storeDistanceTextView = null;
  }
}
