/*
 * Loads banner and splash ads through the voiceads SDK and reports their lifecycle to the tracking
 * server and to the caller's OSETListener. Each method keeps the created ad in a field, bannerAd
 * or splashAd, so a new load replaces the previous reference. Both methods track a request event
 * before creating the ad, add the ad view to the caller's container and start loading last. SDK
 * callbacks are moved to the UI thread before tracking or notifying. A banner's success is only
 * tracked, while a splash reports success to statusCallback when it shows.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.iflytek.voiceads.IFLYBannerAd;
import com.iflytek.voiceads.IFLYSplashAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYAdListener;
import com.iflytek.voiceads.listener.IFLYSplashListener;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.download.ErrorLogger;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.util.AppConfig;

public class IflytekAdLoader {

	public IFLYBannerAd bannerAd;
	public IFLYSplashAd splashAd;

	/**
	 * The container is emptied first, so any earlier view is removed before the new banner is
	 * added.
	 */
	public void loadBanner(final Activity activity, final String placementId, final String adId, String cpid, ViewGroup container, final OSETListener listener, final LoadCallback statusCallback) {
		container.removeAllViews();
		//广告请求后回调上报
		AdTrackHelper.track("http://track.adserver.example/track/event/request", activity, adId, placementId, 1, "xuefei");
		//创建广告实例
		bannerAd = IFLYBannerAd.createBannerAd(activity, cpid);
		bannerAd.setParameter("oaid", AppConfig.getOaid(activity)); // 设置OAID
		bannerAd.setParameter("download_alert", true); // 显示下载弹窗
		// The banner view is added to the container before loadAd(), so it is already in place
		// when the ad arrives.
		container.addView(bannerAd);
		bannerAd.loadAd(new IFLYAdListener() {
			@Override
			public void onAdReceive() {
				// onAdReceive only tracks request success; neither the listener nor statusCallback
				// hear of a successful banner load.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						//广告请求成功回调上报
						AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 1, "xuefei");
					}
				});
			}

			@Override
			public void onAdFailed(final AdError error) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ErrorLogger.log("showBannerError", "code:w" + error.getErrorCode() + "---errorMessage"
								+ ":w" + error.getErrorDesc());
						// An error code 1 reaches the caller as "w1", and its description gets the
						// same "w" prefix.
						listener.onLoadError("w" + error.getErrorCode(),
								"w" + error.getErrorDesc());
						//上报广告报错信息到服务器
						AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 1, "xuefei", error.getErrorCode() + "");
						statusCallback.onFail();
					}
				});
			}

			@Override
			public void onAdShow() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 广告曝光
						//广告曝光成功回调上报
						AdTrackHelper.track("http://track.adserver.example/track/event/imp", activity, adId, placementId, 1, "xuefei");
					}
				});
			}

			@Override
			public void onAdClick() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 广告点击
						//广告点击成功回调上报
						AdTrackHelper.track("http://track.adserver.example/track/event/click", activity, adId, placementId, 1, "xuefei");
						listener.onClick();
					}
				});
			}

			@Override
			public void onAdClose() {
				// Closing the banner reports nothing: no close event is tracked and the listener
				// is not told.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 广告关闭
					}
				});
			}
		});
	}

	/**
	 * The splash view goes into container; show, click, dismiss and failure reach the listener.
	 * Parameters are set on splashAd after its listener is attached, and loadAd() comes last.
	 */
	public void loadSplash(final Activity activity, final String placementId, final String adId, String cpid, ViewGroup
			container, OSETListener listener, final LoadCallback statusCallback) {
		//广告请求后回调上报
		AdTrackHelper.track("http://track.adserver.example/track/event/request", activity, adId, placementId, 0, "xuefei");
		//初始化开屏广告类
		splashAd = new IFLYSplashAd(activity, cpid, new IFLYSplashListener() {
			// A failure is logged and tracked, then the listener and statusCallback hear of it.
			@Override
			public void onAdFailed(final AdError error) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ErrorLogger.log("showSplashError", "code:w" + error.getErrorCode() + "---message"
								+ ":w" + error.getErrorDesc());
						//上报广告报错信息到服务器
						AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 0, "xuefei", error.getErrorCode() + "");
						listener.onLoadError("w" + error.getErrorCode(), "w" + error.getErrorDesc());
						statusCallback.onFail();
					}
				});
			}

			// Dismissal reaches the listener directly on the SDK's calling thread, and unlike the
			// other events it sends no close tracking event.
			@Override
			public void onAdDismissed() {
				// 广告结束
				listener.onClose();
			}

			@Override
			public void onAdShow() {
				// For the splash, request success is tracked only once the ad shows, and
				// statusCallback.onSuccess fires at that same moment, just before listener.onShow.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 广告曝光
						//广告请求成功回调上报
						AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 0, "xuefei");
						statusCallback.onSuccess("xuefei");
						listener.onShow();
					}
				});
			}

			@Override
			public void onAdClick() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 广告点击
						//广告点击成功回调上报
						AdTrackHelper.track("http://track.adserver.example/track/event/click", activity, adId, placementId, 0, "xuefei");
						listener.onClick();
					}
				});
			}

			// onNoAd does nothing.
			@Override
			public void onNoAd() {
			}
		});

		//设置oaid
		splashAd.setParameter("oaid", AppConfig.getOaid(activity));
		//倒计时设置为5秒
		splashAd.setParameter("count_down", 5);
		//显示下载类广告下载进度弹窗
		splashAd.setParameter("download_alert", true);
		//调试模式
		splashAd.setParameter("debug_mode", true);
		// The container gets the splash view before loading starts, so the ad renders into a view
		// that is already attached.
		container.addView(splashAd);
		//加载广告
		splashAd.loadAd();
	}
}
