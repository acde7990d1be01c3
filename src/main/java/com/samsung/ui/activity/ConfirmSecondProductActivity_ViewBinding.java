/*
 * Fills the three dialog strings of a ConfirmSecondProductActivity from resources; no views are
 * bound, so the activity itself serves as the Context.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.samsung.R;

public class ConfirmSecondProductActivity_ViewBinding implements Unbinder {
  @UiThread
  public ConfirmSecondProductActivity_ViewBinding(ConfirmSecondProductActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public ConfirmSecondProductActivity_ViewBinding(ConfirmSecondProductActivity target,
      View source) {
    // The view is used only for its Context.
    this(target, source.getContext());
  }

  @UiThread
  public ConfirmSecondProductActivity_ViewBinding(ConfirmSecondProductActivity target,
      Context context) {
    Resources res = context.getResources();
    target.confirm_secodn_product_message = res.getString(R.string.confirm_secodn_product_message);
    target.yesText = res.getString(R.string.yes);
    target.noText = res.getString(R.string.no);
  }

  /**
   * Nothing to release, because only strings were assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
