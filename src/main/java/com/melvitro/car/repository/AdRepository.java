/*
 * Serves single banner ads fetched through the shared web API. Each request asks loadLabelList for
 * one item under its own label code. Home and used-car results are kept in static fields for the
 * life of the process, so after the first non-empty reply, later calls answer at once without a
 * request. The user-center ad is kept only in a local variable, so each call requests it again.
 * Network replies are handled off the main thread and delivered to the Callback on the Android
 * main thread, while a cached answer is delivered on the caller's own thread.
 */
package com.melvitro.car.repository;

import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdRepository {

    /**
     * 本地缓存的首页广告
     */
    private static BannerBean bannerBean;

    /**
     * 本地缓存的二手车广告
     */
    private static BannerBean usedCarAdBean;

    /**
     * Result contract shared by the three lookups. onSuccess may receive null when the server
     * returns no item, and onFailed carries the message passed to MyGsonHttpObserver.onError.
     */
    public interface Callback {

        void onSuccess(BannerBean bannerBean);

        void onFailed(String msg);

    }

    /**
     * Returns the cached home banner directly if present; otherwise getDataFromNet fetches it and
     * fills the cache. Calls made before the first reply arrives each start their own request, and
     * every later non-empty reply overwrites the field.
     */
    public static void getBannerBean(Callback callback) {
        if (bannerBean == null) {
            getDataFromNet(callback);
        } else {
            callback.onSuccess(bannerBean);
        }
    }

    /**
     * 获取首页广告位
     *
     * @param callback
     */
    private static void getDataFromNet(Callback callback) {

        MyRetrofit.getWebApi().loadLabelList("loadLabelList", "115", "1").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyGsonHttpObserver<GsonHttpResult<List<BannerBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<BannerBean>> listGsonHttpResult) {
                        // Only the first element is used. For example, a reply of three banners
                        // caches and reports the first and drops the other two.
                        if (listGsonHttpResult.getData() != null &&
                                listGsonHttpResult.getData().size() > 0) {
                            bannerBean = listGsonHttpResult.getData().get(0);
                            callback.onSuccess(bannerBean);
                        } else {
                            // An empty or null list leaves the cache unset, so the next call asks
                            // the network again.
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        callback.onFailed(msg);
                    }
                });

    }

    /**
     * 获取二手车广告
     *
     * @param callback
     */
    public static void getUsedCarAd(Callback callback) {

        // Same cache-or-fetch rule as getBannerBean, written inline and filling usedCarAdBean
        // instead.
        if (usedCarAdBean == null) {
            MyRetrofit.getWebApi().loadLabelList("loadLabelList", "118", "1").
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new MyGsonHttpObserver<GsonHttpResult<List<BannerBean>>>() {
                        @Override
                        protected void onSuccess(GsonHttpResult<List<BannerBean>> listGsonHttpResult) {
                            if (listGsonHttpResult.getData() != null &&
                                    listGsonHttpResult.getData().size() > 0) {
                                usedCarAdBean = listGsonHttpResult.getData().get(0);
                                callback.onSuccess(usedCarAdBean);
                            } else {
                                callback.onSuccess(null);
                            }
                        }

                        @Override
                        protected void onError(String msg) {
                            callback.onFailed(msg);
                        }
                    });
        } else {
            callback.onSuccess(usedCarAdBean);
        }

    }







    /**
     * 获取个人中心广告位
     *
     * @param callback
     */
    public static void getUserCenterAd(Callback callback) {
        MyRetrofit.getWebApi().loadLabelList("loadLabelList", "123", "1").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyGsonHttpObserver<GsonHttpResult<List<BannerBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<BannerBean>> listGsonHttpResult) {
                        if (listGsonHttpResult.getData() != null &&
                                listGsonHttpResult.getData().size() > 0) {
                            // Held only in a local, so nothing is cached and every call repeats
                            // the request.
                            BannerBean userCenterAd = listGsonHttpResult.getData().get(0);
                            callback.onSuccess(userCenterAd);
                        } else {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        callback.onFailed(msg);
                    }
                });
    }
}
