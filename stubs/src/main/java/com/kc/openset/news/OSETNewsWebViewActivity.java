/*
 * Stand-in for the ad SDK's missing news page (com.kc.openset.news.OSETNewsWebViewActivity): a
 * WebView with the tree's NewsWebViewClient, loading the "url" extra.
 */
package com.kc.openset.news;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.kc.openset.ui.NewsWebViewClient;

public class OSETNewsWebViewActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new NewsWebViewClient(this));
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
