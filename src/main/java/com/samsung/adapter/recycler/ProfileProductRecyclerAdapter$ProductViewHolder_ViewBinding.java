/*
 * Binds a ProductViewHolder's product image and name views from its item view; unbind detaches the
 * holder and nulls both fields.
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

public class ProfileProductRecyclerAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProfileProductRecyclerAdapter.ProductViewHolder target;

  @UiThread
  public ProfileProductRecyclerAdapter$ProductViewHolder_ViewBinding(
      ProfileProductRecyclerAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // broken row layout fails when the holder is built.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImageView'", ImageView.class);
    target.productTextView = Utils.findRequiredViewAsType(source, R.id.productTextView, "field 'productTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileProductRecyclerAdapter.ProductViewHolder target = this.target;
    // Guards against a repeated unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImageView = null;
    target.productTextView = null;
  }
}
