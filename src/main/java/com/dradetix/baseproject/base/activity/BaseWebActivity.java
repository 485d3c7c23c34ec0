/*
 * A web screen. initView finds the WebView and progress bar, enables JavaScript and DOM storage,
 * and installs the clients and the optional bridge; initData then loads the url extra, with
 * headers if given. The chrome client drives the progress bar and the title bar, the back key
 * walks the page history first, and onDestroy detaches and destroys the WebView.
 */
package com.dradetix.baseproject.base.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.activity.TitleActivity;

import java.util.Map;

/**
 * 网页页面基类：标题栏、加载进度条和 WebView；返回键先回退网页历史
 * <p>
 * The page's JavaScript reaches createJsBridge's object as window.android.
 */
public abstract class BaseWebActivity extends TitleActivity {
    protected WebView webView;
    protected ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        // A subclass's own layout needs these two ids.
        webView = findViewById(R.id.base_web_view);
        progressBar = findViewById(R.id.base_web_progress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(createChromeClient());
        webView.setWebViewClient(createWebViewClient());
        Object jsBridge = createJsBridge();
        if (jsBridge != null) {
            // Added in initView, before initData's first load, because an interface added later
            // only shows up from the next page load.
            webView.addJavascriptInterface(jsBridge, "android");
        }
    }

    /**
     * Loads getUrl with the headers of getHeaders.
     */
    @Override
    protected void initData() {
        String url = getUrl();
        // A null or empty url loads nothing and leaves the page blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> headers = getHeaders();
        if (headers == null) {
            webView.loadUrl(url);
        } else {
            // The headers go with this first request only, not with pages the user follows from
            // it.
            webView.loadUrl(url, headers);
        }
    }

    public String getUrl() {
        // Read from the "url" string extra of the intent that started the screen.
        return getIntent().getStringExtra("url");
    }

    /**
     * @return headers sent with the first page, or null for none
     */
    protected Map<String, String> getHeaders() {
        return null;
    }

    /**
     * @return the object the page's JavaScript calls, or null for none
     */
    protected Object createJsBridge() {
        return null;
    }

    /**
     * The default shows the loading progress and, with shouldUseWebTitle, the page's title.
     */
    protected WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again when a new load reports less.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // titleBar can be null, so the title is only set when the bar exists.
                if (shouldUseWebTitle() && titleBar != null) {
                    titleBar.setTitleText(title);
                }
            }
        };
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    /**
     * @return true to show the page's own title in the title bar
     */
    protected boolean shouldUseWebTitle() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
