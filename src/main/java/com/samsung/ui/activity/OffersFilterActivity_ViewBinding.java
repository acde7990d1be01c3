/*
 * Connects OffersFilterActivity's annotated fields to views and resources under a given root view
 * and wires the apply button's click to onClick. unbind undoes the view parts. The one-argument
 * constructor uses the activity window's decor view as that root. The base binding handles the
 * fields inherited from BaseActivity, through the super calls in both the constructor and unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

public class OffersFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OffersFilterActivity target;

  /**
   * Holds the apply view so unbind can detach its click listener after the target field has been
   * cleared.
   */
  private View view2131689717;

  @UiThread
  public OffersFilterActivity_ViewBinding(OffersFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffersFilterActivity_ViewBinding(final OffersFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.offerCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.offerCategoriesRecyclerView, "field 'offerCategoriesRecyclerView'", RecyclerView.class);
    // The description string names both the field and the method. It appears in the error that is
    // raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.applyFilterTextView, "field 'applyFilterTextView' and method 'onClick'");
    target.applyFilterTextView = Utils.castView(view, R.id.applyFilterTextView, "field 'applyFilterTextView'", TextView.class);
    view2131689717 = view;
    // The debouncing listener forwards clicks to the activity's onClick and filters out rapid
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Drawables and the title are read from the root view's context once here; unbind does not
    // clear them.
    target.selectedBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_botton_login);
    target.unselectedBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_button_register);
    target.activityTitle = res.getString(R.string.activity_title_offers_filter);
  }

  @Override
  public void unbind() {
    OffersFilterActivity target = this.target;
    // The target is nulled before anything else, so a second unbind call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerCategoriesRecyclerView = null;
    target.applyFilterTextView = null;

    view2131689717.setOnClickListener(null);
    view2131689717 = null;

    // The base class is unbound last, after this class's own view fields and listener are
    // released.
    super.unbind();
  }
}
