/*
 * Copies the favourites list, its empty-state layout and the title string into FavoriteActivity's
 * fields. The base binding runs first, then the two lookups, then the string read. unbind, allowed
 * once, nulls the two view fields before the base class clears its own part.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds FavoriteActivity's list, its empty-state layout and the title string.
 */
public class FavoriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FavoriteActivity target;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class; the quoted text names the field in that message.
    target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoriteRecyclerView, "field 'favoriteRecyclerView'", RecyclerView.class);
    target.noFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.noFavoriteLayout, "field 'noFavoriteLayout'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.favorite_toolbar_title);
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second unbind throws. The title stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.favoriteRecyclerView = null;
    target.noFavoriteLayout = null;

    super.unbind();
  }
}
