/*
 * Wires the views and drawables of one hot-and-fresh offer row holder from its inflated row. The
 * constructor looks up four child views by id and stores them straight into the holder's fields,
 * then loads the two heart drawables from the row's context. unbind works only once, and a second
 * call throws. The adapter's bind step reads these fields, so this wiring must finish before any
 * row is bound.
 */
package com.samsung.adapter.recycler;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class HotFreshRecyclerAdapter$HotFreshViewHolder_ViewBinding implements Unbinder {
  private HotFreshRecyclerAdapter.HotFreshViewHolder target;

  @UiThread
  public HotFreshRecyclerAdapter$HotFreshViewHolder_ViewBinding(
      HotFreshRecyclerAdapter.HotFreshViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is not of the
    // given class, so dropping or retyping one of these views in the layout fails when the holder
    // is created, not when it is bound.
    target.hotFreshImageView = Utils.findRequiredViewAsType(source, R.id.hotFreshImageView, "field 'hotFreshImageView'", ImageView.class);
    target.favoriteImageView = Utils.findRequiredViewAsType(source, R.id.favoriteImageView, "field 'favoriteImageView'", ImageView.class);
    target.hotFreshTitleTextView = Utils.findRequiredViewAsType(source, R.id.hotFreshTitleTextView, "field 'hotFreshTitleTextView'", TextView.class);
    target.hotFreshDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.hotFreshDescriptionTextView, "field 'hotFreshDescriptionTextView'", TextView.class);
    // The drawables are loaded from the row's own context, so they resolve against its theme.
    Context context = source.getContext();
    target.favoriteWhiteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white);
    target.favoriteRedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_active);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFreshRecyclerAdapter.HotFreshViewHolder target = this.target;
    // The target is set to null just below, so a repeated unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotFreshImageView = null;
    target.favoriteImageView = null;
    target.hotFreshTitleTextView = null;
    target.hotFreshDescriptionTextView = null;
  }
}
