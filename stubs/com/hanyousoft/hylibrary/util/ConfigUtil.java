// Stand-in for the hylibrary ConfigUtil (the maker's own library, not published): a SharedPreferences wrapper.
package com.hanyousoft.hylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtil {
    private final SharedPreferences preferences;

    public ConfigUtil(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, -1L);
    }
}
