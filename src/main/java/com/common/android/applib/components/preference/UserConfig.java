/*
 * Reads and writes single values in the app's default SharedPreferences, choosing the typed
 * accessor from the runtime class of the value or the default. Each call finds the current
 * Application by reflection, so callers need no Context.
 */
package com.common.android.applib.components.preference;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 用户配置，存于应用默认的 SharedPreferences（与应用的 PreferenceUtil 共用，authId 也在其中）。
 * 按默认值的类型读写：String、Boolean、Integer、Long、Float。
 */
public class UserConfig {

    private static final UserConfig INSTANCE = new UserConfig();

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Boolean, Integer, Long and Float keep their types; anything else, null included, is
        // stored as a string through toString, so a Double reads back only as a String.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public <T> T get(String key, T defaultValue) {
        SharedPreferences preferences = getPreferences();
        Object value;
        // The default's class picks the getter, so read a key with a default of the type it was
        // stored as; SharedPreferences throws ClassCastException on a mismatch. A null default
        // reads the key as a String.
        if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else {
            value = preferences.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    /**
     * 库里没有自己的 Application，取当前进程的 Application 的默认配置。
     */
    private static SharedPreferences getPreferences() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return PreferenceManager.getDefaultSharedPreferences(application);
        } catch (Exception e) {
            // Any reflection failure surfaces as an IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
