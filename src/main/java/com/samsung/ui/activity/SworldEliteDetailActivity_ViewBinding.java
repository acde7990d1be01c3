/*
 * Binds the detail screen's header image and text, subtitle, long text and button to
 * SworldEliteDetailActivity fields and sets its title string, after the base binding. unbind
 * clears those five views before calling the base unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.samsung.R;

public class SworldEliteDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SworldEliteDetailActivity target;

  @UiThread
  public SworldEliteDetailActivity_ViewBinding(SworldEliteDetailActivity target) {
    // With no view given, lookups search the decor view, that is, the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SworldEliteDetailActivity_ViewBinding(SworldEliteDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, and names the field
    // in the message. Any one missing view therefore stops the whole binding.
    target.elite_head_img = Utils.findRequiredViewAsType(source, R.id.elite_head_img, "field 'elite_head_img'", ImageView.class);
    target.elite_head_text = Utils.findRequiredViewAsType(source, R.id.elite_head_text, "field 'elite_head_text'", TextView.class);
    target.eliteDetailsSubtitleText = Utils.findRequiredViewAsType(source, R.id.eliteDetailsSubtitleTextView, "field 'eliteDetailsSubtitleText'", TextView.class);
    target.eliteDetailsLongText = Utils.findRequiredViewAsType(source, R.id.eliteDetailsLongText, "field 'eliteDetailsLongText'", TextView.class);
    target.eliteDetailButton = Utils.findRequiredViewAsType(source, R.id.eliteDetailButton, "field 'eliteDetailButton'", Button.class);

    Context context = source.getContext();
    // The title comes from the resources of the source view's context. It is not cleared by
    // unbind, because only views are nulled.
    target.title = context.getResources().getString(R.string.activity_title_sworld_elite);
  }

  @Override
  public void unbind() {
    SworldEliteDetailActivity target = this.target;
    // A second unbind fails here, since the first one nulls the stored target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elite_head_img = null;
    target.elite_head_text = null;
    target.eliteDetailsSubtitleText = null;
    target.eliteDetailsLongText = null;
    target.eliteDetailButton = null;

    super.unbind();
  }
}
