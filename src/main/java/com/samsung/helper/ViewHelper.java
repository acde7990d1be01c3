/*
 * Provides layout and input helpers: dp-to-pixel conversion, sizing views to the screen width,
 * rendering HTML text whose links open an in-app web view, and showing or hiding the soft
 * keyboard. Screen metrics come from Resources.getSystem(). Work that needs an activity uses
 * BaseActivity.currentActivity.
 */
package com.samsung.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.WebViewActivity;
import com.samsung.ui.view.TextViewLinkHandler;

public class ViewHelper {

    public static int dpToPx(int dp) {
        // The cast truncates toward zero: 5 dp at density 2.75 gives 13.75, returned as 13.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void makeViewSquare(View view) {
        // The view's layout params must be MarginLayoutParams; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.height = Resources.getSystem().getDisplayMetrics().widthPixels;
        layoutParams.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
    }

    public static void setViewHeightByRate(View view, double rate) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // rate is width over height: a 1080 px wide screen with rate 1.5 gives a height of 720 px.
        layoutParams.height = (int) (layoutParams.width / rate);
        view.setLayoutParams(layoutParams);
    }

    public static void setHTMLText(TextView textView, String html) {
        // Null or empty html leaves the view's text and movement method untouched.
        if (html != null && !html.isEmpty()) {
            // On API 24 and up, FROM_HTML_MODE_LEGACY parses the same way as the older
            // single-argument fromHtml used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(html));
            }
            // Link taps are routed to WebViewActivity, with the url passed under the webPageURL
            // extra.
            textView.setMovementMethod(new TextViewLinkHandler() {
                @Override
                public void onLinkClick(String url) {
                    Intent webViewIntent = new Intent(BaseActivity.currentActivity, WebViewActivity.class);
                    webViewIntent.putExtra("webPageURL", url);
                    BaseActivity.currentActivity.startActivity(webViewIntent);
                }
            });
        }
    }

    public static void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) BaseActivity.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = BaseActivity.currentActivity.getCurrentFocus();
        // With no focused view, a new detached View is used so there is a view to take a window
        // token from; that token is null.
        if (view == null) {
            view = new View(BaseActivity.currentActivity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void focusEditText(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) BaseActivity.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even without an explicit user request.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
