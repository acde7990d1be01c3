/*
 * Looks up the four views of a footer card row by id and stores them in a
 * FooterContentRecyclerAdapter.GeneralHolder, then later clears them. The constructor fills the
 * holder's fields from the inflated row, and unbind releases them. Unbind can run only once per
 * binding, since the first call drops the held target.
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

public class FooterContentRecyclerAdapter$GeneralHolder_ViewBinding implements Unbinder {
  private FooterContentRecyclerAdapter.GeneralHolder target;

  @UiThread
  public FooterContentRecyclerAdapter$GeneralHolder_ViewBinding(FooterContentRecyclerAdapter.GeneralHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the row lacks that id or the
    // view has another type, so the layout must hold all four views.
    target.footerCardIconImageView = Utils.findRequiredViewAsType(source, R.id.footerCardIconImageView, "field 'footerCardIconImageView'", ImageView.class);
    target.generalTitleTextView = Utils.findRequiredViewAsType(source, R.id.generalTitleTextView, "field 'generalTitleTextView'", TextView.class);
    target.generalDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.generalDescriptionTextView, "field 'generalDescriptionTextView'", TextView.class);
    target.footerActionTextView = Utils.findRequiredViewAsType(source, R.id.footerActionTextView, "field 'footerActionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterContentRecyclerAdapter.GeneralHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerCardIconImageView = null;
    target.generalTitleTextView = null;
    target.generalDescriptionTextView = null;
    target.footerActionTextView = null;
  }
}
