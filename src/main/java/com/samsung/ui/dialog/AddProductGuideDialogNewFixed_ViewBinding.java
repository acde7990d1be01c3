/*
 * Connects AddProductGuideDialogNewFixed to its inflated layout. The constructor finds four views
 * under the given root and assigns them to the dialog's fields. It also attaches debouncing click
 * listeners to the close image and the continue button, and both call the dialog's onClick. unbind
 * reverses this once, nulling the dialog's fields and removing both listeners. There is no base
 * binding, so unbind clears everything itself.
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

public class AddProductGuideDialogNewFixed_ViewBinding implements Unbinder {
  private AddProductGuideDialogNewFixed target;

  /**
   * Held here so unbind can still detach the listener after the dialog's own field is nulled.
   */
  private View closeDialogImageViewView;

  private View continueAddProductButtonView;

  @UiThread
  public AddProductGuideDialogNewFixed_ViewBinding(final AddProductGuideDialogNewFixed target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the IllegalStateException thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.closeDialogImageView, "field 'closeDialogImageView' and method 'onClick'");
    target.closeDialogImageView = Utils.castView(view, R.id.closeDialogImageView, "field 'closeDialogImageView'", ImageView.class);
    closeDialogImageViewView = view;
    // The debouncing listener ignores repeated taps until the current click has been handled.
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
    AddProductGuideDialogNewFixed target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialogImageView = null;
    target.productCategoryImageView = null;
    target.addProductDescriptionTextView = null;
    target.continueAddProductButton = null;

    // Removing the listener drops the reference from the view back to the dialog.
    closeDialogImageViewView.setOnClickListener(null);
    closeDialogImageViewView = null;
    continueAddProductButtonView.setOnClickListener(null);
    continueAddProductButtonView = null;
  }
}
