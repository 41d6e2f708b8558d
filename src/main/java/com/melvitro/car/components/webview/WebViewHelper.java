/*
 * Sets up a MyWebView so its page scripts can reach native code by two routes. The window.mobile
 * bridge takes share data and posts a dialog. prompt() hands a JsPromptResult on to
 * WebJSMessageHelper for an answer. initWebView must run on a MyWebView before its first load. The
 * two user-agent parts it builds are captured by the WebViewClient, which switches between them on
 * each http or https navigation. The activity and listener from the constructor are shared by both
 * clients and the bridge.
 */
package com.melvitro.car.components.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvitro.car.components.webview.interfaces.OnWebViewListener;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.HeadersHelper;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up a MyWebView for the app: scripts and DOM storage on, the app session in the user agent
 * of its own pages, page events passed to the OnWebViewListener and prompt() messages routed to
 * WebJSMessageHelper.
 */
public class WebViewHelper {

    /**
     * Starts outside apps for non-web links, posts the share dialog to the UI thread and feeds the
     * user agent; it is also passed to WebJSMessageHelper with each prompt.
     */
    private final Activity activity;
    private final OnWebViewListener listener;

    public WebViewHelper(Activity activity, OnWebViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The first page goes out with the session-bearing user agent whatever its host, because the
     * client only adjusts it on later navigations. Both suffixes are computed once here, so every
     * later switch reuses these same strings.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView(final MyWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        final String userAgent = settings.getUserAgentString() + " njcw/" + Utils.getVersionName(activity);
        final String appSession = " appSession/" + HeadersHelper.getAppSessionJsonString(activity, true);
        settings.setUserAgentString(userAgent + appSession);
        // window.mobile.onShareHtml is what WebJSFunctionHelper.shareHtmlInfo calls back.
        webView.addJavascriptInterface(new MobileInterface(webView), "mobile");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Page scripts can read the user agent, so it holds the app session only on the
                    // app's own pages.
                    view.getSettings().setUserAgentString(url.startsWith(WebUrl.getApiUrl()) ? userAgent + appSession : userAgent);
                    return false;
                }
                // tel:, sms: and app schemes go to the apps that handle them.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // True even when no app took the URL (the exception is only printed), so the
                // WebView never tries to load a non-web scheme itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // From API 23 the platform calls this only for main-frame errors.
                super.onReceivedError(view, errorCode, description, failingUrl);
                listener.onWebViewReceivedError();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                listener.onReceivedTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                listener.onWebViewProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Super isn't called; the listener gets the full-screen view together with the
                // callback that ends it.
                listener.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                listener.onHideCustomView();
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Returning true keeps WebView from showing a prompt dialog of its own.
                // WebJSMessageHelper holds the JsPromptResult and answers the page through it.
                WebJSMessageHelper.handlerJSMessage(activity, message, defaultValue, view, result);
                return true;
            }
        });
    }

    /**
     * Registered as window.mobile; keeps the MyWebView so a share can carry the page's current
     * URL.
     */
    private class MobileInterface {

        private final MyWebView webView;

        MobileInterface(MyWebView webView) {
            this.webView = webView;
        }

        /**
         * JavaScript calls this on a WebView background thread, so the dialog and getUrl() both
         * run inside runOnUiThread. A missing title or content becomes an empty string through
         * optString; text that isn't JSON is only printed, and no dialog opens.
         */
        @JavascriptInterface
        public void onShareHtml(String htmlInfo) {
            try {
                JSONObject jsonObject = new JSONObject(htmlInfo);
                final String title = jsonObject.optString("title");
                final String content = jsonObject.optString("content");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WXShareHelper.showShareDialog(activity, title, content, webView.getUrl());
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
