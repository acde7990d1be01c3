/*
 * Created by ButterKnife.bind in OfferCategoryRecyclerAdapter.ViewHolder, found through the
 * holder's binary name plus "_ViewBinding". It assigns two view fields when constructed and nulls
 * the same two on unbind.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Fills ViewHolder's icon and title views and clears them on unbind.
 */
public class OfferCategoryRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfferCategoryRecyclerAdapter.ViewHolder target;

  @UiThread
  public OfferCategoryRecyclerAdapter$ViewHolder_ViewBinding(OfferCategoryRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the tile lacks the id or holds a different view type, so the ImageView
    // and TextView types must match the layout.
    target.offerCategoryIconImageView = Utils.findRequiredViewAsType(source, R.id.offerCategoryIconImageView, "field 'offerCategoryIconImageView'", ImageView.class);
    target.offerCategoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.offerCategoryTitleTextView, "field 'offerCategoryTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is cleared before the view fields are.
    OfferCategoryRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // @CallSuper makes lint require overrides to call this method, so the fields still get
    // cleared.
    this.target = null;

    target.offerCategoryIconImageView = null;
    target.offerCategoryTitleTextView = null;
  }
}
