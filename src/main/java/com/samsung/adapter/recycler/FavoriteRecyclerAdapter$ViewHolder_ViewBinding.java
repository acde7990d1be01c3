/*
 * Sets a favourite row holder's image and heart views and both heart drawables from the inflated
 * row, then nulls the two view fields on unbind. A lookup throws, naming the field, if its id is
 * missing or the view has a different type.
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

public class FavoriteRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteRecyclerAdapter.ViewHolder target;

  @UiThread
  public FavoriteRecyclerAdapter$ViewHolder_ViewBinding(FavoriteRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.favoriteImageView = Utils.findRequiredViewAsType(source, R.id.favoriteImageView, "field 'favoriteImageView'", ImageView.class);
    target.favoriteLikeImageView = Utils.findRequiredViewAsType(source, R.id.favoriteLikeImageView, "field 'favoriteLikeImageView'", ImageView.class);
    // The drawables are loaded through the row view's context.
    Context context = source.getContext();
    target.favoriteWhiteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white);
    target.favoriteRedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_active);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteRecyclerAdapter.ViewHolder target = this.target;
    // A null target shows unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteImageView = null;
    target.favoriteLikeImageView = null;
  }
}
