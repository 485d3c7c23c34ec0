/*
 * Stand-in for the ad SDK's missing recharge page (com.kc.openset.webview.OSETWebViewRechargeActivity):
 * a WebView with the tree's RechargeWebViewClient and RechargeWebChromeClient, loading the "url" extra.
 */
package com.kc.openset.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.kc.openset.webclient.RechargeWebChromeClient;
import com.kc.openset.webclient.RechargeWebViewClient;

public class OSETWebViewRechargeActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new RechargeWebViewClient(this));
        webView.setWebChromeClient(new RechargeWebChromeClient(this));
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
