/*
 * Holds the signed-in user in the static CURRENT_USER and persists it as Gson JSON in preferences
 * under SharedPreferencesKey.USER_INFO. getUserBean restores the field from storage on first use,
 * and getCurrentUserId reads the id through it. syncUserInfo refreshes the user from the server
 * and saves the result through saveUserBean. Storage and parse exceptions are caught and printed,
 * not thrown to callers.
 */
package com.melvitro.car.repository;

import android.content.Context;
import android.text.TextUtils;

import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.constant.SharedPreferencesKey;
import com.melvitro.car.framework.MyRetrofit;
import com.google.gson.Gson;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ConfigUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrentUserRepository {

    public interface OnSyncUserInfoListener {

        void onSyncUserInfoSuccess(LoginResultBean user);

        void onSyncUserInfoFailed(String msg);
    }

    /**
     * 当前用户
     */
    public static LoginResultBean CURRENT_USER;

    /**
     * Memory is updated before storage, so the field changes even if the preferences write then
     * throws. Passing null clears the user: the field becomes null and an empty string is stored
     * in place of JSON.
     */
    public static void saveUserBean(Context context, final LoginResultBean USERBEAN) {
        try {

            CURRENT_USER = USERBEAN;
            Gson gson = new Gson();
            String userJson;
            if (USERBEAN != null) {
                userJson = gson.toJson(USERBEAN);
            } else {
                userJson = "";
            }
            ConfigUtil mySharedPreferences = new ConfigUtil(context);
            mySharedPreferences.put(SharedPreferencesKey.USER_INFO, userJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LoginResultBean getUserBean(Context context) {
        try {
            // Storage is read only while the field is null. Once the field is set, preference
            // changes made outside saveUserBean are not picked up.
            if (CURRENT_USER == null) {
                ConfigUtil myShare = new ConfigUtil(context);

                String userJson = myShare.get(SharedPreferencesKey.USER_INFO, null);
                // An empty string left by saveUserBean(null) passes this check and is handed to
                // Gson. On a parse exception the catch runs and the method returns whatever
                // CURRENT_USER holds.
                if (userJson != null) {
                    Gson gson = new Gson();
                    CURRENT_USER = gson.fromJson(userJson, LoginResultBean.class);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return CURRENT_USER;
    }


    /**
     * 同步用户信息
     */
    public static void syncUserInfo(final Context context, final OnSyncUserInfoListener onSyncUserInfoListener) {

        String currentUserId = CurrentUserRepository.getCurrentUserId(context);
        // With no stored user or an empty id, no request is made and the listener is never called.
        if (!TextUtils.isEmpty(currentUserId)) {
            MyRetrofit.getWebApi().getUserInfo("getUserInfo", currentUserId).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new MyGsonHttpObserver<GsonHttpResult<LoginResultBean>>() {
                        @Override
                        protected void onSuccess(GsonHttpResult<LoginResultBean> info) {
                            // A reply without data is reported as a failure with a fixed message,
                            // and the stored user is left as it was.
                            if (info.getData() != null) {

                                //更新到本地缓存
                                saveUserBean(context, info.getData());

                                onSyncUserInfoListener.onSyncUserInfoSuccess(info.getData());

                            } else {
                                onSyncUserInfoListener.onSyncUserInfoFailed("数据为空");
                            }
                        }

                        @Override
                        protected void onError(String msg) {
                            onSyncUserInfoListener.onSyncUserInfoFailed(msg);
                        }
                    });
        }
    }

    /**
     * 获取当前用户的Id
     *
     * @return
     */
    public static String getCurrentUserId(final Context context) {

        LoginResultBean user = CurrentUserRepository.getUserBean(context);
        if (user != null) {
            return user.getUserId();
        }
        return null;
    }
}
