/*
 * Shows a short toast through ToastUtils.show, which ignores null or empty text.
 */
package com.dradetix.baseproject.util;

import com.dradetix.baseproject.utils.ToastUtils;

/**
 * 短提示
 */
public class ToastHelper {

    public static void show(String text) {
        ToastUtils.show(text);
    }
}
