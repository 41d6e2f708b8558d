/*
 * Handles a share request from a page. Valid JSON with a url opens WXShareHelper's share dialog.
 * JSON that cannot be parsed falls back to WebJSFunctionHelper.shareHtmlInfo on the WebView.
 */
package com.melvitro.car.components.webview.jsmessage;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.melvitro.car.components.webview.WebJSFunctionHelper;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.util.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:处理 H5 分享消息
 */

public class ShareMsgHandler {

    public static void handle(Activity context, WebView webView, String strJson, JsPromptResult result) {
        // Cancelled first, so the prompt is answered even when the method returns early on a null
        // context.
        result.cancel();
        if (context == null) {
            return;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            String title = JSONUtils.getString(jsonObject, "title");
            String desc = JSONUtils.getString(jsonObject, "desc");
            String image = JSONUtils.getString(jsonObject, "image");
            String url = JSONUtils.getString(jsonObject, "url");
            // A missing or empty title is replaced by desc; TextUtils.isEmpty treats null and
            // empty alike.
            if (TextUtils.isEmpty(title)) {
                title = desc;
            }
            // With no url nothing is shown, even though the JSON parsed.
            if (!TextUtils.isEmpty(url)) {
                WXShareHelper.showShareDialog(context, title, desc, url);
            }
        } else {
            WebJSFunctionHelper.shareHtmlInfo(webView);
        }
    }
}
