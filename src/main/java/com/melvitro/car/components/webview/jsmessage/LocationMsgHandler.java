/*
 * Answers a page's location prompt at once from the fix stored in the static
 * LocationHelper.location, without waiting for a new one.
 */
package com.melvitro.car.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.melvitro.car.helper.LocationHelper;
import com.hanyousoft.hylibrary.util.LogUtil;

/**
 * Description:处理 H5 获取定位消息
 */

public class LocationMsgHandler {

    private Activity context;

    public LocationMsgHandler(Activity context) {
        this.context = context;
    }

    public void handle(JsPromptResult result) {
        if (LocationHelper.location == null) {
            // Nothing located yet: the page gets an empty answer, and locating starts so that a
            // later request can be answered.
            new LocationHelper(context).start();
            result.confirm("");
            return;
        }
        // Both numbers are written as JSON strings. For example, longitude 118.78 and latitude
        // 32.04 give {"lng": "118.78", "lat": "32.04"}.
        String locationInfo = "{\"lng\": \"" + LocationHelper.location.getLongitude() + "\", \"lat\": \"" + LocationHelper.location.getLatitude() + "\"}";
        LogUtil.d("location = " + locationInfo);
        result.confirm(locationInfo);
    }
}
