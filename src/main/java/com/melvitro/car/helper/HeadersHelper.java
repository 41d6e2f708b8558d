/*
 * Builds the client description sent with requests: platform, device model, language, app name and
 * version, OS version, network type, device id and user id. getHeaderData gathers the values.
 * initHeaders turns them into OkHttp headers plus a User-Agent, getAppSessionJsonString into a
 * JSON object, and getAppSessionGetUrlString into query parameters. The first two pass each value
 * through getValueEncoded, so non-ASCII device names never appear raw in a header or in the JSON.
 */
package com.melvitro.car.helper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melvitro.car.MyApplication;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.repository.CurrentUserRepository;
import com.hanyousoft.hylibrary.util.DeviceUuidFactory;
import com.hanyousoft.hylibrary.util.LogUtil;
import com.hanyousoft.hylibrary.util.NetWorkUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Package com.melvitro.car.helper
 * @ClassName: HeadersHelper
 * @Description: 请求头
 */

public class HeadersHelper {

    /**
     * A fresh map is built on each call, so network type and user id reflect the state at call
     * time.
     */
    public static HashMap<String, String> getHeaderData(Context context) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sysType", "android");
        hashMap.put("sysTypeInfo", Build.BRAND + "-" + Build.MODEL);
        hashMap.put("lang", "cn");
        hashMap.put("appName", MyApplication.APP_NAME);
        hashMap.put("sysVersion", Build.VERSION.RELEASE);
        hashMap.put("networkType", NetWorkUtil.getNetworkInfo());
        hashMap.put("appVersion", Utils.getVersionCode(context) + "");
        hashMap.put("deviceId", DeviceUuidFactory.getDeviceId(context));
        String userId=CurrentUserRepository.getCurrentUserId(context);
        // userId is always present; a logged-out user sends an empty string rather than leaving
        // the key out.
        if(!TextUtils.isEmpty(userId)){
            hashMap.put("userId",userId);
        }else{
            hashMap.put("userId","");
        }

        return hashMap;
    }

    /**
     * Removes line feeds, then URL-encodes the whole string as UTF-8 if any character is a control
     * character or outside printable ASCII; otherwise the string is returned unchanged. Example:
     * "Xiaomi-MI 8" comes back as is, while a model name with Chinese characters is encoded in
     * full, with its space becoming "+". OkHttp rejects header values containing such characters,
     * which is why initHeaders relies on this.
     */
    private static String getValueEncoded(String value) {
        // A null value becomes the four-letter text "null", not an empty value.
        if (value == null) return "null";
        String strNew = value.replace("\n", "");
        int len = strNew.length();
        for (int i = 0; i < len; i++) {
            char c = strNew.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    return URLEncoder.encode(strNew, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return strNew;
    }

    public static String getAppSessionJsonString(Context context, boolean needSignDomain) {
        HashMap<String, String> hashMap = getHeaderData(context);

        // needSignDomain adds the API base URL under "domain"; entries come out in HashMap
        // iteration order.
        if (needSignDomain) {
            hashMap.put("domain", WebUrl.getApiUrl());
        }

        JSONObject jsonObject = new JSONObject();

        String key;
        String value;
        for (Map.Entry<String, String> stringStringEntry : hashMap.entrySet()) {

            key = stringStringEntry.getKey();
            value = stringStringEntry.getValue();
            try {
                jsonObject.put(key, getValueEncoded(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return jsonObject.toString();
    }

    @Deprecated
    public static String getAppSessionGetUrlString(Context context, String url) {
        HashMap<String, String> hashMap = getHeaderData(context);

        for (Map.Entry<String, String> stringStringEntry : hashMap.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            // Once the first parameter has added '?', later entries use '&'. Values are appended
            // without encoding.
            if (url.indexOf('?') > 0) {
                url += "&" + key + "=" + value;
            } else {
                url += "?" + key + "=" + value;
            }
        }
        LogUtil.d("WEB", "URL = " + url);
        return url;
    }

    public static Headers initHeaders(Context context) {
        Headers.Builder headerBuilder = new Headers.Builder();

        HashMap<String, String> hashMap = getHeaderData(context);
        String key;
        String value;
        for (Map.Entry<String, String> stringStringEntry : hashMap.entrySet()) {
            key = stringStringEntry.getKey();
            value = stringStringEntry.getValue();
            headerBuilder.add(key, getValueEncoded(value));
        }

        // Falls back to "unknown" when the system agent property is unset, then appends the app's
        // version name.
        String headerUA = System.getProperty("http.agent");
        if (headerUA == null) {
            headerUA = "unknown";
        }
        headerUA += " njcw/" + Utils.getVersionName(context);
        headerBuilder.add("User-Agent", getValueEncoded(headerUA));

        return headerBuilder.build();
    }
}
