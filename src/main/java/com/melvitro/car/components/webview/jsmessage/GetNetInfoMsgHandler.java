/*
 * Answers a page's prompt call with the current network type, wrapped as a JSON object under the
 * key netInfo. If any exception occurs, the prompt is cancelled instead, so the page gets no
 * value.
 */
package com.melvitro.car.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.hanyousoft.hylibrary.util.LogUtil;
import com.hanyousoft.hylibrary.util.NetWorkUtil;

/**
 * Description:处理 H5 获取网络信息消息
 */

public class GetNetInfoMsgHandler {

    public static void handle(Activity context, JsPromptResult result) {
        try {
            String networkType = "{\"netInfo\": \"" + NetWorkUtil.getCurrentNetworkType() + "\"}";
            LogUtil.d("networkType = " + networkType);
            result.confirm(networkType);
        } catch (Exception e) {
            e.printStackTrace();
            result.cancel();
        }
    }
}
