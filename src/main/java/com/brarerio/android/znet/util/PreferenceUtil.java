package com.brarerio.android.znet.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarerio.android.znet.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * App settings in the default SharedPreferences. Strings, Integers, Booleans, Floats and Longs keep
 * their type; any other value is stored as its toString() text.
 */
public class PreferenceUtil {

    /**
     * The app's default preferences, shared with applib's UserConfig, which sends the stored authId.
     */
    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Reads key with the type of defaultValue, which is returned when the key is absent.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    /**
     * The string list stored under key by putToStringList, or an empty list.
     */
    public static List<String> getListFromSharedPreferences(String key) {
        String json = getPreferences().getString(key, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Appends the values not yet in the list stored under key.
     */
    public static void putToStringList(String key, String... values) {
        List<String> list = getListFromSharedPreferences(key);
        for (String value : values) {
            if (!list.contains(value)) {
                list.add(value);
            }
        }
        getPreferences().edit().putString(key, new Gson().toJson(list)).apply();
    }
}
