/*
 * Parses the page's JSON and hands the resulting object to WebOpenPageHelper.openPage. A
 * JSONException shows the handle_data_failed toast instead. The prompt is cancelled on both paths,
 * so the page never receives a value.
 */
package com.melvitro.car.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.melvitro.car.R;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.hanyousoft.hylibrary.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 处理 H5 打开原生页面消息
 */

public class OpenPageMsgHandler {

    public static void handle(Activity context, String strJson, JsPromptResult result) {
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            WebOpenPageHelper.openPage(context, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, R.string.handle_data_failed);
        }

        result.cancel();
    }
}
