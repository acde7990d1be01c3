/*
 * Binds an OfferCodeViewHolder's code text view and copy image view by looking each one up in the
 * row view it is given, and clears both fields again on unbind.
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

public class OfferCodesRecyclerAdapter$OfferCodeViewHolder_ViewBinding implements Unbinder {
  private OfferCodesRecyclerAdapter.OfferCodeViewHolder target;

  @UiThread
  public OfferCodesRecyclerAdapter$OfferCodeViewHolder_ViewBinding(
      OfferCodesRecyclerAdapter.OfferCodeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // stated type, so a row layout without this id fails as soon as the holder is built.
    target.offerCodeTextView = Utils.findRequiredViewAsType(source, R.id.offerCodeTextView, "field 'offerCodeTextView'", TextView.class);
    target.offerCopyCodeImageView = Utils.findRequiredViewAsType(source, R.id.offerCopyCodeImageView, "field 'offerCopyCodeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferCodesRecyclerAdapter.OfferCodeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerCodeTextView = null;
    target.offerCopyCodeImageView = null;
  }
}
