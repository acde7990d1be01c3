/*
 * Binds the list activity's RecyclerView and five strings onto its fields, which ButterKnife.bind
 * in onCreate does. The one-argument constructor searches the window's decor view, and unbind
 * clears the view reference so it is not held after the screen is torn down.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.samsung.R;

public class OfferStoresListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfferStoresListActivity target;

  @UiThread
  public OfferStoresListActivity_ViewBinding(OfferStoresListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferStoresListActivity_ViewBinding(OfferStoresListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a renamed layout id
    // fails at bind time rather than later.
    target.offerStoresListRecyclerView = Utils.findRequiredViewAsType(source, R.id.offerStoresListRecyclerView, "field 'offerStoresListRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // Strings are read once at bind time, and unbind does not clear them.
    target.location_warning = res.getString(R.string.location_warning);
    target.reject = res.getString(R.string.reject);
    target.settings = res.getString(R.string.settings_title);
    target.activityTitle = res.getString(R.string.activity_title_reward_details);
    target.chooseApplicationText = res.getString(R.string.choose);
  }

  @Override
  public void unbind() {
    OfferStoresListActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerStoresListRecyclerView = null;

    super.unbind();
  }
}
