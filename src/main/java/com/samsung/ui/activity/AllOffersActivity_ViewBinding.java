/*
 * Binds AllOffersActivity's RecyclerView and title string from the source view tree, using the
 * window's decor view as the default root. unbind clears the RecyclerView field, refuses to run
 * twice, then hands off to the parent's unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.samsung.R;

public class AllOffersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllOffersActivity target;

  @UiThread
  public AllOffersActivity_ViewBinding(AllOffersActivity target) {
    // Requires the content view to be set first, or the required RecyclerView lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOffersActivity_ViewBinding(AllOffersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.allOffersRecyclerView = Utils.findRequiredViewAsType(source, R.id.allOffersRecyclerView, "field 'allOffersRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_all_offers);
  }

  @Override
  public void unbind() {
    AllOffersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared, and the title string stays set on the activity.
    target.allOffersRecyclerView = null;

    super.unbind();
  }
}
