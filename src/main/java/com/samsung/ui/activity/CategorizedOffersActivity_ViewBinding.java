/*
 * Injects the recycler view and the selected-categories string into a CategorizedOffersActivity
 * after the base class's bindings, and releases the view on unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.samsung.R;

public class CategorizedOffersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CategorizedOffersActivity target;

  @UiThread
  public CategorizedOffersActivity_ViewBinding(CategorizedOffersActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategorizedOffersActivity_ViewBinding(CategorizedOffersActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming this field if the layout lacks the id or
    // the view is not a RecyclerView.
    target.categorizedOffersRecyclerView = Utils.findRequiredViewAsType(source, R.id.categorizedOffersRecyclerView, "field 'categorizedOffersRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.selectedCategoriesText = res.getString(R.string.selected_categories);
  }

  @Override
  public void unbind() {
    CategorizedOffersActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorizedOffersRecyclerView = null;

    super.unbind();
  }
}
