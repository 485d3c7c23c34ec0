/*
 * Keeps navigation inside the same WebView. It loads the requested url itself and returns true,
 * while SSL errors get the default WebViewClient handling.
 */
package com.kc.openset.webclient;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kc.openset.webview.OSETWebViewRechargeActivity;

/**
 * 自定义的webviewclient
 */
public class RechargeWebViewClient extends WebViewClient {


    public RechargeWebViewClient(OSETWebViewRechargeActivity activity) {


    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // getUrl exists only from API 21, so below that the request's toString is used as the url.
        String url = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? request.getUrl().toString() : request.toString();
        view.loadUrl(url);//url就是要跳转的网址了；
        // Returning true stops WebView from loading the url a second time.
        return true;

    }

}
