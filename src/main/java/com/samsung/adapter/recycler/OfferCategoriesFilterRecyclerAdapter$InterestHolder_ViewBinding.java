/*
 * Attaches a category filter row holder to its layout, name and count views by id. It also loads
 * the two background drawables for the selected and unselected states from the row's context.
 * unbind works once and clears the view references; a repeat call throws because the target was
 * already set to null.
 */
package com.samsung.adapter.recycler;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class OfferCategoriesFilterRecyclerAdapter$InterestHolder_ViewBinding implements Unbinder {
  private OfferCategoriesFilterRecyclerAdapter.InterestHolder target;

  @UiThread
  public OfferCategoriesFilterRecyclerAdapter$InterestHolder_ViewBinding(
      OfferCategoriesFilterRecyclerAdapter.InterestHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.filterOfferLayout = Utils.findRequiredViewAsType(source, R.id.filterOfferLayout, "field 'filterOfferLayout'", RelativeLayout.class);
    target.filterNameTextView = Utils.findRequiredViewAsType(source, R.id.filterNameTextView, "field 'filterNameTextView'", TextView.class);
    target.filterOfferCountTextvView = Utils.findRequiredViewAsType(source, R.id.filterOfferCountTextvView, "field 'filterOfferCountTextvView'", TextView.class);
    Context context = source.getContext();
    // The adapter sets this background on a selected category and the second one below on every
    // other category.
    target.yellowBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_botton_login);
    target.blackBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_button_register);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferCategoriesFilterRecyclerAdapter.InterestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind fail at the guard above.
    this.target = null;

    target.filterOfferLayout = null;
    target.filterNameTextView = null;
    target.filterOfferCountTextvView = null;
  }
}
