// Stand-in for the hylibrary DeviceUuidFactory (the maker's own library, not published): a stable per-install device id.
package com.hanyousoft.hylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    // The ANDROID_ID that a known batch of devices share, so it identifies nothing.
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";
    private static String deviceId;

    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            deviceId = prefs.getString(PREFS_DEVICE_ID, null);
            if (deviceId == null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId != null && !androidId.isEmpty() && !BROKEN_ANDROID_ID.equals(androidId)) {
                    deviceId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
                } else {
                    deviceId = UUID.randomUUID().toString();
                }
                prefs.edit().putString(PREFS_DEVICE_ID, deviceId).apply();
            }
        }
        return deviceId;
    }
}
