/*
 * Forwards a splash ad's callbacks from the od SDK to the caller's OSETListener, tracking each
 * under the platform name held in adConfig. Each callback moves to the UI thread, tracks its
 * event, then notifies the listener. A failure also fails statusCallback.
 */
package com.kc.openset.adapter;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;
import com.od.util.ODListener;

public class OdSplashListener implements ODListener {

	public final Activity activity;
	public final OpenDspConfig adConfig;
	public final String adId;
	public final String placementId;
	public final OSETListener listener;
	public final LoadCallback statusCallback;

	public OdSplashListener(OpenDspConfig adConfig, Activity activity, String adId, String placementId, OSETListener
			listener, LoadCallback statusCallback) {
		this.adConfig = adConfig;
		this.activity = activity;
		this.adId = adId;
		this.placementId = placementId;
		this.listener = listener;
		this.statusCallback = statusCallback;
	}

	@Override
	public void onClick() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdTrackHelper.track("http://track.adserver.example/track/event/click", activity, adId, placementId, 0, adConfig.platform);
				listener.onClick();
			}
		});

	}

	@Override
	public void onClose() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdTrackHelper.track("http://track.adserver.example/track/event/close", activity, adId, placementId, 0, adConfig.platform);
				listener.onClose();
			}
		});
	}

	@Override
	public void onNo(final int errCode, final String errMsg) {
		// The error code is prefixed with adConfig.platform, so a platform "p" with code 5 reaches
		// the listener as "p5".
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//上报广告报错信息到服务器
				AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 0
						, adConfig.platform, errCode + "");
				TextBuilder.appendAndLog(new StringBuilder("code:S").append(errCode).append("---message:"), errMsg,
						"showSplashError");
				listener.onLoadError(adConfig.platform + errCode, errMsg);
				statusCallback.onFail();
			}
		});

	}

	@Override
	public void onShow() {
		// Request success is tracked only at show time, together with the impression, so a splash
		// that loads but never shows sends neither. statusCallback is not told of success here.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				//广告请求成功回调上报
				AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 0
						, adConfig.platform);
				//广告曝光事件上报
				AdTrackHelper.track("http://track.adserver.example/track/event/imp", activity, adId, placementId, 0
						, adConfig.platform);
				listener.onShow();
			}
		});

	}
}
