/*
 * Wires an AddProductActivity to its layout. The constructor looks up each required view under the
 * source root and assigns it to the activity's fields. It puts debounced click listeners on the
 * category chooser and the save button, and both forward to the activity's onClick(View). It also
 * loads colors, drawables and strings from the source's context. unbind undoes this by nulling the
 * view fields and detaching both listeners before calling the parent's unbind, and a second unbind
 * throws.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.view.SworldEditText;

public class AddProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a repeat unbind is detected.
   */
  private AddProductActivity target;

  /**
   * Kept so unbind can remove the listener from the same category layout it was set on.
   */
  private View view2131689615;

  private View view2131689618;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window,
    // and the required lookups throw if the content view has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.addProductMainLayout = Utils.findRequiredViewAsType(source, R.id.addProductMainLayout, "field 'addProductMainLayout'", RelativeLayout.class);
    target.sampleProductCategoryImageView = Utils.findRequiredViewAsType(source, R.id.sampleProductCategoryImageView, "field 'sampleProductCategoryImageView'", ImageView.class);
    target.productCategoryImageView = Utils.findRequiredViewAsType(source, R.id.productCategoryImageView, "field 'productCategoryImageView'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both, and a
    // missing view throws with that text.
    view = Utils.findRequiredView(source, R.id.chooseProductCategoryLayout, "field 'chooseProductCategoryLayout' and method 'onClick'");
    target.chooseProductCategoryLayout = Utils.castView(view, R.id.chooseProductCategoryLayout, "field 'chooseProductCategoryLayout'", RelativeLayout.class);
    view2131689615 = view;
    // Debouncing ignores a further click that arrives before the previous one is released, so
    // rapid repeated taps do not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views share this handler, and the activity tells them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.productCategoryTextView = Utils.findRequiredViewAsType(source, R.id.productCategoryTextView, "field 'productCategoryTextView'", TextView.class);
    target.produtcSeriesNumberSworldEditText = Utils.findRequiredViewAsType(source, R.id.produtcSeriesNumberSworldEditText, "field 'produtcSeriesNumberSworldEditText'", SworldEditText.class);
    view = Utils.findRequiredView(source, R.id.saveProductButton, "field 'saveProductButton' and method 'onClick'");
    target.saveProductButton = Utils.castView(view, R.id.saveProductButton, "field 'saveProductButton'", Button.class);
    view2131689618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Colors, drawables and strings are read once here, so they keep the values of the
    // configuration in place at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.disabledWhiteColor = ContextCompat.getColor(context, R.color.store_category_text);
    target.enabledButtonDrawable = ContextCompat.getDrawable(context, R.drawable.background_botton_login);
    target.disabledButtonDrawable = ContextCompat.getDrawable(context, R.drawable.background_button_disabled);
    target.activityTitle = res.getString(R.string.activity_title_add_product);
    target.dialogOk = res.getString(R.string.dialog_ok);
    target.addSecondProduct = res.getString(R.string.add_second_product);
    target.chooseProductCategoryText = res.getString(R.string.choose_product_category);
    target.chooseText = res.getString(R.string.choose_text);
    target.rootedDeviceAlertText = res.getString(R.string.rooted_device_alert);
    target.imeiCannotReadAlertText = res.getString(R.string.imei_cannot_read_alert);
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProductMainLayout = null;
    target.sampleProductCategoryImageView = null;
    target.productCategoryImageView = null;
    target.chooseProductCategoryLayout = null;
    target.productCategoryTextView = null;
    target.produtcSeriesNumberSworldEditText = null;
    target.saveProductButton = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity from
    // these views.
    view2131689615.setOnClickListener(null);
    view2131689615 = null;
    view2131689618.setOnClickListener(null);
    view2131689618 = null;

    // Parent cleanup runs last, after this class has dropped its own references.
    super.unbind();
  }
}
