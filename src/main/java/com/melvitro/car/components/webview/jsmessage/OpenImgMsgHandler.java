/*
 * Turns a page's image request into a launch of ZoomImageShowActivity. openSingle reads imgUrl and
 * passes a one-item list under pic_array. openMulti reads data and currImgUrl, and also passes the
 * start position under pic_cur. Both always cancel the prompt, so the page gets no value back, and
 * a parse failure only means that nothing opens.
 */
package com.melvitro.car.components.webview.jsmessage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JsPromptResult;

import com.melvitro.car.ui.display.ZoomImageShowActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 处理 H5 打开单张图片消息
 */

public class OpenImgMsgHandler {

    public static void openSingle(Activity context, String strJson, JsPromptResult result) {
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            String imgUrl = jsonObject.getString("imgUrl");

            ArrayList<String> var = new ArrayList<>();
            var.add(imgUrl);
            Intent intent = new Intent(context, ZoomImageShowActivity.class);
            intent.putExtra("pic_array", var);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.cancel();
    }

    public static void openMulti(Activity context, String strJson, JsPromptResult result) {
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            String currImgUrl = jsonObject.getString("currImgUrl");
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            ArrayList<String> var = new ArrayList<>();

            // Stays 0 when currImgUrl matches no entry, so the viewer then opens on the first
            // image.
            int index = 0;

            for (int i = 0; i < jsonArray.length(); i++) {
                // Errors are caught per element, so one bad entry is skipped while the rest still
                // load.
                try {
                    String url = jsonArray.getString(i);
                    if (!TextUtils.isEmpty(url)) {
                        var.add(url);
                        // Example: data of a, an empty string, and b, with currImgUrl b, gives the
                        // list [a, b] and index 1. If the URL appears twice, the later match wins.
                        if (url.equals(currImgUrl)) {
                            // position within the list of non-empty urls
                            index = var.size() - 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An array with no non-empty URLs starts no activity.
            if (var.size() > 0) {
                Intent intent1 = new Intent(context, ZoomImageShowActivity.class);
                intent1.putExtra("pic_array", var);
                intent1.putExtra("pic_cur", index);
                context.startActivity(intent1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        result.cancel();
    }
}
