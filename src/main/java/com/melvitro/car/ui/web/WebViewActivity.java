/*
 * In-app browser activity: onCreate calls init, which reads the intent, closes when there is no
 * URL, sets up the toolbar, and creates a MyWebView inside web_container. It then loads the URL
 * with extra headers and warns when the device is offline. It overrides base-class callbacks for
 * the page title, load progress, load errors and fullscreen custom views. For fullscreen video,
 * the custom view moves into video_container, ll_root is hidden and the screen turns landscape;
 * back or hide reverses this. Subclasses replace handlerIntent or init and share the protected
 * url, title and view fields.
 */
package com.melvitro.car.ui.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.melvitro.car.R;
import com.melvitro.car.components.webview.BaseWebActivity;
import com.melvitro.car.components.webview.MyWebView;
import com.melvitro.car.components.webview.WebViewHelper;
import com.melvitro.car.helper.HeadersHelper;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.util.NetWorkUtil;

public class WebViewActivity extends BaseWebActivity implements View.OnClickListener {

    /**
     * Set from the intent by handlerIntent; title is later replaced by each page title the web
     * view reports.
     */
    protected String title;
    protected String url;


    private boolean showTitle = true;
    private boolean showShare = false;

    private TextView titleTextView;
    private ProgressBar progressBar;
    private RelativeLayout webContainer;

    private View titleMain;

    /**
     * Null until initWebView, and it stays null when init finishes early on an empty URL;
     * lifecycle methods check for that.
     */
    MyWebView webView;
    protected LinearLayout rootLl;

    protected FrameLayout webVideoContainer;
    /**
     * Non-null only while a fullscreen custom view is shown. back() checks it to decide whether to
     * leave fullscreen first.
     */
    protected View mWebCustomView;
    protected WebChromeClient.CustomViewCallback mCustomViewCallback;

    protected View topBar;

    private WebViewHelper webViewHelper;

    /**
     * Package-private so NewsDetailActivity can set it before initWebView applies it.
     */
    boolean scrollBarEnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        setContentView(R.layout.activity_webview);
        // Must run before the URL check and before initTopBar, which reads title and showShare.
        handlerIntent();

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        scrollBarEnable = getIntent().getBooleanExtra("SCROLL_BAR_ENABLE", true);
        initTopBar();

        initWebView();

        titleMain = findViewById(R.id.title_main);
        if (!showTitle) {
            titleMain.setVisibility(View.GONE);
        }

        rootLl = findViewById(R.id.ll_root);

        webVideoContainer = findViewById(R.id.video_container);

        // The page load starts first; the offline dialog's OK button closes the activity.
        webView.loadUrl(url, HeadersHelper.getHeaderData(this));

        if (!NetWorkUtil.IsNetWorkEnable(this)) {
            showNetErrorDialog();
        }
    }

    protected void handlerIntent() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        url = intent.getStringExtra("URL");
        showTitle = intent.getBooleanExtra("SHOW_TITLE", true);

        showShare = intent.getBooleanExtra("SHOW_SHARE", false);
    }

    void showNetErrorDialog() {
        String networkErrorMsg = getString(R.string.network_unavailable);
        // Skips the dialog when the activity is already finishing.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(networkErrorMsg)
                    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers an activity that finished during init before a web view was
        // created.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    @Override
    public MyWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroy() {
        // The web view is detached from its container and stripped of children before destroy().
        // Any exception is printed and ignored so teardown continues.
        super.onDestroy();
        try {
            if (webView != null) {
                if (webContainer != null) {
                    webContainer.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void initTopBar() {
        // The same title_main view that init may hide; back() and hideTitleBar toggle it too.
        topBar = findViewById(R.id.title_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.mipmap.ic_nav_back);
            supportActionBar.setTitle(null);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        titleTextView = findViewById(R.id.txt_main_title);
        // An empty title leaves the layout's text until onReceivedTitle supplies one.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (showShare) {
            // The "save" view is reused as a share button. setCompoundDrawables draws nothing
            // without bounds, so the intrinsic size is set first.
            TextView save = findViewById(R.id.save);
            save.setText("");
            save.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.nav_more_3);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            save.setCompoundDrawables(drawable, null, null, null);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the current title, which may already be a page title, and the
                    // original URL.
                    WXShareHelper.showShareDialog(WebViewActivity.this, title, "分享", url);
                }
            });
        }
    }


    void initWebView() {
        // Created in code and added at index 0, so children declared in the layout and the error
        // page added later are drawn above it.
        webView = new MyWebView(this);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webViewHelper = new WebViewHelper(this, this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        webContainer = (RelativeLayout) findViewById(R.id.web_container);
        webContainer.addView(webView, 0);

        webViewHelper.initWebView(webView);

        // Applies scrollBarEnable, so callers must set it before this method runs.
        webView.setVerticalScrollBarEnabled(scrollBarEnable);
        webView.setHorizontalScrollBarEnabled(scrollBarEnable);
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public void onReceivedTitle(String title) {
        // A null page title becomes "", so the title field is never null after this callback.
        if (title == null) {
            title = "";
        }
        this.title = title;
        titleTextView.setText(title);
    }

    @Override
    public void onWebViewReceivedError() {
        super.onWebViewReceivedError();
        showErrorView();
    }

    void showErrorView() {
        // Added last with match-parent size, so it covers the web view. Each error adds another
        // copy.
        View errorPage = View.inflate(this, R.layout.common_blank_view, null);
        errorPage.setBackgroundColor(Color.WHITE);
        errorPage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.addView(errorPage);
    }

    @Override
    public void onWebViewProgressChanged(WebView view, int newProgress) {
        super.onWebViewProgressChanged(view, newProgress);
        if (progressBar != null) {
            // 100 hides the bar. Any other value shows it if hidden and sets the progress, e.g. 40
            // → visible at 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is always consumed here and routed through back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Order matters: leave fullscreen video first, then step back in page history, and only finish
     * when there is no history.
     */
    protected void back() {
        if (mWebCustomView != null) {
            onHideCustomView();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();

                // Restores a top bar that hideTitleBar or a subclass hid.
                if (topBar.getVisibility() == View.GONE) {
                    topBar.setVisibility(View.VISIBLE);
                }

            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            back();
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Home is handled by back() but still reports false.
        return false;
    }

    public void hideTitleBar() {
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while fullscreen is refused at once by hiding the new callback; the
        // current view stays.
        if (mWebCustomView != null) {
            // 已处于全屏播放状态
            callback.onCustomViewHidden();
            return;
        }

        mWebCustomView = view;

        webVideoContainer.setVisibility(View.VISIBLE);
        webVideoContainer.addView(mWebCustomView);
        mCustomViewCallback = callback;
        // Hides the normal layout so only the video container is visible, then forces landscape.
        rootLl.setVisibility(View.GONE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        // ll_root is made visible even when no custom view is showing, so a spare call still
        // restores the layout.
        rootLl.setVisibility(View.VISIBLE);
        if (mWebCustomView == null) {
            return;
        }

        mWebCustomView.setVisibility(View.GONE);
        webVideoContainer.setVisibility(View.GONE);
        webVideoContainer.removeView(mWebCustomView);
        // The player is told the view is gone only after it has left the container.
        mCustomViewCallback.onCustomViewHidden();

        mWebCustomView = null;

        // Forces portrait rather than restoring any earlier orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape switches the window to fullscreen and portrait switches it back. Other
        // orientations leave the flags unchanged.
        super.onConfigurationChanged(newConfig);
        try {
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
