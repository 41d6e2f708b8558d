/*
 * Shares a web page to a WeChat chat or the timeline, or copies its link. showShareDialog tags the
 * URL with fromapp=1, opens MyShareDialog and routes the chosen type: "weixin" to shareWeb with
 * scene 0, "pengyouquan" with scene 1, and anything else to CopyStrUtil with a toast for the
 * outcome. shareWeb builds a fresh WXManage on each call, fills a web page message whose thumbnail
 * falls back to an icon resource, and sends it only when the WeChat client is installed.
 */
package com.melvitro.car.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.melvitro.car.R;
import com.melvitro.car.util.CopyStrUtil;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Description：微信分享
 */

public class WXShareHelper {
    public static void showShareDialog(final Activity act, final String title, final String description, final String url, final Bitmap sharingIcon) {
        // For example, "page?id=3" becomes "page?id=3&fromapp=1"; this tagged URL is what is
        // shared or copied.
        final Uri.Builder builder = Uri
                .parse(url).buildUpon();
        builder.appendQueryParameter("fromapp","1");
        final String finalUrl = builder
                .build().toString();
        MyShareDialog shareDialog = new MyShareDialog(act, new MyShareDialog.OnShareBtnClick() {
            @Override
            public void onShareBtnClick(String type) {
                if (type.equals("weixin")) {
                    WXShareHelper.shareWeb(act, title, description, finalUrl, sharingIcon, R.mipmap.ic_launcher, 0);
                } else if (type.equals("pengyouquan")) {
                    WXShareHelper.shareWeb(act, title, description, finalUrl, sharingIcon, R.mipmap.ic_launcher, 1);
                } else {
                    boolean ok = CopyStrUtil.copy((Activity) act, finalUrl);
                    if (ok) {
                        ToastUtil.showToast(act, "复制成功");
                    } else {
                        ToastUtil.showToast(act, "复制失败");
                    }
                }
            }
        });
        // The dialog's own show repeats this check.
        if (!act.isFinishing()) {
            shareDialog.show();
        }
    }

    /**
     * With a null thumbnail, shareWeb falls back to the launcher icon.
     */
    public static void showShareDialog(final Activity act, final String title, final String description, final String url) {
        WXShareHelper.showShareDialog(act, title, description, url, null);
    }


    public static void shareWeb(Activity activity, String title, String description, String url,
                                int iconId, int scene) {
        // A null thumbnail makes the longer overload decode iconId instead.
        shareWeb(activity, title, description, url, null, iconId, scene);
    }

    public static void shareWeb(Activity activity, String title, String description, String url,
                                Bitmap thumb, int iconId, int scene) {
        WXManage wx = new WXManage(activity);
        if (wx.isWxAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // The resource is decoded only when no bitmap was passed.
            if (thumb == null) {
                thumb = BitmapFactory.decodeResource(activity.getResources(), iconId);
            }
            msg.thumbData = WXUtil.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // 0 sends to a chat and 1 to the timeline, matching the SDK's session and timeline
            // scene values.
            req.scene = scene;
            wx.getApi().sendReq(req);
        } else {
            // Without WeChat installed a toast appears only for a BaseActivity; any other Activity
            // gets no feedback.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showToast("未安装微信客户端");
            }
        }
    }

    private static String buildTransaction(final String type) {
        // "webpage" gives "webpage" followed by the current millisecond count, and null gives only
        // the count, so IDs differ between calls made in different milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
