/*
 * Binds and releases the three views of a footer row that has no action label, filling a
 * FooterContentRecyclerAdapter.GeneralWithoutButtonHolder. It mirrors the general holder's binding
 * without the action text view: the constructor assigns the fields, and a single unbind call nulls
 * them and forgets the holder.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class FooterContentRecyclerAdapter$GeneralWithoutButtonHolder_ViewBinding implements Unbinder {
  private FooterContentRecyclerAdapter.GeneralWithoutButtonHolder target;

  @UiThread
  public FooterContentRecyclerAdapter$GeneralWithoutButtonHolder_ViewBinding(FooterContentRecyclerAdapter.GeneralWithoutButtonHolder target,
      View source) {
    this.target = target;

    target.footerCardIconImageView = Utils.findRequiredViewAsType(source, R.id.footerCardIconImageView, "field 'footerCardIconImageView'", ImageView.class);
    target.generalTitleTextView = Utils.findRequiredViewAsType(source, R.id.generalTitleTextView, "field 'generalTitleTextView'", TextView.class);
    target.generalDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.generalDescriptionTextView, "field 'generalDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterContentRecyclerAdapter.GeneralWithoutButtonHolder target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind each
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerCardIconImageView = null;
    target.generalTitleTextView = null;
    target.generalDescriptionTextView = null;
  }
}
