/*
 * Connects an invite-friend row holder to its radio button and name text view by id, and unbind
 * later clears those two references. The adapter reads both fields when binding, so this wiring
 * must finish first. unbind works only once: the second call throws because the target was already
 * cleared.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class InviteFriendsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteFriendsRecyclerAdapter.ViewHolder target;

  @UiThread
  public InviteFriendsRecyclerAdapter$ViewHolder_ViewBinding(
      InviteFriendsRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or holds a view of another class.
    target.inviteFriendsRadioButton = Utils.findRequiredViewAsType(source, R.id.inviteFriendsRadioButton, "field 'inviteFriendsRadioButton'", RadioButton.class);
    target.firendNameTextView = Utils.findRequiredViewAsType(source, R.id.firendNameTextView, "field 'firendNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat unbind fail at the guard above.
    this.target = null;

    target.inviteFriendsRadioButton = null;
    target.firendNameTextView = null;
  }
}
