/*
 * Routes Sigmob splash callbacks to small Runnables that track the event and call the OSETListener
 * or LoadCallback, using the activity, ids and callbacks stored here.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

/**
 * Each handled event is posted to the activity's UI thread as a Runnable that reads this object's
 * fields. Load success and skip are ignored.
 */
public class SigmobSplashListener implements WindSplashADListener {

    /**
     * Used both to post work with runOnUiThread and as the context for tracking.
     */
    public final Activity activity;

    public final String posId;

    public final String promoteId;

    public final OSETListener listener;

    /**
     * Only failures reach it here, as onFail from load or show errors; nothing in this listener
     * reports success to it.
     */
    public final LoadCallback loadCallback;

    public SigmobSplashListener(SigmobSplashLoader sigmobSplashLoader, Activity activity, String posId, String promoteId, OSETListener listener, LoadCallback loadCallback) {
        this.activity = activity;
        this.posId = posId;
        this.promoteId = promoteId;
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSplashAdClick(String placementId) {
        this.activity.runOnUiThread(new SplashClickRunnable(this));
    }

    @Override
    public void onSplashAdClose(String placementId) {
        this.activity.runOnUiThread(new SplashCloseRunnable(this));
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
        // The SDK's placementId is unused; tracking uses the posId given at construction.
        this.activity.runOnUiThread(new SplashLoadFailRunnable(this, windAdError));
    }

    /**
     * Nothing is tracked at load; SplashShowRunnable tracks request success and the impression
     * together when the splash appears.
     */
    @Override
    public void onSplashAdLoadSuccess(String placementId) {
    }

    @Override
    public void onSplashAdShow(String placementId) {
        this.activity.runOnUiThread(new SplashShowRunnable(this));
    }

    /**
     * A show error is handled as a load failure: tracked, listener.onError, loadCallback.onFail.
     */
    @Override
    public void onSplashAdShowError(WindAdError windAdError, String placementId) {
        this.activity.runOnUiThread(new SplashLoadFailRunnable(this, windAdError));
    }

    @Override
    public void onSplashAdSkip(String placementId) {
    }
}
