/*
 * Connects an OffersCarouselFragment to its inflated view: it fills the fragment's view fields and
 * sends taps on the offer image to onClick. unbind clears those fields and the image's click
 * listener and can run only once for each binding.
 */
package com.samsung.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.view.VerticalLabelView;

public class OffersCarouselFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OffersCarouselFragment target;

  private View offerViewPagerImageViewView;

  @UiThread
  public OffersCarouselFragment_ViewBinding(final OffersCarouselFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The image is looked up once, cast for the field, and kept in offerViewPagerImageViewView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.offerViewPagerImageView, "field 'offerViewPagerImageView' and method 'onClick'");
    target.offerViewPagerImageView = Utils.castView(view, R.id.offerViewPagerImageView, "field 'offerViewPagerImageView'", ImageView.class);
    offerViewPagerImageViewView = view;
    // A debouncing listener forwards clicks on the image to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup fails with an exception if the view is missing or has a different type.
    target.offerTagLayout = Utils.findRequiredViewAsType(source, R.id.offerTagLayout, "field 'offerTagLayout'", RelativeLayout.class);
    target.offerCarouselTagTextView = Utils.findRequiredViewAsType(source, R.id.offerCarouselTagTextView, "field 'offerCarouselTagTextView'", VerticalLabelView.class);
    target.offerCarouselTitleTextView = Utils.findRequiredViewAsType(source, R.id.offerCarouselTitleTextView, "field 'offerCarouselTitleTextView'", TextView.class);
    target.offerCarouselDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.offerCarouselDescriptionTextView, "field 'offerCarouselDescriptionTextView'", TextView.class);
    target.viewDetailsTextView = Utils.findRequiredViewAsType(source, R.id.viewDetailsTextView, "field 'viewDetailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OffersCarouselFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerViewPagerImageView = null;
    target.offerTagLayout = null;
    target.offerCarouselTagTextView = null;
    target.offerCarouselTitleTextView = null;
    target.offerCarouselDescriptionTextView = null;
    target.viewDetailsTextView = null;

    // The listener is removed from the kept view, which still holds it even though the fragment's
    // field was just cleared.
    offerViewPagerImageViewView.setOnClickListener(null);
    offerViewPagerImageViewView = null;

    // The parent binding's unbind runs last.
    super.unbind();
  }
}
