/*
 * Stand-in for the TSnackbar library, which no registry serves here: only the members the app
 * calls, doing the real work with the design library's Snackbar, shown at the top of its parent.
 */
package com.androidadvance.topsnackbar;

import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a design-library Snackbar: make() moves the bar to the top only when its layout params are
 * CoordinatorLayout or FrameLayout ones, and the other methods pass straight to the Snackbar or
 * change its message TextView.
 */
public class TSnackbar {

    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;

    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static TSnackbar make(View view, int resId, int duration) {
        Snackbar snackbar = Snackbar.make(view, resId, duration);
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
        }
        return new TSnackbar(snackbar);
    }

    public TSnackbar setActionTextColor(int color) {
        snackbar.setActionTextColor(color);
        return this;
    }

    /** Puts the drawable after the message, sizeDp wide and high. */
    public TSnackbar setIconRight(int drawableRes, float sizeDp) {
        TextView textView = getMessageView();
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        int size = Math.round(sizeDp * textView.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        getMessageView().setCompoundDrawablePadding(padding);
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    private TextView getMessageView() {
        return snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
    }
}
