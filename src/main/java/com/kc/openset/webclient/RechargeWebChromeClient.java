/*
 * Shows JavaScript alerts from the recharge page as a native dialog titled Alert, with one OK
 * button that confirms result. Returning true tells WebView the alert is handled here.
 */
package com.kc.openset.webclient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kc.openset.webview.OSETWebViewRechargeActivity;

/**
 * 自定义webChromeClient
 */
public class RechargeWebChromeClient extends WebChromeClient {
    public final OSETWebViewRechargeActivity activity;

    public RechargeWebChromeClient(OSETWebViewRechargeActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult
            result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle("Alert");
        localBuilder.setMessage(message);
        localBuilder.setPositiveButton(android.R.string.ok,
                new AlertDialog.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
        // With cancelling off, back or an outside tap cannot dismiss the dialog, so OK is the only
        // way to close it and release the page.
        localBuilder.setCancelable(false);
        localBuilder.create().show();
        // true keeps WebView from also showing its own alert.
        return true;
    }
}
