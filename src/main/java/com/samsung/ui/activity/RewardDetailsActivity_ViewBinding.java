/*
 * Connects RewardDetailsActivity to its layout. The constructor looks up each annotated view by
 * id, casts it and stores it on the activity, attaches click listeners that all forward to the
 * activity's onClick, and loads the bound colours, drawables and title string from resources.
 * unbind reverses this: it clears the activity's view fields, detaches the listeners and then lets
 * the base binding clear its own. The activity must have set its content view before binding,
 * because the lookups search the window's view tree.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class RewardDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RewardDetailsActivity target;

  /**
   * Kept so unbind can remove the listener from this clickable view; the same holds for the three
   * fields below.
   */
  private View view2131689773;

  private View view2131689777;

  private View view2131689779;

  private View view2131689778;

  @UiThread
  public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target) {
    // Uses the window's decor view as the search root, and that view contains the content view set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailsActivity_ViewBinding(final RewardDetailsActivity target, View source) {
    // The base binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception whose message uses the quoted description if the
    // id is missing or the view has another type.
    target.rewardDetailsMainLayout = Utils.findRequiredViewAsType(source, R.id.rewardDetailsMainLayout, "field 'rewardDetailsMainLayout'", LinearLayout.class);
    target.rewardDetailsImageView = Utils.findRequiredViewAsType(source, R.id.rewardDetailsImageView, "field 'rewardDetailsImageView'", ImageView.class);
    target.rewardDetailsTitleTextView = Utils.findRequiredViewAsType(source, R.id.rewardDetailsTitleTextView, "field 'rewardDetailsTitleTextView'", TextView.class);
    target.rewardDetailsSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.rewardDetailsSubtitleTextView, "field 'rewardDetailsSubtitleTextView'", TextView.class);
    // Found as a plain View first, so the same reference can be cast for the field and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rewardConditionsImageView, "field 'rewardConditionsImageView' and method 'onClick'");
    target.rewardConditionsImageView = Utils.castView(view, R.id.rewardConditionsImageView, "field 'rewardConditionsImageView'", ImageView.class);
    view2131689773 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rewardEndDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.rewardEndDateLabelTextView, "field 'rewardEndDateLabelTextView'", TextView.class);
    target.rewardEndDateTextView = Utils.findRequiredViewAsType(source, R.id.rewardEndDateTextView, "field 'rewardEndDateTextView'", TextView.class);
    target.rewardDetailsTextView = Utils.findRequiredViewAsType(source, R.id.rewardDetailsTextView, "field 'rewardDetailsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getCodeButton, "field 'getCodeButton' and method 'onClick'");
    target.getCodeButton = Utils.castView(view, R.id.getCodeButton, "field 'getCodeButton'", Button.class);
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.validLocationsButton, "field 'validLocationsButton' and method 'onClick'");
    target.validLocationsButton = Utils.castView(view, R.id.validLocationsButton, "field 'validLocationsButton'", Button.class);
    view2131689779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewardGoStoresButton, "field 'rewardGoStoresButton' and method 'onClick'");
    target.rewardGoStoresButton = Utils.castView(view, R.id.rewardGoStoresButton, "field 'rewardGoStoresButton'", Button.class);
    view2131689778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rewardDetailsVideoPlayer = Utils.findRequiredViewAsType(source, R.id.rewardDetailsVideoPlayer, "field 'rewardDetailsVideoPlayer'", JCVideoPlayerStandard.class);
    target.rewardDetailsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rewardDetailsRelativeLayout, "field 'rewardDetailsRelativeLayout'", RelativeLayout.class);

    // Resources are read from the root view's context; colours and drawables go through
    // ContextCompat so older platform versions are supported.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteTextColor = ContextCompat.getColor(context, R.color.welcome_slogan_text);
    target.blackTextColor = ContextCompat.getColor(context, R.color.fragment_background);
    target.redFavIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_active);
    target.whiteFavIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white);
    target.activityTitle = res.getString(R.string.activity_title_reward_details);
  }

  @Override
  public void unbind() {
    RewardDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardDetailsMainLayout = null;
    target.rewardDetailsImageView = null;
    target.rewardDetailsTitleTextView = null;
    target.rewardDetailsSubtitleTextView = null;
    target.rewardConditionsImageView = null;
    target.rewardEndDateLabelTextView = null;
    target.rewardEndDateTextView = null;
    target.rewardDetailsTextView = null;
    target.getCodeButton = null;
    target.validLocationsButton = null;
    target.rewardGoStoresButton = null;
    target.rewardDetailsVideoPlayer = null;
    target.rewardDetailsRelativeLayout = null;

    // Removing the listeners drops their references to the activity, so these views no longer
    // reach it after unbind.
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689777.setOnClickListener(null);
    view2131689777 = null;
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
    view2131689778.setOnClickListener(null);
    view2131689778 = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
