/*
 * Inflates the layout once in the constructor and hosts it in a title-less Dialog with a
 * transparent window that fills the parent's width. It then offers lookups into that layout, plus
 * show and dismiss.
 */
package com.dradetix.baseproject.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 对话框基类：持有一个以布局为内容、宽度铺满的 Dialog
 */
public class BaseDialog {

    protected Context mContext;
    private final Dialog dialog;
    private final View contentView;

    /**
     * @param cancelOutside true to close the dialog when the user taps outside it
     */
    public BaseDialog(Activity activity, int layoutRes, boolean cancelOutside) {
        mContext = activity;
        // With a null parent the root's XML layout params are dropped; the window layout below
        // sets the size.
        contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
        dialog = new Dialog(activity);
        // Must come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after setContentView; the width fills the parent and the height wraps the
            // content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public View getView(int id) {
        return contentView.findViewById(id);
    }

    public TextView getTextView(int id) {
        // findViewById's generic result is cast to TextView, so an id of another view type throws
        // ClassCastException at the caller.
        return contentView.findViewById(id);
    }

    /**
     * @param gravity where the dialog sits in the window, e.g. Gravity.BOTTOM
     */
    public void setGravity(int gravity) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(gravity);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
