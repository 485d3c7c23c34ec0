/*
 * Receives the openadsdk result for a banner express ad request. An error is tracked, logged and
 * passed to the caller as "csj" plus the code, and statusCallback fails. A successful load into a
 * live activity tracks request success, hands the ad to the loader's bindBannerAd with the
 * container, then renders it. Only the first ad of the list is used.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.text.TextBuilder;
import com.kc.openset.util.AdTrackHelper;

import java.util.List;

public class CsjBannerListener implements TTAdNative.NativeExpressAdListener {

	public final Activity activity;
	public final String adId;
	public final String placementId;
	public final OSETListener listener;
	public final ViewGroup container;
	public final LoadCallback statusCallback;
	public final AdLoaderContext loader;

	public CsjBannerListener(AdLoaderContext chuanshanjiaAdLoader, Activity activity, String adId, String placementId
			, OSETListener listener, LoadCallback statusCallback, ViewGroup container) {
		this.loader = chuanshanjiaAdLoader;
		this.activity = activity;
		this.adId = adId;
		this.placementId = placementId;
		this.listener = listener;
		this.statusCallback = statusCallback;
		this.container = container;
	}

	@Override
	public void onError(final int code, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//上报广告报错信息到服务器
				AdTrackHelper.trackError("http://track.adserver.example/error/log", activity, adId, placementId, 1
						, "chuanshanjia", code + "");
				TextBuilder.appendAndLog(new StringBuilder("code:B").append(code).append("---message:B"), message,
						"showBannerError");
				// A code of 20001 reaches the listener as "csj20001"; statusCallback then hears
				// onFail.
				listener.onLoadError("csj" + code, message);
				statusCallback.onFail();
			}
		});

	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
		// A destroyed or finishing activity fails the load instead of binding an ad into a dead
		// window. isDestroyed() exists only from API 17 (JELLY_BEAN_MR1), so older devices check
		// isFinishing() alone.
		if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
			statusCallback.onFail();
			return;
		}

		// An empty or null list counts as a failed load: statusCallback hears onFail.
		if (list == null || list.size() == 0) {
			statusCallback.onFail();
			return;
		}

		//广告请求成功回调上报
		AdTrackHelper.track("http://track.adserver.example/track/event/request_success", activity, adId, placementId, 1
				, "chuanshanjia");
		// Binding comes before render(), so whatever bindBannerAd attaches is in place before
		// rendering starts.
		loader.bindBannerAd(activity, placementId, adId, list.get(0), container, listener, statusCallback);
		//调用 render(), 渲染广告
		list.get(0).render();

	}
}
