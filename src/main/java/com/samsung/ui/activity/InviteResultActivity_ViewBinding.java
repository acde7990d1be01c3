/*
 * Binds the invite result screen. The constructor runs the base binding, then finds the
 * go-to-main-page button once. It stores the button in the target, keeps the view for unbind and
 * attaches a debounced listener that calls the activity's no-argument onClick. It then reads the
 * title. unbind, allowed once, nulls the field, detaches the listener and then calls the base
 * unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds InviteResultActivity's button with its click, and the title string.
 */
public class InviteResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteResultActivity target;

  private View goToMainPageButtonView;

  @UiThread
  public InviteResultActivity_ViewBinding(InviteResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteResultActivity_ViewBinding(final InviteResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goToMainPageButton, "field 'goToMainPageButton' and method 'onClick'");
    // One lookup feeds both the typed field and the listener; castView fails if the view is not a
    // Button.
    target.goToMainPageButton = Utils.castView(view, R.id.goToMainPageButton, "field 'goToMainPageButton'", Button.class);
    goToMainPageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick(), so the clicked view is not passed on.
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The same string resource as the invite-friends title is used here.
    target.activityTitle = res.getString(R.string.activity_title_invite_friends);
  }

  @Override
  public void unbind() {
    InviteResultActivity target = this.target;
    // A second unbind throws. The title stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToMainPageButton = null;

    // Detached through the saved view, since the target's field is already null at this point.
    goToMainPageButtonView.setOnClickListener(null);
    goToMainPageButtonView = null;

    super.unbind();
  }
}
