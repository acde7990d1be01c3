/*
 * Loads a web page into a WebView, with JavaScript on and the toolbar reduced to its back icon.
 * onCreate sets the layout and binds views, reads the URL extra, then configures the toolbar and
 * the WebView. Each resume sends an analytics event with an empty label.
 */
package com.samsung.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;

/**
 * Opens the "webPageURL" extra in a WebView under the toolbar.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String webPageURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Must run before initViews, because initWebView loads the URL read here.
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    private void getDataFromIntent() {
        webPageURL = getIntent().getStringExtra("webPageURL");
        // A missing extra becomes an empty string, so loadUrl is never passed null.
        if (webPageURL == null)
            webPageURL = "";
    }

    private void initViews() {
        initToolbar();
        initWebView();
    }

    private void initToolbar() {
        // Only the back icon is shown, which fits the empty analytics label sent on resume.
        sworldToolbar.hideTitle();
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initWebView() {
        // Links followed on the page stay in this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webPageURL);
    }
}
