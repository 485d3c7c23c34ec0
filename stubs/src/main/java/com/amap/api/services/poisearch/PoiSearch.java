/*
 * Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch): AMap's place search
 * is a web service that can't be had here, so the search asks the API server stand-in instead
 * (GET v3/place/text, which searches a small POI data file; the host is the one the system
 * property "antvillage.server" names, as for the app's own requests). The result comes back on
 * the main thread with AMap's codes: 1000 for success, 1804 when the server can't be reached,
 * 1900 for an answer that isn't a success.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PoiSearch {

    static final int CODE_SUCCESS = 1000;
    static final int CODE_NETWORK_ERROR = 1804;
    static final int CODE_UNKNOWN_ERROR = 1900;
    private static final String DEFAULT_HOST = "http://restapi.amap.example";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches on a worker thread and reports to the listener on the main thread. */
    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        new Thread(() -> {
            ArrayList<PoiItem> pois = null;
            int code;
            try {
                pois = search(q);
                code = pois == null ? CODE_UNKNOWN_ERROR : CODE_SUCCESS;
            } catch (IOException e) {
                // Every IOException gives 1804 here, including timeouts and HTTP error statuses
                // thrown by getInputStream, where AMap's SDK reports a timeout under a code of its
                // own.
                code = CODE_NETWORK_ERROR;
            } catch (Exception e) {
                code = CODE_UNKNOWN_ERROR;
            }
            final PoiResult result = pois == null ? null : new PoiResult(q, pois);
            final int resultCode = code;
            mainHandler.post(() -> {
                if (l != null) {
                    l.onPoiSearched(result, resultCode);
                }
            });
        }, "poi-search").start();
    }

    private static ArrayList<PoiItem> search(Query q) throws Exception {
        String host = System.getProperty("antvillage.server", DEFAULT_HOST);
        URL url = new URL(host + "/v3/place/text?keywords=" + encode(q.getQueryString())
                + "&types=" + encode(q.getCategory()) + "&city=" + encode(q.getCity())
                + "&offset=" + q.getPageSize() + "&page=" + q.getPageNum());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = readAll(in);
        } finally {
            connection.disconnect();
        }
        JSONObject answer = new JSONObject(body);
        // Any other status ends as 1900 with a null result, whatever the server's info code;
        // AMap's SDK turns info codes into distinct error codes.
        if (!"1".equals(answer.optString("status"))) {
            return null;
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        JSONArray pois = answer.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject poi = pois.getJSONObject(i);
            // "location" is "longitude,latitude"
            String[] location = poi.optString("location", "0,0").split(",");
            PoiItem item = new PoiItem(poi.optString("id"),
                    new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0])),
                    poi.optString("name"), poi.optString("address"));
            item.setProvinceName(poi.optString("pname"));
            item.setCityName(poi.optString("cityname"));
            item.setAdName(poi.optString("adname"));
            items.add(item);
        }
        return items;
    }

    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {

        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }
}
