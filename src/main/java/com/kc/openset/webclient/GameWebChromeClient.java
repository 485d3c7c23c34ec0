/*
 * Replaces the WebView's JavaScript alert with a native AlertDialog built on the game activity's
 * context field. Returning true tells WebView that the alert is handled here, so the page's script
 * waits until result is confirmed or cancelled.
 */
package com.kc.openset.webclient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kc.openset.webview.OSETWebViewGameActivity;

/**
 * 自定义webChromeClient
 */
public class GameWebChromeClient extends WebChromeClient {
    public final OSETWebViewGameActivity activity;

    public GameWebChromeClient(OSETWebViewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {


        // Only the message is shown; the page url is ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context).setMessage(message);
        // A cancel, such as the back button, still has to settle result, or the page script would
        // stay blocked.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                result.cancel();
            }
        });
        //        监听确认、取消的点击事件
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                result.confirm();
            }
        });
        builder.show();

        // true keeps WebView from showing its own alert dialog as well.
        return true;
    }
}
