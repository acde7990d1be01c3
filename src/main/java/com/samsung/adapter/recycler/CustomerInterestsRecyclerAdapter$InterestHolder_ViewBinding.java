/*
 * Looks up an interest row holder's name text and switch in the inflated row, and nulls both
 * fields on unbind. A missing id or a view of another type makes the lookup throw with the field
 * named in the message.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class CustomerInterestsRecyclerAdapter$InterestHolder_ViewBinding implements Unbinder {
  private CustomerInterestsRecyclerAdapter.InterestHolder target;

  @UiThread
  public CustomerInterestsRecyclerAdapter$InterestHolder_ViewBinding(
      CustomerInterestsRecyclerAdapter.InterestHolder target, View source) {
    this.target = target;

    target.interestNameTextView = Utils.findRequiredViewAsType(source, R.id.interestNameTextView, "field 'interestNameTextView'", TextView.class);
    target.interestSwitch = Utils.findRequiredViewAsType(source, R.id.interestSwitch, "field 'interestSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInterestsRecyclerAdapter.InterestHolder target = this.target;
    // Only the first unbind works; a null target means it already ran and triggers the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interestNameTextView = null;
    target.interestSwitch = null;
  }
}
