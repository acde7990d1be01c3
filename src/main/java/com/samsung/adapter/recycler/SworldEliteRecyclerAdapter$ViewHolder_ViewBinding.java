/*
 * Built by ButterKnife.bind in SworldEliteRecyclerAdapter.ViewHolder, located by the holder's
 * binary name plus "_ViewBinding". It sets the three view fields on construction and nulls them on
 * unbind, after which the holder no longer reaches its views.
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

/**
 * Fills ViewHolder's image, title and description views and clears them on unbind.
 */
public class SworldEliteRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SworldEliteRecyclerAdapter.ViewHolder target;

  @UiThread
  public SworldEliteRecyclerAdapter$ViewHolder_ViewBinding(SworldEliteRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of the three lookups throws if the card layout lacks the id or the view type differs,
    // naming the quoted field in the error.
    target.eliteContentImageView = Utils.findRequiredViewAsType(source, R.id.eliteContentImageView, "field 'eliteContentImageView'", ImageView.class);
    target.eliteContentTitleTextView = Utils.findRequiredViewAsType(source, R.id.eliteContentTitleTextView, "field 'eliteContentTitleTextView'", TextView.class);
    target.eliteContentDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.eliteContentDescriptionTextView, "field 'eliteContentDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because this.target is nulled before the fields are cleared.
    SworldEliteRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // @CallSuper obliges overriding subclasses to call this, so the three fields still get nulled.
    this.target = null;

    target.eliteContentImageView = null;
    target.eliteContentTitleTextView = null;
    target.eliteContentDescriptionTextView = null;
  }
}
