/*
 * Stand-in for the ad SDK's missing game page (com.kc.openset.webview.OSETWebViewGameActivity): a
 * WebView with the tree's GameWebViewClient and GameWebChromeClient, loading the "url" extra.
 */
package com.kc.openset.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.kc.openset.webclient.GameWebChromeClient;
import com.kc.openset.webclient.GameWebViewClient;

public class OSETWebViewGameActivity extends Activity {

    public Context context;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GameWebViewClient(this));
        webView.setWebChromeClient(new GameWebChromeClient(this));
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
