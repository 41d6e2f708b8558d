/*
 * Runs three one-shot requests for a user profile screen: loading a user's info, following a user
 * and unfollowing one. Each request executes on the IO scheduler, and its outcome is passed on the
 * main thread to the single UserInfoOptCallBack given to the constructor. When that callback is
 * null, results are dropped.
 */
package com.melvitro.car.ui.mine.dataprovider;

import android.text.TextUtils;

import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state besides the callback, so one instance can run several requests at once, and their
 * callbacks may arrive in any order.
 */
public class UserCenterDataProvider {

    /**
     * May be null; every handler checks it before calling.
     */
    private UserInfoOptCallBack userInfoOptCallBack;
    public UserCenterDataProvider(UserInfoOptCallBack userInfoOptCallBack) {
        this.userInfoOptCallBack = userInfoOptCallBack;
    }

    /**
     * Has one success method and one failure method per request; failures carry the error message
     * from the observer.
     */
    public interface UserInfoOptCallBack {
        void onUserSuccess(LoginResultBean user);//加载用户用户信息成功

        void ontUserFail(String message);

        void onUserFollow();

        void onUserFollowFail(String message);

        void onUserUnFollow();

        void onUserUnFollowFail(String message);
    }


    /**
     * A null or empty id returns without a request and without any callback.
     */
    public void syncUserInfo(String userId) {

        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MyRetrofit.getWebApi().getUserInfo("getUserInfo", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LoginResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LoginResultBean> httpResult) {
                        // A successful response with no data calls neither onUserSuccess nor
                        // ontUserFail, so the caller is not notified.
                        if (httpResult.getData() != null) {
                            LoginResultBean userInfo = httpResult.getData();
                            if(userInfoOptCallBack!=null)
                                userInfoOptCallBack.onUserSuccess(userInfo);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        if(userInfoOptCallBack!=null)
                            userInfoOptCallBack.ontUserFail(msg);
                    }
                });
    }


    /**
     * Asks the server to make myUserId follow followUserId. onUserFollow fires on any successful
     * response without reading the returned Boolean, and onUserFollowFail gets the message on
     * error.
     */
    public void addUserCare(String myUserId, String followUserId) {
        MyRetrofit.getWebApi().follow("follow", myUserId, followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> httpResult) {
                        if(userInfoOptCallBack!=null)
                            userInfoOptCallBack.onUserFollow();
                    }

                    @Override
                    protected void onError(String msg) {
                        if(userInfoOptCallBack!=null)
                            userInfoOptCallBack.onUserFollowFail(msg);
                    }
                });
    }


    /**
     * Reverse of addUserCare with the same callback rules: onUserUnFollow on success regardless of
     * the Boolean, and onUserUnFollowFail with the message on error.
     */
    public void cancelUserCare(String myUserId, String followUserId) {

        MyRetrofit.getWebApi().unFollow("unFollow", myUserId, followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> httpResult) {
                        if(userInfoOptCallBack!=null)
                            userInfoOptCallBack.onUserUnFollow();
                    }

                    @Override
                    protected void onError(String msg) {
                        if(userInfoOptCallBack!=null)
                            userInfoOptCallBack.onUserUnFollowFail(msg);
                    }
                });
    }


}
