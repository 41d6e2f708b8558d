/*
 * Lets a host receive WebView events: page title, load progress, errors and page finish, plus
 * showing or hiding a custom view together with its WebChromeClient callback.
 */
package com.melvitro.car.components.webview.interfaces;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Description:WebView 加载时的回调
 */

public interface OnWebViewListener {

    void onReceivedTitle(String title);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void onWebViewProgressChanged(WebView webView, int newProgress);
    
    void onWebViewReceivedError();

    void onPageFinish();
}
