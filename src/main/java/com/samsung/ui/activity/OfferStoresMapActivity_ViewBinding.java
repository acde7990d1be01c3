/*
 * Binds the map activity's four views, one drawable and two strings onto its fields, and wires
 * settingsButton to target.onClick. The view is kept in settingsButtonView so unbind can remove
 * the listener after the target's fields are cleared. unbind then hands off to the base binding.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

public class OfferStoresMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfferStoresMapActivity target;

  private View settingsButtonView;

  @UiThread
  public OfferStoresMapActivity_ViewBinding(OfferStoresMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferStoresMapActivity_ViewBinding(OfferStoresMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.storesMapRecyclerView = Utils.findRequiredViewAsType(source, R.id.storesMapRecyclerView, "field 'storesMapRecyclerView'", RecyclerView.class);
    target.locationNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.locationNotFoundLayout, "field 'locationNotFoundLayout'", RelativeLayout.class);
    target.locationErrorTextView = Utils.findRequiredViewAsType(source, R.id.locationErrorTextView, "field 'locationErrorTextView'", TextView.class);
    View view;
    // The button is looked up once as a plain View, because it serves both as the bound field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.settingsButton, "field 'settingsButton' and method 'onClick'");
    target.settingsButton = Utils.castView(view, R.id.settingsButton, "field 'settingsButton'", Button.class);
    settingsButtonView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();

    // Drawables are loaded through ContextCompat using the source view's context, while strings
    // come from its Resources.
    target.toolbarBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_map_toolbar);
    target.activityTitle = res.getString(R.string.activity_title_reward_details);
    target.yourLocationText = res.getString(R.string.your_location);
  }

  @Override
  public void unbind() {
    OfferStoresMapActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the drawable and strings stay on the activity.
    target.storesMapRecyclerView = null;
    target.locationNotFoundLayout = null;
    target.locationErrorTextView = null;
    target.settingsButton = null;

    // The listener is removed so the button no longer calls back into the activity after
    // unbinding.
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;

    super.unbind();
  }
}
