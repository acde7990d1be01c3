/*
 * Binds WebViewActivity's WebView after the base binding has run. unbind may be called only once;
 * it nulls the field and then calls the base unbind.
 */
package com.samsung.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds WebViewActivity's WebView; the toolbar is bound by the superclass.
 */
public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, which needs the layout to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before the base unbind, the reverse of the order used in the constructor.
    target.webView = null;

    super.unbind();
  }
}
