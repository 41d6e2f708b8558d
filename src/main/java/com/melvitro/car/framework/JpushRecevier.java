/*
 * Handles JPush broadcasts by action: registration, custom messages and received notifications are
 * only logged, while an opened notification is parsed into a PushDataBean and routed to a page.
 * openNotification unwraps the notification extra and fills the bean. It then either calls jump on
 * the top activity from ActivityStackManager or, when the stack has no activity, starts
 * WelcomeActivity with the bean attached so the page can be opened after launch. jump is public
 * and static so other code holding a bean can reuse the same routing.
 */
package com.melvitro.car.framework;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvitro.car.MyApplication;
import com.melvitro.car.WelcomeActivity;
import com.melvitro.car.bean.PushDataBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.hanyousoft.hylibrary.baseui.manager.ActivityStackManager;
import com.hanyousoft.hylibrary.util.LogUtil;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushRecevier extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.d(TAG, "JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.d(TAG, "接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            LogUtil.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 打开通知
     * @param context
     * @param bundle
     */
    private void openNotification(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The extra is a JSON object whose "data" member is a string holding a second JSON object,
        // hence the two parses below.
        String myValue = bundle.getString("cn.jpush.android.EXTRA");
        String title = bundle.getString("cn.jpush.android.TITLE");
        try {
            JSONObject extrasJson = new JSONObject(myValue);
            String dataString = extrasJson.optString("data");
            JSONObject dataObj = new JSONObject(dataString);

            // optString gives "" for a missing key and optBoolean gives false, so a payload
            // without NewsType is routed to the plain web page in jump.
            String newstype = dataObj.optString("NewsType"); // 消息类型 1 图文;2 视频;其他 网页
            String newsurl = dataObj.optString("NewsUrl"); // 跳转到H5的链接
            // The notification title is the fallback; a "title" key inside data overrides it even
            // when its value is empty.
            String dataTitle = title;
            if(dataObj.has("title"))
                dataTitle = dataObj.optString("title"); // 标题
            boolean isVideo = dataObj.optBoolean("IsVideo"); // 是否是视频消息
            String id = dataObj.optString("Id"); // 新闻Id或视频Id
            PushDataBean pushDataBean = new PushDataBean();
            pushDataBean.setId(id);
            pushDataBean.setTitle(dataTitle);
            pushDataBean.setNewsType(newstype);
            pushDataBean.setVideo(isVideo);
            pushDataBean.setNewsUrl(newsurl);

            // With an activity in front, the page opens on top of it; otherwise the app is started
            // through its welcome screen.
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if(activity != null) {
                jump(activity, pushDataBean);
            } else {
                Intent launch = new Intent(MyApplication.getInstance(), WelcomeActivity.class);
                //标志欢迎页，被动开启
                launch.putExtra("PUSH_DATA", pushDataBean);
                launch.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
                // NEW_TASK is required because this is the receiver's context, not an activity;
                // CLEAR_TOP removes activities above an existing WelcomeActivity in the task.
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launch);
            }
        } catch (Exception e){
            // Any parse failure, including a malformed or absent extra, ends here and nothing is
            // opened.
            LogUtil.d(TAG, "Unexpected: extras is not a valid json",e);
        }
    }

    public static void jump(Context context, PushDataBean pushDataBean) {
        String newstype = pushDataBean.getNewsType();
        String dataTitle = pushDataBean.getTitle();
        String id = pushDataBean.getId();
        // Routing by NewsType: "1" opens the news detail, "2" the video detail, and any other
        // value, including "", opens a plain web page with only the title and URL.
        if(newstype.equals("1")) {//图文
            WebOpenPageHelper.goNewsDetailPage(context, dataTitle, pushDataBean.getNewsUrl(), id, pushDataBean.isVideo());
        } else if (newstype.equals("2")){//视频
            WebOpenPageHelper.goVideoDetailPage(context, dataTitle, pushDataBean.getNewsUrl(), id, pushDataBean.isVideo());
        } else { //网页
            WebOpenPageHelper.goWebPage(context, dataTitle, pushDataBean.getNewsUrl());
        }
    }
}
