/*
 * Binds the eight views of a StoreViewHolder by looking each id up in the row view: name,
 * distance, address, the opening-hours text and its row, the empty-hours text, and the directions
 * and call texts. unbind detaches the holder and nulls all eight fields.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class StoreListDetailedRecyclerAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private StoreListDetailedRecyclerAdapter.StoreViewHolder target;

  @UiThread
  public StoreListDetailedRecyclerAdapter$StoreViewHolder_ViewBinding(
      StoreListDetailedRecyclerAdapter.StoreViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from source or the view has another type.
    // The holder's click wiring, which runs after binding, can therefore rely on every field being
    // set.
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.storeNameTextView, "field 'storeNameTextView'", TextView.class);
    target.storeDistanceTextView = Utils.findRequiredViewAsType(source, R.id.storeDistanceTextView, "field 'storeDistanceTextView'", TextView.class);
    target.storeAddresTextView = Utils.findRequiredViewAsType(source, R.id.storeAddresTextView, "field 'storeAddresTextView'", TextView.class);
    target.storeOpenHoursTextView = Utils.findRequiredViewAsType(source, R.id.storeOpenHoursTextView, "field 'storeOpenHoursTextView'", TextView.class);
    // linearStoreOpenHours is bound as a LinearLayout, so the row layout must use that type for
    // this id.
    target.linearStoreOpenHours = Utils.findRequiredViewAsType(source, R.id.linearStoreOpenHours, "field 'linearStoreOpenHours'", LinearLayout.class);
    target.storeOpenHoursEmptyTextView = Utils.findRequiredViewAsType(source, R.id.storeOpenHoursEmptyTextView, "field 'storeOpenHoursEmptyTextView'", TextView.class);
    target.storeDirectionsText = Utils.findRequiredViewAsType(source, R.id.storeDirectionsText, "field 'storeDirectionsText'", TextView.class);
    target.callStoreText = Utils.findRequiredViewAsType(source, R.id.callStoreText, "field 'callStoreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListDetailedRecyclerAdapter.StoreViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeNameTextView = null;
    target.storeDistanceTextView = null;
    target.storeAddresTextView = null;
    target.storeOpenHoursTextView = null;
    target.linearStoreOpenHours = null;
    target.storeOpenHoursEmptyTextView = null;
    target.storeDirectionsText = null;
    target.callStoreText = null;
  }
}
