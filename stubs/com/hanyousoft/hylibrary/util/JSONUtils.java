// Stand-in for the hylibrary JSONUtils (the maker's own library, not published), written from its callers.
package com.hanyousoft.hylibrary.util;

import org.json.JSONObject;

public class JSONUtils {

    /**
     * The value under key as a string, or null when the key is absent or null.
     */
    public static String getString(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return null;
        }
        return jsonObject.optString(key);
    }
}
