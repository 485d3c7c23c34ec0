/*
 * Sends one RTA request for a placement and leaves the result to RtaCallback. requestRta packs the
 * activity, the container and a SplashCallbackAdapter wrapping the listener and loadCallback into
 * AdLoadParams, which RtaCallback receives. It then posts appKey, advertId and the device IMEI as
 * JSON.
 */
package com.kc.openset.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.callback.LoadCallback;
import com.kc.openset.rta.AdLoadParams;
import com.kc.openset.rta.RtaCallback;
import com.kc.openset.util.AdTrackHelper;
import com.kc.openset.util.AppConfig;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * RTA 上报：把 appKey、广告位和设备标识以 JSON 发送给服务端，结果交给 RtaCallback 处理。
 */
public class RtaReporter {

    public void requestRta(Activity activity, ViewGroup viewGroup, String advertId, OSETListener listener, LoadCallback loadCallback) {
        AdLoadParams params = new AdLoadParams();
        params.activity = activity;
        params.container = viewGroup;
        String appKey = AppConfig.appKey;
        params.callback = new SplashCallbackAdapter(this, listener, loadCallback);
        HashMap hashMap = new HashMap();
        hashMap.put("appKey", appKey);
        hashMap.put("advertId", advertId);
        hashMap.put("imei", AppConfig.getImei(activity));
        RtaCallback rtaCallback = new RtaCallback(params);
        OkHttpClient client = AdTrackHelper.getHttpClient();
        // The raw HashMap becomes a flat JSON object with the three keys.
        JSONObject jSONObject = new JSONObject(hashMap);
        // enqueue is asynchronous: requestRta returns at once, and the response or failure reaches
        // RtaCallback on an OkHttp worker thread.
        client.newCall(new Request.Builder().url("https://api.adserver.example/rta/jy").post(RequestBody.create(MediaType.parse("application/json"), jSONObject.toString())).build()).enqueue(rtaCallback);
    }
}
