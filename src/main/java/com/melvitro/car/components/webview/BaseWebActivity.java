/*
 * Gives web screens a no-op implementation of every OnWebViewListener callback, so a subclass
 * overrides only the events it handles. getWebView is the one method each subclass must supply.
 */
package com.melvitro.car.components.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvitro.car.components.webview.interfaces.OnWebViewListener;
import com.hanyousoft.hylibrary.baseui.BaseActivity;

/**
 * Base of the web screens. It is the WebViewHelper listener; every hook does nothing until a
 * subclass overrides it.
 */
public abstract class BaseWebActivity extends BaseActivity implements OnWebViewListener {

    /**
     * Each subclass returns the MyWebView it shows; this base class never calls it itself.
     */
    public abstract MyWebView getWebView();

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onWebViewProgressChanged(WebView webView, int newProgress) {
    }

    @Override
    public void onWebViewReceivedError() {
    }

    @Override
    public void onPageFinish() {
    }
}
