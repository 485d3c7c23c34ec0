/*
 * Stand-in for the ad SDK's missing own dialog ad (com.kc.openset.dialog.AdDialog): a dialog with a
 * blank ad view. Showing it reports the show, a tap on the view the click, its dismissal the close.
 */
package com.kc.openset.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.kc.openset.widget.listener.AdActionListener;

public class AdDialog extends Dialog {

    public AdDialog(Activity activity, final AdActionListener listener) {
        super(activity);
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight(400);
        view.setMinimumWidth(400);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        setContentView(view);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onClose();
            }
        });
    }
}
