/*
 * Binds HistoryActivity's recycler view, its two linear layouts and its title string on
 * construction, and releases the view fields on unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.samsung.R;

public class HistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // The decor view of the activity's window is the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or its view has a different type, so the layout must
    // hold all three views with these types.
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.noHistoryLayout, "field 'noHistory'", LinearLayout.class);
    target.historyRecyclerLinearLayout = Utils.findRequiredViewAsType(source, R.id.historyRecyclerLinearLayout, "field 'historyRecyclerLinearLayout'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once from the context's resources; unbind leaves it set.
    target.title = res.getString(R.string.history_title);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Guards against a second unbind: the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerView = null;
    target.noHistory = null;
    target.historyRecyclerLinearLayout = null;

    // After this class's fields are cleared, the base class releases the bindings it made itself.
    super.unbind();
  }
}
