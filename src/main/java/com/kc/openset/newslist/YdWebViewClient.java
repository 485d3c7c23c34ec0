/*
 * WebView client that keeps navigation inside the same view and leaves certificate errors to the
 * default handling. The activity passed to its constructor is not stored.
 */
package com.kc.openset.newslist;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kc.openset.ydnews.OSETYDWebViewActivity;

public class YdWebViewClient extends WebViewClient {

    public YdWebViewClient(OSETYDWebViewActivity webViewActivity){
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Pages with certificate errors are not loaded; the default implementation cancels them.
        super.onReceivedSslError(view, handler, error);
    }


    /**
     * Loading the URL here and returning true means the WebView does not handle the navigation
     * itself, so links open in this same view. On API 21 and above the address comes from the
     * request's Uri.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.loadUrl(request.getUrl().toString());
        } else {
            view.loadUrl(request.toString());
        }
        return true;
    }

}
