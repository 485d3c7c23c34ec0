/*
 * Stand-in for the ad SDK's missing recommended news page (com.kc.openset.ydnews.OSETYDWebViewActivity):
 * a WebView with the tree's YdWebViewClient, loading the "url" extra.
 */
package com.kc.openset.ydnews;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.kc.openset.newslist.YdWebViewClient;

public class OSETYDWebViewActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new YdWebViewClient(this));
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
