/*
 * Binds AddProductGuideDialogNew to the layout view that the dialog passes to ButterKnife.bind in
 * onCreateDialog. Four views are looked up by id and assigned to the dialog's fields with their
 * types checked. The close image and the continue button also get debouncing listeners that call
 * the dialog's onClick. Both clickable views are stored here so that unbind, which may run only
 * once, can remove their listeners after clearing the dialog's fields.
 */
package com.samsung.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

public class AddProductGuideDialogNew_ViewBinding implements Unbinder {
  private AddProductGuideDialogNew target;

  private View closeDialogImageViewView;

  private View continueAddProductButtonView;

  @UiThread
  public AddProductGuideDialogNew_ViewBinding(final AddProductGuideDialogNew target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent, and castView throws the same if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.closeDialogImageView, "field 'closeDialogImageView' and method 'onClick'");
    target.closeDialogImageView = Utils.castView(view, R.id.closeDialogImageView, "field 'closeDialogImageView'", ImageView.class);
    closeDialogImageViewView = view;
    // Both listeners route to one onClick, which hands the view on to the dialog's listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productCategoryImageView = Utils.findRequiredViewAsType(source, R.id.productCategoryImageView, "field 'productCategoryImageView'", ImageView.class);
    target.addProductDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.addProductDescriptionTextView, "field 'addProductDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueAddProductButton, "field 'continueAddProductButton' and method 'onClick'");
    target.continueAddProductButton = Utils.castView(view, R.id.continueAddProductButton, "field 'continueAddProductButton'", Button.class);
    continueAddProductButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductGuideDialogNew target = this.target;
    // The target field doubles as the bound flag: null means already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the dialog's references to the layout views.
    target.closeDialogImageView = null;
    target.productCategoryImageView = null;
    target.addProductDescriptionTextView = null;
    target.continueAddProductButton = null;

    closeDialogImageViewView.setOnClickListener(null);
    closeDialogImageViewView = null;
    continueAddProductButtonView.setOnClickListener(null);
    continueAddProductButtonView = null;
  }
}
