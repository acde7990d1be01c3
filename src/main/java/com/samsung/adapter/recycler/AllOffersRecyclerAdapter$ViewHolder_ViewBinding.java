/*
 * Fills an offer row holder's two image views and two heart drawables from the inflated row, and
 * clears the view fields on unbind. A missing or wrongly typed view makes the lookup throw with a
 * message naming the field.
 */
package com.samsung.adapter.recycler;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class AllOffersRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllOffersRecyclerAdapter.ViewHolder target;

  @UiThread
  public AllOffersRecyclerAdapter$ViewHolder_ViewBinding(AllOffersRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.offerImageView = Utils.findRequiredViewAsType(source, R.id.offerImageView, "field 'offerImageView'", ImageView.class);
    target.favoriteOfferImageView = Utils.findRequiredViewAsType(source, R.id.favoriteOfferImageView, "field 'favoriteOfferImageView'", ImageView.class);
    // Both heart drawables are loaded from the row view's own context.
    Context context = source.getContext();
    target.favoriteWhiteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white);
    target.favoriteRedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_active);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOffersRecyclerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerImageView = null;
    target.favoriteOfferImageView = null;
  }
}
