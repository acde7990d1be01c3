/*
 * Connects the offers screen's layout to OffersFragment. The constructor runs after
 * BaseFragment_ViewBinding's constructor. It looks up each view by id, stores it in the matching
 * fragment field, routes clicks on the all-offers button to the fragment's onClick and resolves
 * one colour. unbind undoes this in reverse: it clears this class's fields and listener, then lets
 * the superclass clear its own. A second unbind throws.
 */
package com.samsung.ui.fragment;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OffersFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. A null value here is how unbind detects that it has
   * already run.
   */
  private OffersFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after it has
   * nulled target.allOffersButton.
   */
  private View allOffersButtonView;

  @UiThread
  public OffersFragment_ViewBinding(final OffersFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id in source and casts it. The quoted text names the
    // field in the exception thrown when the view is missing or has another type.
    target.offersSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.offersSwipeRefreshLayout, "field 'offersSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.offersCarouselViewPager = Utils.findRequiredViewAsType(source, R.id.offersCarouselViewPager, "field 'offersCarouselViewPager'", ViewPager.class);
    target.offersMagicIndicator = Utils.findRequiredViewAsType(source, R.id.offersMagicIndicator, "field 'offersMagicIndicator'", MagicIndicator.class);
    target.offersNestedScrollView = Utils.findRequiredViewAsType(source, R.id.offersNestedScrollView, "field 'offersNestedScrollView'", NestedScrollView.class);
    target.sworldEliteBannerLayout = Utils.findRequiredViewAsType(source, R.id.sworldEliteBannerLayout, "field 'sworldEliteBannerLayout'", RelativeLayout.class);
    target.sworldEliteImageView = Utils.findRequiredViewAsType(source, R.id.sworldEliteImageView, "field 'sworldEliteImageView'", ImageView.class);
    target.hotFreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotFreshRecyclerView, "field 'hotFreshRecyclerView'", RecyclerView.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    // Fetched as a plain View first because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.allOffersButton, "field 'allOffersButton' and method 'onClick'");
    target.allOffersButton = Utils.castView(view, R.id.allOffersButton, "field 'allOffersButton'", Button.class);
    allOffersButtonView = view;
    // Clicks reach the fragment through doClick, which passes along the clicked view. This lets
    // the fragment's onClick tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.offersFooterRecyclerView = Utils.findRequiredViewAsType(source, R.id.offersFooterRecyclerView, "field 'offersFooterRecyclerView'", RecyclerView.class);

    // The colour is read through the source view's context, so the fragment gets a resolved int
    // rather than a resource id.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    OffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call fails at the guard above.
    this.target = null;

    target.offersSwipeRefreshLayout = null;
    target.offersCarouselViewPager = null;
    target.offersMagicIndicator = null;
    target.offersNestedScrollView = null;
    target.sworldEliteBannerLayout = null;
    target.sworldEliteImageView = null;
    target.hotFreshRecyclerView = null;
    target.categoriesRecyclerView = null;
    target.allOffersButton = null;
    target.offersFooterRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment from the
    // view.
    allOffersButtonView.setOnClickListener(null);
    allOffersButtonView = null;

    super.unbind();
  }
}
