/*
 * Binds RewardCodesActivity's image, list, two text views and four buttons from the source view.
 * Clicks on each of the four buttons are routed to the activity's onClick along with the clicked
 * view, and the title and offer strings are loaded from resources. Each button view is also kept
 * in its own field so unbind can detach its listener. unbind clears the fields and listeners, then
 * lets the base binding clean up.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

public class RewardCodesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private RewardCodesActivity target;

  /**
   * Each of the four view fields holds one button whose listener must be removed on unbind.
   */
  private View view2131689717;

  private View view2131689719;

  private View view2131689720;

  private View view2131689721;

  @UiThread
  public RewardCodesActivity_ViewBinding(RewardCodesActivity target) {
    // Searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardCodesActivity_ViewBinding(final RewardCodesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.offersCodesBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.offersCodesBackgroundImageView, "field 'offersCodesBackgroundImageView'", ImageView.class);
    target.offerCodesRecyclerView = Utils.findRequiredViewAsType(source, R.id.offerCodesRecyclerView, "field 'offerCodesRecyclerView'", RecyclerView.class);
    target.offerEndDateTextView = Utils.findRequiredViewAsType(source, R.id.offerEndDateTextView, "field 'offerEndDateTextView'", TextView.class);
    target.offerCodeGuidanceTextView = Utils.findRequiredViewAsType(source, R.id.offerCodeGuidanceTextView, "field 'offerCodeGuidanceTextView'", TextView.class);
    // A missing id raises an exception naming both the field and the onClick method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.findStoresButton, "field 'findStoresButton' and method 'onClick'");
    target.findStoresButton = Utils.castView(view, R.id.findStoresButton, "field 'findStoresButton'", Button.class);
    view2131689717 = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap on a button such as
    // getNewCodeButton runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's single onClick branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backToHomeButton, "field 'backToHomeButton' and method 'onClick'");
    target.backToHomeButton = Utils.castView(view, R.id.backToHomeButton, "field 'backToHomeButton'", Button.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goStoresButton, "field 'goStoresButton' and method 'onClick'");
    target.goStoresButton = Utils.castView(view, R.id.goStoresButton, "field 'goStoresButton'", Button.class);
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getNewCodeButton, "field 'getNewCodeButton' and method 'onClick'");
    target.getNewCodeButton = Utils.castView(view, R.id.getNewCodeButton, "field 'getNewCodeButton'", Button.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Strings are resolved once here, so the activity's string fields hold the values for the
    // configuration current at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_reward_details);
    target.offerText = res.getString(R.string.offer);
  }

  @Override
  public void unbind() {
    RewardCodesActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.offersCodesBackgroundImageView = null;
    target.offerCodesRecyclerView = null;
    target.offerEndDateTextView = null;
    target.offerCodeGuidanceTextView = null;
    target.findStoresButton = null;
    target.backToHomeButton = null;
    target.goStoresButton = null;
    target.getNewCodeButton = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;

    // Base cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
