/*
 * Stores strings and booleans in one private SharedPreferences file, and stores objects in the
 * same file as Gson JSON strings. A single instance is created on the first getInstance call from
 * AppManager's context, so AppManager must be ready before then. Writes use apply(): the in-memory
 * value changes at once and the disk write follows in the background.
 */
package com.dradetix.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradetix.baseproject.base.AppManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 本地缓存：SharedPreferences 保存文本，对象以 JSON 保存
 */
public class DataCacheUtils {

    private static final String FILE_NAME = "data_cache";
    /**
     * Set lazily by getInstance, which is synchronized so two threads cannot create two instances.
     */
    private static DataCacheUtils instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private DataCacheUtils(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized DataCacheUtils getInstance() {
        if (instance == null) {
            instance = new DataCacheUtils(AppManager.getInstance().getContext());
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Every key lives in the same file, so reading a key stored by putString or putObject with
     * getBoolean throws ClassCastException.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void putObject(String key, Object value) {
        // The object becomes JSON text and must be read back with getObject or getDataList.
        putString(key, gson.toJson(value));
    }

    public void put(String key, Object value) {
        putObject(key, value);
    }

    /**
     * @return 缓存的对象；没有或无法解析时为 null
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = getString(key);
        try {
            // JsonParseException covers malformed JSON and type mismatches; both end as null, like
            // a missing key.
            return json == null ? null : gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * @return put 保存的列表；没有或无法解析时为 null
     */
    public <T> List<T> getDataList(String key, Class<T> cls) {
        String json = getString(key);
        try {
            // getParameterized builds List<cls>, so elements come back as cls; with a raw List
            // type Gson would produce LinkedTreeMap maps.
            return json == null ? null : gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
