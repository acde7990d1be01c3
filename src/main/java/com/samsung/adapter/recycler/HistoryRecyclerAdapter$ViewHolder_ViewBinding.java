/*
 * Connects a HistoryRecyclerAdapter.ViewHolder to the six views of a history row and later
 * disconnects them. The constructor looks up each view in the inflated row by id and casts it.
 * Unbind, allowed once, nulls the fields and the held holder.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.view.VerticalLabelView;

public class HistoryRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryRecyclerAdapter.ViewHolder target;

  @UiThread
  public HistoryRecyclerAdapter$ViewHolder_ViewBinding(HistoryRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Several fields differ from their ids: historyDetailTag comes from historyDetailsTagTextView
    // and historyImage from historyImageView. The quoted field name is what a failed lookup
    // reports, so it must match the field, not the id.
    target.historyDetailsTagLayout = Utils.findRequiredViewAsType(source, R.id.historyDetailsTagLayout, "field 'historyDetailsTagLayout'", RelativeLayout.class);
    target.historyDetailTag = Utils.findRequiredViewAsType(source, R.id.historyDetailsTagTextView, "field 'historyDetailTag'", VerticalLabelView.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.historyTitleTextView, "field 'historyTitle'", TextView.class);
    target.historyStore = Utils.findRequiredViewAsType(source, R.id.historyStoreTextView, "field 'historyStore'", TextView.class);
    target.historyOkImageView = Utils.findRequiredViewAsType(source, R.id.historyOkImageView, "field 'historyOkImageView'", ImageView.class);
    target.historyImage = Utils.findRequiredViewAsType(source, R.id.historyImageView, "field 'historyImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRecyclerAdapter.ViewHolder target = this.target;
    // Clearing twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyDetailsTagLayout = null;
    target.historyDetailTag = null;
    target.historyTitle = null;
    target.historyStore = null;
    target.historyOkImageView = null;
    target.historyImage = null;
  }
}
