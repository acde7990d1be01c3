/*
 * Binds RewardConditionsActivity's info text view and title string from the source view. unbind
 * clears the view field once before delegating to the base binding.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.samsung.R;

public class RewardConditionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RewardConditionsActivity target;

  @UiThread
  public RewardConditionsActivity_ViewBinding(RewardConditionsActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardConditionsActivity_ViewBinding(RewardConditionsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.offerInfoTextView = Utils.findRequiredViewAsType(source, R.id.offerInfoTextView, "field 'offerInfoTextView'", TextView.class);

    Context context = source.getContext();
    target.activityTitle = context.getResources().getString(R.string.activity_title_offer_info);
  }

  @Override
  public void unbind() {
    RewardConditionsActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.offerInfoTextView = null;

    super.unbind();
  }
}
