/*
 * Stand-in for the ad SDK's missing tracking and HTTP helper (com.kc.openset.util.AdTrackHelper; the
 * tree also imported it from the track, tools and helper packages). Every request goes through
 * getHttpClient(), whose interceptor sends it to the machine named by the system property
 * "antvillage.server" (scheme, host and port replaced; path and query kept) when it is set.
 * Events and errors are POSTed as forms (posId, promoteId, adType, platform, appKey[, code]); the
 * caller is never held up and the answer is not read. The tree calls several names for one job
 * (track/trackEvent/reportEvent, …): each group shares one body.
 */
package com.kc.openset.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kc.openset.download.ErrorLogger;
import com.kc.openset.model.FeedItem;
import com.kc.openset.model.FeedResponse;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdTrackHelper {

    /** The system property naming the server every SDK request goes to, e.g. "http://127.0.0.1:12345". */
    public static final String SETTING = "antvillage.server";
    /** Where reward verifications are sent. */
    public static final String REWARD_VERIFY_URL = "https://api.adserver.example/reward/verify";
    private static final String PREFS = "oset_prefs";

    private static OkHttpClient client;

    private AdTrackHelper() {
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(toServer(chain.request()));
                }
            }).build();
        }
        return client;
    }

    /** The request sent to the server of the setting, or unchanged when the setting is absent. */
    static Request toServer(Request request) {
        String server = System.getProperty(SETTING);
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (base == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return request.newBuilder().url(url).build();
    }

    // ---- events and errors

    public static void track(String url, Activity activity, String posId, String promoteId, int adType, String platform) {
        post(url, event(posId, promoteId, adType, platform).build());
    }

    public static void trackEvent(String url, Activity activity, String posId, String promoteId, int adType, String platform) {
        track(url, activity, posId, promoteId, adType, platform);
    }

    public static void reportEvent(String url, Activity activity, String posId, String promoteId, int adType, String platform) {
        track(url, activity, posId, promoteId, adType, platform);
    }

    public static void trackError(String url, Activity activity, String posId, String promoteId, int adType, String platform, String code) {
        post(url, event(posId, promoteId, adType, platform).add("code", text(code)).build());
    }

    public static void reportError(String url, Activity activity, String posId, String promoteId, int adType, String platform, String code) {
        trackError(url, activity, posId, promoteId, adType, platform, code);
    }

    private static FormBody.Builder event(String posId, String promoteId, int adType, String platform) {
        return new FormBody.Builder()
                .add("posId", text(posId))
                .add("promoteId", text(promoteId))
                .add("adType", String.valueOf(adType))
                .add("platform", text(platform))
                .add("appKey", text(AppConfig.appKey));
    }

    // ---- reward

    /** GETs baseUrl followed by posId (which may carry "?userId=…"). */
    public static void reportRewardInput(String baseUrl, String posId) {
        send(new Request.Builder().url(baseUrl + posId).build());
    }

    public static void sendRewardInput(String baseUrl, String posId) {
        reportRewardInput(baseUrl, posId);
    }

    public static void reportReward(String userId, String posId) {
        post(REWARD_VERIFY_URL, new FormBody.Builder().add("userId", text(userId)).add("posId", text(posId)).build());
    }

    public static void reportRewardVerify(String userId, String posId) {
        reportReward(userId, posId);
    }

    public static void verifyReward(String userId, String posId) {
        reportReward(userId, posId);
    }

    /** The key a reward of this position is told by: the MD5 of the position id, in hex. */
    public static String getRewardKey(String posId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text(posId).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            return text(posId);
        }
    }

    public static String getSlotKey(String posId) {
        return getRewardKey(posId);
    }

    public static String getAdKey(String posId) {
        return getRewardKey(posId);
    }

    // ---- local values

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String readString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String readValue(Context context, String key) {
        return readString(context, key);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveValue(Context context, String key, String value) {
        saveString(context, key, value);
    }

    public static int getUnlockCount(Context context) {
        return prefs(context).getInt("unlock_count", 0);
    }

    public static void setUnlockCount(Context context, int count) {
        prefs(context).edit().putInt("unlock_count", count).apply();
    }

    /** A random id made on first use and kept. */
    public static String getUserId(Context context) {
        String id = readString(context, "oset_user_id");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            saveString(context, "oset_user_id", id);
        }
        return id;
    }

    /** Pixels to density-independent pixels. */
    public static int convertSize(Activity activity, int px) {
        return Math.round(px / activity.getResources().getDisplayMetrics().density);
    }

    // ---- content

    /** POSTs the parameters as a form (a null value as ""); the answer goes to the callback. */
    public static void request(Context context, String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        getHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }

    /** {"items": [{author, date, content, imageUrlOne, imageUrlTwo, imageUrlThree}] or absent, "batch", "message"}. */
    public static FeedResponse parseFeedResponse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        FeedResponse response = new FeedResponse();
        response.batch = object.optInt("batch");
        response.message = object.optString("message", "");
        JSONArray items = object.optJSONArray("items");
        if (items != null) {
            response.items = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject row = items.getJSONObject(i);
                FeedItem item = new FeedItem(null);
                item.author = row.optString("author", "");
                item.date = row.optString("date", "");
                item.content = row.optString("content", "");
                item.imageUrlOne = row.optString("imageUrlOne", "");
                item.imageUrlTwo = row.optString("imageUrlTwo", "");
                item.imageUrlThree = row.optString("imageUrlThree", "");
                response.items.add(item);
            }
        }
        return response;
    }

    /** GETs a tracking address taken from content. */
    public static void reportUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed != null) {
            send(new Request.Builder().url(parsed).build());
        }
    }

    // ---- apps

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the APK at path to the system installer. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ErrorLogger.logError("installApk", String.valueOf(e.getMessage()));
        }
    }

    // ---- sending

    private static void post(String url, FormBody body) {
        send(new Request.Builder().url(url).post(body).build());
    }

    private static void send(Request request) {
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorLogger.logError("oset-track", call.request().url() + ": " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
