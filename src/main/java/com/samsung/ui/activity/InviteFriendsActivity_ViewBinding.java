/*
 * Binds the invite screen. The constructor runs the base binding, finds the list, then finds each
 * of the two texts once. It stores each text in the target, keeps the view in this binding, and
 * gives it a listener that forwards to target.onClick. It ends by reading the title string.
 * unbind, allowed once, nulls the target's fields first, then detaches both listeners through the
 * views held here, and finally lets the base class clear its part.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds InviteFriendsActivity's list, its two clickable texts and the title string.
 */
public class InviteFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteFriendsActivity target;

  private View findFromContactsTextViewView;

  private View sendInviteTextViewView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.inviteFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.inviteFriendsRecyclerView, "field 'inviteFriendsRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener; the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.findFromContactsTextView, "field 'findFromContactsTextView' and method 'onClick'");
    // castView checks the class of the view just found, so a wrong widget type fails here instead
    // of at its first use.
    target.findFromContactsTextView = Utils.castView(view, R.id.findFromContactsTextView, "field 'findFromContactsTextView'", TextView.class);
    findFromContactsTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendInviteTextView, "field 'sendInviteTextView' and method 'onClick'");
    target.sendInviteTextView = Utils.castView(view, R.id.sendInviteTextView, "field 'sendInviteTextView'", TextView.class);
    sendInviteTextViewView = view;
    // Both texts forward to the same onClick with the clicked view, so the activity must tell them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Read last, after every required lookup has succeeded, so a missing view stops binding before
    // any string is set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_invite_friends);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind throws. The title stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteFriendsRecyclerView = null;
    target.findFromContactsTextView = null;
    target.sendInviteTextView = null;

    // The listeners are removed through the views kept here because the target's matching fields
    // were nulled just above.
    findFromContactsTextViewView.setOnClickListener(null);
    findFromContactsTextViewView = null;
    sendInviteTextViewView.setOnClickListener(null);
    sendInviteTextViewView = null;

    super.unbind();
  }
}
