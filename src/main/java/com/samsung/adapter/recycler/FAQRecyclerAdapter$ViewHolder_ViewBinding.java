/*
 * Created by ButterKnife.bind in FAQRecyclerAdapter.ViewHolder, which finds this class by the
 * holder's binary name plus "_ViewBinding". Renaming either class therefore breaks binding at run
 * time.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Fills ViewHolder's title view and clears it on unbind.
 */
public class FAQRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQRecyclerAdapter.ViewHolder target;

  @UiThread
  public FAQRecyclerAdapter$ViewHolder_ViewBinding(FAQRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no view with this id, or that view is not a TextView; the quoted
    // field name goes into the error message.
    target.faqTitleTextView = Utils.findRequiredViewAsType(source, R.id.faqTitleTextView, "field 'faqTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because this.target is nulled before the view field is cleared.
    FAQRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqTitleTextView = null;
  }
}
