/*
 * Binds the welcome screen. The base binding runs first, then the slogan pager and its indicator
 * are found. Each of the three clickable views is found once, stored in the target, kept here and
 * given a listener that forwards to target.onClick. A colour and two strings are read from the
 * root's context last. unbind may run only once: it nulls the five view fields, detaches the three
 * listeners through the kept views, then calls the base unbind.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds WelcomeActivity's pager, indicator, its three click handlers, two strings and a colour.
 */
public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeActivity target;

  private View trySWordTextViewView;

  private View loginButtonView;

  private View registerButtonView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.welcomeSloganViewPager = Utils.findRequiredViewAsType(source, R.id.welcomeSloganViewPager, "field 'welcomeSloganViewPager'", ViewPager.class);
    // The indicator class comes from a library; a different widget at this id makes the lookup
    // throw.
    target.welcomeSloganMagicIndicator = Utils.findRequiredViewAsType(source, R.id.welcomeSloganMagicIndicator, "field 'welcomeSloganMagicIndicator'", MagicIndicator.class);
    // One lookup serves both the field and the click listener; the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.trySWordTextView, "field 'trySWordTextView' and method 'onClick'");
    target.trySWordTextView = Utils.castView(view, R.id.trySWordTextView, "field 'trySWordTextView'", TextView.class);
    trySWordTextViewView = view;
    // DebouncingOnClickListener drops a click that follows too closely on one just handled, then
    // hands the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login and register buttons forward to the same onClick as the text above, so the
    // activity must distinguish all three by the view passed in.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onClick'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the colour resource to an ARGB int on old and new API levels
    // alike.
    target.mainYellowColor = ContextCompat.getColor(context, R.color.main_yellow);
    target.wantToTryText = res.getString(R.string.want_to_try);
    target.appNameText = res.getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws. The strings and the colour stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind stops at the check above.
    this.target = null;

    target.welcomeSloganViewPager = null;
    target.welcomeSloganMagicIndicator = null;
    target.trySWordTextView = null;
    target.loginButton = null;
    target.registerButton = null;

    // Listeners are removed through the views kept here because the matching target fields were
    // nulled just above.
    trySWordTextViewView.setOnClickListener(null);
    trySWordTextViewView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    // Called last, after everything this class set has been released.
    super.unbind();
  }
}
