/*
 * Shows a dialog ad for a placement. A request event is tracked first, then an AdDialog is built
 * around a TrackingDialogListener, which reports the dialog's later events and forwards them to
 * the caller.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.dialog.AdDialog;
import com.kc.openset.settings.AdSettings;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.widget.listener.AdActionListener;

public class AdDialogLoader {

	public boolean loaded;
	public String adId;
	public AdSettings settings;

	public void showAd(final Activity activity, final String placementId, final String adId, final OSETListener listener) {
		//广告请求后回调上报
		AdTrackHelper.track("http://track.adserver.example/track/event/request", activity, adId, placementId, 2, "fp");
		// The request event goes out before the dialog exists, so it is sent even if the dialog
		// never shows; success and impression come later from onShow.
		AdActionListener adActionListener = new TrackingDialogListener(this, activity, adId, placementId, listener);
		AdDialog adDialog = new AdDialog(activity, adActionListener);
		adDialog.show();
	}
}
