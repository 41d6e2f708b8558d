/*
 * Carries out window commands from a page on the hosting Activity: finishing it, showing or hiding
 * the common progress dialog, and hiding the title bar. Each method ends with result.cancel(), so
 * the page's prompt always returns without a value.
 */
package com.melvitro.car.components.webview.jsmessage;

import android.app.Activity;
import android.webkit.JsPromptResult;

import com.melvitro.car.ui.web.WebViewActivity;
import com.hanyousoft.hylibrary.baseui.BaseActivity;

/**
 * Description: 窗口相关的消息处理
 */

public class WindowMsgHandler {

    /**
     * 关闭 Web 窗口
     *
     * @param context
     * @param result
     */
    public static void closeWindow(Activity context, String strJson, JsPromptResult result) {
        // A null context skips finish but still cancels the prompt.
        if (context != null) {
            context.finish();
        }
        result.cancel();
    }

    /**
     * 显示 Loading 框
     *
     * @param context
     * @param result
     */
    public static void showLoadingDialog(Activity context, JsPromptResult result) {
        // Only a BaseActivity has the dialog methods, so any other Activity is ignored. Exceptions
        // from the dialog call are printed and swallowed.
        if (context instanceof BaseActivity) {
            try {
                ((BaseActivity) context).showCommonProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.cancel();
    }

    /**
     * 关闭 Loading 框
     *
     * @param context
     * @param result
     */
    public static void dismissLoadingDialog(Activity context, JsPromptResult result) {
        if (context instanceof BaseActivity) {
            try {
                ((BaseActivity) context).dismissCommonProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.cancel();
    }

    /**
     * 隐藏 Web 的标题栏
     *
     * @param context
     * @param result
     */
    public static void hideTitleBar(Activity context, JsPromptResult result) {
        // Acts only inside WebViewActivity. In any other host the request is silently dropped,
        // though the prompt is still cancelled.
        if (context instanceof WebViewActivity) {
            try {
                ((WebViewActivity) context).hideTitleBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.cancel();
    }
}
