/*
 * Checks login and real-name authentication, gates the post-creation flow on both, and handles
 * logout. showAddPostDialog sends users who are not logged in to SignUpActivity and
 * unauthenticated users to goAuth's prompt. Everyone else gets a PostDialog, whose choice opens
 * the matching post screen with the given extras. logout clears the stored user, closes every
 * activity and reopens sign-up, with repeat calls debounced by lastLogoutTime.
 */
package com.melvitro.car.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melvitro.car.R;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.dialog.PostDialog;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.PostArticleActivity;
import com.melvitro.car.ui.circle.PostDynamicActivity;
import com.melvitro.car.ui.circle.PostVideoActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.hanyousoft.hylibrary.baseui.manager.ActivityStackManager;

/**
 * @Package com.melvitro.car.helper
 * @ClassName: UserHelper
 * @Description: 用户
 */

public class UserHelper {

    public static boolean isLogin(Context context) {
        // Logged in means the stored current user id is non-empty.
        String userId = CurrentUserRepository.getCurrentUserId(context);
        return !TextUtils.isEmpty(userId);
    }

    public static boolean isAuth(Context context){
        // Only an auth status of 1 counts as authenticated.
        return  CurrentUserRepository.getUserBean(context).getAuthStatus()==1;
    }

    public static void showAddPostDialog(final Activity activity) {
        showAddPostDialog(activity, null);
    }

    public static void showAddPostDialog(final Activity activity, Bundle paramsBundle) {
        if (!isLogin(activity)) {
            activity.startActivity(new Intent(activity, SignUpActivity.class));
            return;
        }

        final Bundle finalParamsBundle;
        // A missing bundle becomes an empty one, so putExtras always receives a value.
        if (paramsBundle == null) {
            finalParamsBundle = new Bundle();
        } else {
            finalParamsBundle = paramsBundle;
        }

        if (!isAuth(activity)){
            UserHelper.goAuth(activity);
            return;
        }

        new PostDialog(activity, new PostDialog.OnPostBtnClick() {
            @Override
            public void onPostBtnClick(String btn) {
                // "dynamic" and "video" choose their own screens; any other button string opens
                // the article screen.
                if (btn.equals("dynamic")) {
                    Intent intent = new Intent(activity, PostDynamicActivity.class);
                    intent.putExtras(finalParamsBundle);
                    activity.startActivity(intent);
                } else if(btn.equals("video")){
                    Intent intent = new Intent(activity, PostVideoActivity.class);
                    intent.putExtras(finalParamsBundle);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PostArticleActivity.class);
                    intent.putExtras(finalParamsBundle);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }
    public static  void goAuth(final Activity activity) {
        // Confirming opens the authentication page in WebViewActivity, passing the URL and title
        // as "URL" and "TITLE" extras; cancelling only dismisses.
        new AlertDialog.Builder(activity).setMessage("您暂未获得发布信息权限，请先在个人中心完成实名认证。")
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", WebUrl.getAuthUrl());
                        bundle.putString("TITLE", "实名认证");
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Time in milliseconds of the most recent logout, used to debounce repeated calls.
     */
    private static long lastLogoutTime;

    /**
     * 登出，5秒内重复登出只关闭页面
     */
    public static synchronized void logout() {
        // The method is synchronized so that two concurrent calls cannot both pass the time check
        // before lastLogoutTime is updated.
        try {
            long currTime = System.currentTimeMillis();
            // Example: a call 3000 ms after the previous one only closes activities and restarts
            // the 5000 ms window; a call 6000 ms later runs the full logout again.
            if (currTime - lastLogoutTime < 5000) {
                ActivityStackManager.getInstance().finishAllActivity();
                lastLogoutTime = currTime;

                return;
            }

            Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
            // If no activity is current, nothing happens and lastLogoutTime stays unchanged, so
            // the next call runs the full logout.
            if (currentActivity != null) {
                lastLogoutTime = currTime;
                clearUserInfo(currentActivity);

                ActivityStackManager.getInstance().finishAllActivity();
                // Launched from the activity captured before finishAllActivity.
                currentActivity.startActivity(new Intent(currentActivity, SignUpActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearUserInfo(Activity currentActivity) {
        // Overwrites the stored user bean with null.
        CurrentUserRepository.saveUserBean(currentActivity, null);
    }
}
