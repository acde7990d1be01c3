/*
 * Binds the carousel offer row holder's image view, heart view and both heart drawables from the
 * inflated row; unbind later nulls only the two view fields. Each view lookup throws, naming the
 * field, when the id is missing or the view has another type.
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

public class CategorizedOffersRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategorizedOffersRecyclerAdapter.ViewHolder target;

  @UiThread
  public CategorizedOffersRecyclerAdapter$ViewHolder_ViewBinding(
      CategorizedOffersRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.offerImageView = Utils.findRequiredViewAsType(source, R.id.offerImageView, "field 'offerImageView'", ImageView.class);
    target.favoriteOfferImageView = Utils.findRequiredViewAsType(source, R.id.favoriteOfferImageView, "field 'favoriteOfferImageView'", ImageView.class);
    // Drawables are resolved from the source view's context.
    Context context = source.getContext();
    target.favoriteWhiteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white);
    target.favoriteRedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_active);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorizedOffersRecyclerAdapter.ViewHolder target = this.target;
    // A null target here means the bindings were cleared before, so a repeated unbind fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerImageView = null;
    target.favoriteOfferImageView = null;
  }
}
