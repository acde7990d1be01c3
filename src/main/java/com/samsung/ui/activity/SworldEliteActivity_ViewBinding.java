/*
 * Binds the elite screen's scroll view, list and description text to SworldEliteActivity fields
 * and sets its title string, after the base binding runs. unbind nulls the three views and then
 * calls the base unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.samsung.R;

public class SworldEliteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SworldEliteActivity target;

  @UiThread
  public SworldEliteActivity_ViewBinding(SworldEliteActivity target) {
    // With no view given, lookups run over the decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SworldEliteActivity_ViewBinding(SworldEliteActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.sworldEliteNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sworldEliteNestedScrollView, "field 'sworldEliteNestedScrollView'", NestedScrollView.class);
    target.sworldEliteRecyclerView = Utils.findRequiredViewAsType(source, R.id.sworldEliteRecycerView, "field 'sworldEliteRecyclerView'", RecyclerView.class);
    target.eliteDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.eliteDescriptionTextView, "field 'eliteDescriptionTextView'", TextView.class);

    Context context = source.getContext();
    // The title is resolved from the source view's context and, being a string, survives unbind.
    target.activityTitle = context.getResources().getString(R.string.activity_title_sworld_elite);
  }

  @Override
  public void unbind() {
    SworldEliteActivity target = this.target;
    // Guards against a second unbind. The target is nulled before the view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sworldEliteNestedScrollView = null;
    target.sworldEliteRecyclerView = null;
    target.eliteDescriptionTextView = null;

    super.unbind();
  }
}
