/*
 * Keeps link navigation inside the WebView by loading every requested URL itself and returning
 * true, so no other app is asked to open it.
 */
package com.kc.openset.ui;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kc.openset.news.OSETNewsWebViewActivity;

public class NewsWebViewClient extends WebViewClient {

    /**
     * The activity argument is not kept.
     */
    public NewsWebViewClient(OSETNewsWebViewActivity activity) {
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Default handling cancels the load on certificate errors
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? request.getUrl().toString() : request.toString());
        return true;
    }

}
