/*
 * Stand-in for the ad SDK's missing RTA answer handler (com.kc.openset.rta.RtaCallback). The answer
 * is {"code": 0 to show, "message"}. To show, a blank view goes into the container and the show is
 * reported; a tap reports a click; after SHOW_MILLIS the view goes and the close is reported. Any
 * other code, an unreadable answer or no answer reaches onError. Everything runs on the UI thread.
 */
package com.kc.openset.rta;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RtaCallback implements Callback {

    public static final long SHOW_MILLIS = 5000;

    private final AdLoadParams params;

    public RtaCallback(AdLoadParams params) {
        this.params = params;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        error("-1", "网络请求失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        response.close();
        try {
            JSONObject answer = new JSONObject(body);
            if (answer.optInt("code", -1) != 0) {
                error(String.valueOf(answer.optInt("code", -1)), answer.optString("message", ""));
                return;
            }
        } catch (JSONException e) {
            error("-2", "解析数据失败");
            return;
        }
        params.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = new View(params.activity);
                view.setBackgroundColor(Color.LTGRAY);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params.callback.onClick();
                    }
                });
                params.container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                params.callback.onShow();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        params.container.removeView(view);
                        params.callback.onClose();
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    private void error(final String code, final String message) {
        params.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                params.callback.onError(code, message);
            }
        });
    }
}
