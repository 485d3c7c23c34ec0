/*
 * Gets Glide's RequestManager for a Context or a View and casts it to GlideRequestManager. The
 * cast holds only because the app's Glide module builds every manager as that type; otherwise it
 * would throw ClassCastException.
 */
package com.dradetix.android.app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide 的入口，返回本应用的 RequestManager（GeneratedAppGlideModuleImpl 注册了它的工厂）
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
