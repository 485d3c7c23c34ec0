/* Stand-in for the ad SDK's missing RTA request settings (com.kc.openset.rta.AdLoadParams). */
package com.kc.openset.rta;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.sdk.rta.SplashAdCallback;

public class AdLoadParams {
    public Activity activity;
    public ViewGroup container;
    public SplashAdCallback callback;
}
