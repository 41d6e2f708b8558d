/*
 * Turns a page-open request from web content, a JSON object with pageName and data, into an
 * Activity start or a dialog, and offers the Intent builders it uses for news, video and web
 * pages. openPage picks the branch by matching pageName against the WebJumpPage constants. It
 * reads every field with opt getters, so absent fields arrive as empty strings or 0. Any
 * exception, including one from a missing data object, ends in a failure toast instead of
 * propagating.
 */
package com.melvitro.car.components.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvitro.car.R;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.ui.choosecar.CarSeriesDetailActivity;
import com.melvitro.car.ui.web.NewsDetailActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.hanyousoft.hylibrary.util.ToastUtil;

import org.json.JSONObject;

public class WebOpenPageHelper {

    public static void openPage(Context context, JSONObject webJo) {
        try {
            // An absent pageName gives an empty string, which matches no branch, so nothing opens.
            String pageName = webJo.optString("pageName");
            JSONObject data = webJo.optJSONObject("data");
            if (pageName.equals(WebJumpPage.OPEN_WEB_PAGE)) {
                // The title bar shows unless statusBarStyle is 1; a missing value reads as 0, so
                // data without statusBarStyle opens with the title shown.
                goWebPage(context, data.optString("title"), data.optString("url"), data.optInt("statusBarStyle") != 1);
            } else if (pageName.equals(WebJumpPage.OPEN_NEWS_PAGE)) {
                String title = data.optString("title");
                String newsUrl = data.optString("url");
                String newsId = data.optString("id");
                String type = data.optString("type");
                String isVideo = data.optString("isVideo");
                // type 1 opens the article page, type 2 the video page, and anything else a plain
                // web page with its title; isVideo equal to "1" becomes the showTitle flag.
                if ("1".equals(type)) {
                    goNewsDetailPage(context, title, newsUrl, newsId, isVideo.equals("1"));
                } else if ("2".equals(type)) {
                    goVideoDetailPage(context, title, newsUrl, newsId, isVideo.equals("1"));
                } else {
                    goWebPage(context, title, newsUrl);
                }
            } else if (pageName.equals(WebJumpPage.OPEN_SERIES_PAGE)) {
                String serialId = data.optString("seriesId");
                Intent intent = new Intent(context, CarSeriesDetailActivity.class);
                intent.putExtra("ID", serialId);
                context.startActivity(intent);
            } else if (pageName.equals(WebJumpPage.OPEN_NEWS_COMMENT)) {
                String newsId = data.optString("newsId");
                String commentId = data.optString("commentId");
                int type = data.optInt("type");
                // The comment panel can only be shown inside an open NewsDetailActivity; from any
                // other context this request does nothing.
                if (context instanceof NewsDetailActivity) {
                    ((NewsDetailActivity) context).showCommentView(newsId, commentId, type);
                }
            } else if (pageName.equals(WebJumpPage.OPEN_CAR_INQUIRY)) {
                String imgUrl = data.optString("logoUrl");
                String seriesId = data.optString("seriesId");
                String name = data.optString("modelName");
                String dealerId = data.optString("dealerId");
                AskPriceDialog askPriceDialog = new AskPriceDialog(context);
                // modelName is passed for two of setData's parameters.
                askPriceDialog.setData(imgUrl, seriesId, name, name, dealerId);
                askPriceDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.handle_data_failed);
        }
    }

    /**
     * Opens NewsDetailActivity in video mode (TYPE 2) with its title bar always off; the showTitle
     * argument is stored as BLACK_STATUS_BAR, not SHOW_TITLE.
     */
    public static void goVideoDetailPage(Context context, String title, String newsUrl, String newsId, boolean showTitle) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", newsUrl);
        bundle.putString("TITLE", title);
        bundle.putString("ID", newsId);
        bundle.putInt("TYPE", 2);
        bundle.putBoolean("SHOW_TITLE", false);
        bundle.putBoolean("BLACK_STATUS_BAR", showTitle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goNewsDetailPage(Context context, String title, String newsUrl, String newsId, int type, boolean showTitle) {
        // type 1 means article; every other value, including 0, opens the video page.
        if (type == 1) { //图文
            goNewsDetailPage(context, title, newsUrl, newsId, showTitle);
        } else { //视频
            goVideoDetailPage(context, title, newsUrl, newsId, showTitle);
        }
    }

    /**
     * Sets the same extras as goVideoDetailPage except TYPE 1, which selects the article layout.
     */
    public static void goNewsDetailPage(Context context, String title, String newsUrl, String newsId, boolean showTitle) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", newsUrl);
        bundle.putString("TITLE", title);
        bundle.putString("ID", newsId);
        bundle.putInt("TYPE", 1);
        bundle.putBoolean("SHOW_TITLE", false);
        bundle.putBoolean("BLACK_STATUS_BAR", showTitle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * SHOW_SHARE is left unset here; the five-argument form is the only one that sets it.
     */
    public static void goWebPage(Context context, String title, String url, boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bun = new Bundle();
        bun.putString("URL", url);
        bun.putString("TITLE", title);
        bun.putBoolean("SHOW_TITLE", showTitle);
        intent.putExtras(bun);
        context.startActivity(intent);
    }

    public static void goWebPage(Context context, String title, String url, boolean showTitle, boolean showShare) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bun = new Bundle();
        bun.putString("URL", url);
        bun.putString("TITLE", title);
        bun.putBoolean("SHOW_TITLE", showTitle);
        bun.putBoolean("SHOW_SHARE", showShare);
        intent.putExtras(bun);
        context.startActivity(intent);
    }

    /**
     * Always shows the title bar; openPage uses this form for news whose type is neither 1 nor 2.
     */
    public static void goWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bun = new Bundle();
        bun.putString("URL", url);
        bun.putString("TITLE", title);
        bun.putBoolean("SHOW_TITLE", true);
        intent.putExtras(bun);
        context.startActivity(intent);
    }

}
