/*
 * Binds the interests screen's views, click handlers and strings to an InterestsActivity for
 * ButterKnife. The constructor finds each required view in the source view and assigns it to the
 * target's field. For the three clickable views it also keeps its own reference and installs a
 * listener that forwards to the target's onClick. unbind undoes this: it clears the target's
 * fields and removes those listeners, then lets the base binding release its own.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daprlabs.aaron.swipedeck.SwipeDeck;
import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;
import com.stepstone.stepper.internal.widget.DottedProgressBar;

public class InterestsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InterestsActivity target;

  private View unlikeImageViewView;
  private View likeImageViewView;
  private View skipInterestsTextViewView;

  @UiThread
  public InterestsActivity_ViewBinding(InterestsActivity target) {
    // Searches from the activity's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestsActivity_ViewBinding(final InterestsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field in that error.
    target.swipeDeck = Utils.findRequiredViewAsType(source, R.id.swipeDeck, "field 'swipeDeck'", SwipeDeck.class);
    view = Utils.findRequiredView(source, R.id.unlikeImageView, "field 'unlikeImageView' and method 'onClick'");
    target.unlikeImageView = Utils.castView(view, R.id.unlikeImageView, "field 'unlikeImageView'", ImageView.class);
    // A reference is kept here so that unbind can remove the listener after the target's field has
    // been nulled.
    unlikeImageViewView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeImageView, "field 'likeImageView' and method 'onClick'");
    target.likeImageView = Utils.castView(view, R.id.likeImageView, "field 'likeImageView'", ImageView.class);
    likeImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dottedProggresBar = Utils.findRequiredViewAsType(source, R.id.dottedProggresBar, "field 'dottedProggresBar'", DottedProgressBar.class);
    view = Utils.findRequiredView(source, R.id.skipInterestsTextView, "field 'skipInterestsTextView' and method 'onClick'");
    target.skipInterestsTextView = Utils.castView(view, R.id.skipInterestsTextView, "field 'skipInterestsTextView'", TextView.class);
    skipInterestsTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The bound strings are read from the resources of the source view's context.
    target.activityTitle = res.getString(R.string.activity_title_interests);
    target.continueText = res.getString(R.string.continue_);
  }

  @Override
  public void unbind() {
    InterestsActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeDeck = null;
    target.unlikeImageView = null;
    target.likeImageView = null;
    target.dottedProggresBar = null;
    target.skipInterestsTextView = null;

    unlikeImageViewView.setOnClickListener(null);
    unlikeImageViewView = null;
    likeImageViewView.setOnClickListener(null);
    likeImageViewView = null;
    skipInterestsTextViewView.setOnClickListener(null);
    skipInterestsTextViewView = null;

    // The base cleanup runs last, after this class has released its own references.
    super.unbind();
  }
}
