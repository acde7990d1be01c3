/*
 * Binds QRReaderActivity's camera SurfaceView and two string resources from a root view,
 * defaulting to the window's decor view. unbind clears only the view field, rejects a second call,
 * and then hands off to the base binding.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.Utils;

import com.samsung.R;

public class QRReaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QRReaderActivity target;

  @UiThread
  public QRReaderActivity_ViewBinding(QRReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRReaderActivity_ViewBinding(QRReaderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup cast to SurfaceView; the description names the field in the error for a
    // missing view.
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'cameraSurfaceView'", SurfaceView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The title comes from the add-product string resource; it and the dialog text stay set after
    // unbind.
    target.activityTitle = res.getString(R.string.activity_title_add_product);
    target.dialog_ok = res.getString(R.string.dialog_ok);
  }

  @Override
  public void unbind() {
    QRReaderActivity target = this.target;
    // Nulling the target first makes any repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSurfaceView = null;

    super.unbind();
  }
}
