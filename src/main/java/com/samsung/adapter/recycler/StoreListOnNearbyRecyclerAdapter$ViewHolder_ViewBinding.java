/*
 * Wires a store row's three text views to the ViewHolder's fields and clears them again. The
 * constructor looks up each id under the given root view and assigns it, failing if a view is
 * missing or has the wrong type. unbind nulls the fields and may be called only once per binding.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class StoreListOnNearbyRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreListOnNearbyRecyclerAdapter.ViewHolder target;

  @UiThread
  public StoreListOnNearbyRecyclerAdapter$ViewHolder_ViewBinding(StoreListOnNearbyRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.storeCategoryTextView = Utils.findRequiredViewAsType(source, R.id.storeCategoryTextView, "field 'storeCategoryTextView'", TextView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.storeNameTextView, "field 'storeNameTextView'", TextView.class);
    target.storeDistanceTextView = Utils.findRequiredViewAsType(source, R.id.storeDistanceTextView, "field 'storeDistanceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListOnNearbyRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCategoryTextView = null;
    target.storeNameTextView = null;
    target.storeDistanceTextView = null;
  }
}
