/*
 * Answers a page's prompt call with the stored login bean, serialized to JSON by Gson. The lookup
 * runs on a new background thread. The answer is posted back with runOnUiThread, so the
 * JsPromptResult is only touched on the UI thread.
 */
package com.melvitro.car.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.repository.CurrentUserRepository;
import com.google.gson.Gson;

/**
 * Description:处理 H5 获取用户信息消息
 */

public class GetUserInfoMsgHandler {

    public static void handle(final Activity context, final JsPromptResult result) {
        new Thread() {
            @Override
            public void run() {
                try {
                    LoginResultBean loginResultBean = CurrentUserRepository.getUserBean(context);
                    // Stays empty when no user bean is stored. The exception path also confirms an
                    // empty string, so the page gets the same answer in both cases.
                    String userInfoStr = "";
                    if (null != loginResultBean) {
                        Gson gson = new Gson();
                        userInfoStr = gson.toJson(loginResultBean);
                    }
                    // Copied to a final local so that the anonymous Runnable can capture it.
                    final String finalUserInfo = userInfoStr;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            result.confirm(finalUserInfo);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            result.confirm("");
                        }
                    });
                }
            }
        }.start();
    }
}
