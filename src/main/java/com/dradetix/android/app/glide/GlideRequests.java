/*
 * Gets a Glide RequestManager for a Context or a View and casts it to GlideRequestManager.
 */
package com.dradetix.android.app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 通过 Glide.with 获取自定义的 RequestManager
 */
public final class GlideRequests {

    /**
     * 以 Context 获取 RequestManager
     */
    @NonNull
    public static GlideRequestManager getRequestManager(@NonNull Context context) {
        // If Glide does not produce a GlideRequestManager, this cast throws ClassCastException at
        // the call site.
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * 以 View 获取 RequestManager
     */
    @NonNull
    public static GlideRequestManager getRequestManagerForView(@NonNull View view) {
        return (GlideRequestManager) Glide.with(view);
    }

}
