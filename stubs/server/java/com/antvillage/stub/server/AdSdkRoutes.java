/*
 * Part of the API server stand-in (see ApiServer): the hosts the ad SDK (com.kc.openset) talks to.
 * Tracking (track/event/*, error/log, reward/input/*, reward/verify, the recommended news trackers
 * yd/track/*) is kept in memory per server so a test can read it (events()); rta/jy answers whether
 * to show; content/toutiao pages news by category and open-api/op1194/recommend_channel pages
 * recommended news by channel for a signed app, both from stubs/server/data/ad-content.json;
 * yd/apk/* serves a small APK file.
 */
package com.antvillage.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class AdSdkRoutes implements ApiServer.Routes {

    static final String DATA_NAME = "ad-content.json";
    static final List<String> EVENTS = Arrays.asList("request", "request_success", "imp", "click", "close");
    /** Bytes of the APK file yd/apk/* serves. */
    static final int APK_SIZE = 4096;

    private static final Map<ApiServer, AdSdkRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /** The next recommended news index per app, user and channel. */
    private final Map<String, Integer> cursors = new HashMap<>();
    private JsonObject data;
    private int pageSize;

    /** One request the SDK reported: its path (e.g. "track/event/click") and parameters. */
    public static final class Event {
        public final String path;
        public final Map<String, String> params;

        Event(String path, Map<String, String> params) {
            this.path = path;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return path + params;
        }
    }

    /** The routes registered on a server. */
    public static AdSdkRoutes of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    /** Everything reported so far, oldest first. */
    public List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** What was reported to one path, oldest first. */
    public List<Event> events(String path) {
        List<Event> found = new ArrayList<>();
        for (Event event : events()) {
            if (event.path.equals(path)) {
                found.add(event);
            }
        }
        return found;
    }

    @Override
    public void register(ApiServer server) {
        BY_SERVER.put(server, this);
        data = readData();
        pageSize = data.get("pageSize").getAsInt();
        server.route("track/event/{event}", this::trackEvent);
        server.route("error/log", this::record);
        server.route("reward/input/{posId}", this::record);
        server.route("reward/verify", this::record);
        server.route("rta/jy", this::rta);
        server.route("content/toutiao", this::news);
        server.route("open-api/op1194/recommend_channel", this::recommend);
        server.route("yd/track/{event}", this::record);
        server.route("yd/apk/{name}", call -> new byte[APK_SIZE]);
    }

    private Object record(Call call) {
        Map<String, String> params = new LinkedHashMap<>(call.params);
        params.putAll(call.pathParams);
        events.add(new Event(call.path, params));
        return Reply.ok(null);
    }

    private Object trackEvent(Call call) {
        if (!EVENTS.contains(call.pathParam("event"))) {
            return Reply.status(404, Reply.fail("404", "no such event"));
        }
        if (empty(call.param("posId"))) {
            return Reply.fail(MemberRoutes.BAD_REQUEST, "posId is missing");
        }
        return record(call);
    }

    /** {"code": 0} to show an ad for the app key and position, else a code and message. */
    private Object rta(Call call) {
        Map<?, ?> body = call.json(Map.class);
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : Arrays.asList("appKey", "advertId", "imei")) {
            Object value = body == null ? null : body.get(key);
            params.put(key, value == null ? "" : String.valueOf(value));
        }
        events.add(new Event(call.path, params));
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean ok = !empty(params.get("appKey")) && !empty(params.get("advertId"));
        answer.put("code", ok ? 0 : 1);
        answer.put("message", ok ? "ok" : "参数错误");
        return answer;
    }

    /**
     * One page of a category's news: {"items": [...], "batch": next cursor, "message"}; batch is the
     * page to read (from 0), going round to the first page after the last, as a feed that never ends.
     * No app key or an unknown category: items null and the reason.
     */
    private Object news(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        JsonArray rows = data.getAsJsonObject("news").getAsJsonArray(String.valueOf(call.param("category")));
        int batch = Math.max(0, call.intParam("batch", 0));
        if (empty(call.param("appKey"))) {
            answer.put("items", null);
            answer.put("batch", batch);
            answer.put("message", "appKey不能为空");
            return answer;
        }
        if (rows == null) {
            answer.put("items", null);
            answer.put("batch", batch);
            answer.put("message", "没有该分类");
            return answer;
        }
        int pages = (rows.size() + pageSize - 1) / pageSize;
        int start = pages == 0 ? 0 : batch % pages * pageSize;
        List<JsonElement> page = new ArrayList<>();
        for (int i = start; i < Math.min(rows.size(), start + pageSize); i++) {
            page.add(rows.get(i));
        }
        answer.put("items", page);
        answer.put("batch", page.isEmpty() ? batch : batch + 1);
        answer.put("message", "success");
        return answer;
    }

    /**
     * Recommended news of a channel, "count" at a time: refresh starts again, page_down goes on.
     * The app must be known and secretkey = SHA1(MD5(secret) + nonce + timestamp), else code 1001.
     */
    private Object recommend(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String appId = call.param("appid");
        String secret = null;
        for (JsonElement app : data.getAsJsonObject("yidian").getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                secret = app.getAsJsonObject().get("secretKey").getAsString();
            }
        }
        String nonce = String.valueOf(call.param("nonce"));
        String timestamp = String.valueOf(call.param("timestamp"));
        if (secret == null || !hash(hash(secret, "MD5") + nonce + timestamp, "SHA-1").equals(call.param("secretkey"))) {
            answer.put("code", 1001);
            answer.put("reason", "签名错误");
            return answer;
        }
        JsonArray rows = data.getAsJsonObject("yidian").getAsJsonObject("channels").getAsJsonArray(String.valueOf(call.param("channel")));
        if (rows == null) {
            answer.put("code", 1002);
            answer.put("reason", "频道不存在");
            return answer;
        }
        Map<String, String> params = new LinkedHashMap<>(call.params);
        events.add(new Event(call.path, params));
        String key = appId + "|" + call.param("3rd_userid") + "|" + call.param("channel");
        int start = "page_down".equals(call.param("action")) && cursors.containsKey(key) ? cursors.get(key) : 0;
        int count = Math.max(1, call.intParam("count", 10));
        List<JsonElement> result = new ArrayList<>();
        for (int i = start; i < Math.min(rows.size(), start + count); i++) {
            result.add(rows.get(i));
        }
        cursors.put(key, start + result.size());
        answer.put("code", 0);
        answer.put("result", result);
        return answer;
    }

    static String hash(String input, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** ad-content.json beside the seed file named by ServerState.SEED_SETTING, else in stubs/server/data/ of the working folder or above it. */
    private static JsonObject readData() {
        File file = null;
        String seed = System.getProperty(ServerState.SEED_SETTING);
        if (seed != null) {
            file = new File(new File(seed).getAbsoluteFile().getParentFile(), DATA_NAME);
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); (file == null || !file.isFile()) && d != null; d = d.getParentFile()) {
            file = new File(d, "stubs/server/data/" + DATA_NAME);
        }
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}
