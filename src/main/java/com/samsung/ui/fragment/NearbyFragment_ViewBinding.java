/*
 * Connects a NearbyFragment to its inflated view: it fills the fragment's view fields, wires the
 * settings button to onClick, and loads the toolbar drawable and three strings from resources.
 * unbind clears the view fields and the click listener and can run only once for each binding.
 */
package com.samsung.ui.fragment;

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

public class NearbyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NearbyFragment target;

  private View settingsButtonView;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception if the view is missing or has a different type.
    target.storesNearbyRecyclerView = Utils.findRequiredViewAsType(source, R.id.storesNearbyRecyclerView, "field 'storesNearbyRecyclerView'", RecyclerView.class);
    target.locationNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.locationNotFoundLayout, "field 'locationNotFoundLayout'", RelativeLayout.class);
    target.locationErrorTextView = Utils.findRequiredViewAsType(source, R.id.locationErrorTextView, "field 'locationErrorTextView'", TextView.class);
    // The settings button is looked up once, then cast for the field, and kept in
    // settingsButtonView so unbind can drop its listener.
    view = Utils.findRequiredView(source, R.id.settingsButton, "field 'settingsButton' and method 'onClick'");
    target.settingsButton = Utils.castView(view, R.id.settingsButton, "field 'settingsButton'", Button.class);
    settingsButtonView = view;
    // A debouncing listener forwards clicks to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resources are resolved through the view's context; unbind leaves these values in place.
    target.toolbarBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.background_map_toolbar);
    target.fragment_title_nearby = res.getString(R.string.fragment_title_nearby);
    target.yourLocationText = res.getString(R.string.your_location);
    target.chooseApplicationText = res.getString(R.string.choose);
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storesNearbyRecyclerView = null;
    target.locationNotFoundLayout = null;
    target.locationErrorTextView = null;
    target.settingsButton = null;

    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;

    // The parent binding's unbind runs last.
    super.unbind();
  }
}
