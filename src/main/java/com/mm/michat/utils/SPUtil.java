/*
 * Wraps a private SharedPreferences file named in the constructor, with typed getters and setters.
 * Getters without a default return "", -1 or false for a missing key. Every write uses apply,
 * which updates the in-memory values at once and writes to disk asynchronously.
 */
package com.mm.michat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;

/**
 * One named SharedPreferences store.
 */
public class SPUtil {

    /** Key of the Huawei push token in the "sys_setting" store. */
    public static final String HUAWEI_PUSH_TOKEN = "huawei_push_token";

    /**
     * Opened once per instance. Instances created with the same name share the same underlying
     * preferences.
     */
    private final SharedPreferences sp;

    public SPUtil(String name) {
        sp = MiChatApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key) {
        // -1 stands for a missing key, so a stored -1 can only be told apart from a missing key by
        // calling contains.
        return sp.getInt(key, -1);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void clear() {
        // Removes every key in this named store only.
        sp.edit().clear().apply();
    }
}
