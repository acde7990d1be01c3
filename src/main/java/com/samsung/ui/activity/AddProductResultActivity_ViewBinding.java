/*
 * Binds AddProductResultActivity to its layout by looking up the result image, both text views and
 * the back button under the source root. It attaches a debounced listener to the button that calls
 * the activity's no-argument onClick, and it preloads both result drawables and every label
 * string. unbind clears the view fields and the listener, and it throws if the binding was already
 * cleared.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

public class AddProductResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddProductResultActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131689622;

  @UiThread
  public AddProductResultActivity_ViewBinding(AddProductResultActivity target) {
    // Defaults to the window's decor view, so the content view must be set before binding or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductResultActivity_ViewBinding(final AddProductResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.barcodeResultImageView = Utils.findRequiredViewAsType(source, R.id.barcodeResultImageView, "field 'barcodeResultImageView'", ImageView.class);
    target.barcodeResultTitleTextView = Utils.findRequiredViewAsType(source, R.id.barcodeResultTitleTextView, "field 'barcodeResultTitleTextView'", TextView.class);
    target.barcodeResultDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.barcodeResultDescriptionTextView, "field 'barcodeResultDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goBackToAddProductButton, "field 'goBackToAddProductButton' and method 'onClick'");
    target.goBackToAddProductButton = Utils.castView(view, R.id.goBackToAddProductButton, "field 'goBackToAddProductButton'", Button.class);
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view argument, so the clicked view is not passed on.
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both drawables are loaded up front although only one is shown, because the activity makes
    // the choice later from its intent.
    target.successDrawable = ContextCompat.getDrawable(context, R.drawable.ic_result_ok);
    target.failedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_result_failed);
    target.activityTitle = res.getString(R.string.activity_title_add_product);
    target.successBarcodeTitle = res.getString(R.string.congratulations);
    target.successBarcodeDescription = res.getString(R.string.product_added);
    target.addNewProductText = res.getString(R.string.add_new_product);
    target.failedBarcodeTitle = res.getString(R.string.sorry);
    target.failedBarcodeDescription = res.getString(R.string.product_cannot_added);
    target.retryText = res.getString(R.string.retry);
  }

  @Override
  public void unbind() {
    AddProductResultActivity target = this.target;
    // Target is nulled before any field is cleared, so a second call throws even if this one stops
    // partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeResultImageView = null;
    target.barcodeResultTitleTextView = null;
    target.barcodeResultDescriptionTextView = null;
    target.goBackToAddProductButton = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131689622.setOnClickListener(null);
    view2131689622 = null;

    super.unbind();
  }
}
