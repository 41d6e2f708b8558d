/*
 * Dispatches a message name sent from page JavaScript through a prompt to the handler for that
 * action, passing along the activity, the raw webData string and the JsPromptResult. Each handler
 * is given the result so that it can answer the prompt. Names that are not recognised are
 * cancelled.
 */
package com.melvitro.car.components.webview;

import android.app.Activity;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.melvitro.car.components.webview.jsmessage.GetNetInfoMsgHandler;
import com.melvitro.car.components.webview.jsmessage.GetUserInfoMsgHandler;
import com.melvitro.car.components.webview.jsmessage.LocationMsgHandler;
import com.melvitro.car.components.webview.jsmessage.OpenImgMsgHandler;
import com.melvitro.car.components.webview.jsmessage.OpenPageMsgHandler;
import com.melvitro.car.components.webview.jsmessage.ShareMsgHandler;
import com.melvitro.car.components.webview.jsmessage.WindowMsgHandler;
import com.hanyousoft.hylibrary.util.LogUtil;

public class WebJSMessageHelper {

    public static final String TAG = "JS_MSG";

    public static void handlerJSMessage(final Activity context, String message, String webData, final WebView webView, final JsPromptResult result) {
        LogUtil.d(TAG, "message = " + message + ";  webData = " + webData);
        // message must not be null, since a switch on a null String throws NullPointerException;
        // matching is exact and case-sensitive.
        switch (message) {
            case "NJCW_OPEN_LOADING": {
                WindowMsgHandler.showLoadingDialog(context, result);
                break;
            }
            case "NJCW_CLOSE_LOADING": {
                WindowMsgHandler.dismissLoadingDialog(context, result);
                break;
            }
            case "NJCW_OPEN_PAGE": {
                OpenPageMsgHandler.handle(context, webData, result);
                break;
            }
            case "NJCW_CLOSE_WINDOW": {
                WindowMsgHandler.closeWindow(context, webData, result);
                break;
            }
            case "NJCW_NET_STATE": {
                GetNetInfoMsgHandler.handle(context, result);
                break;
            }
            case "NJCW_SHARE": {
                ShareMsgHandler.handle(context, webView, webData, result);
                break;
            }
            case "NJCW_LOCATION": {
                // Unlike the other handlers, this one is an instance created afresh for each
                // location request.
                new LocationMsgHandler(context).handle(result);
                break;
            }
            case "NJCW_GET_USER_INFO": {
                GetUserInfoMsgHandler.handle(context, result);
                break;
            }
            case "NJCW_HIDE_TITLE_BAR": {
                WindowMsgHandler.hideTitleBar(context, result);
                break;
            }
            case "NJCW_OPEN_IMAGE": {
                OpenImgMsgHandler.openSingle(context, webData, result);
                break;
            }
            case "NJCW_OPEN_IMAGE_LIST": {
                OpenImgMsgHandler.openMulti(context, webData, result);
                break;
            }
            default: {
                // Cancelling answers the pending prompt for unknown names instead of leaving the
                // page waiting.
                result.cancel();
            }
        }
    }
}
