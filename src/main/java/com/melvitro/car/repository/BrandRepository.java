/*
 * Keeps the letter-grouped brand list in a disk cache under the key "BRAND_WITH_LETTER" via
 * CacheDataHelper, and refreshes it from the server. readCachedBrand and syncBrand share that key:
 * a successful sync writes the list that later readCachedBrand calls return. Disk reads and writes
 * run on the RxJava IO scheduler. Results meant for callers are observed on the Android main
 * thread.
 */
package com.melvitro.car.repository;

import android.app.Activity;

import com.melvitro.car.bean.BrandsWithLetterBean;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.CacheDataHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.LogUtil;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 品牌
 *
 */
public class BrandRepository {


    /**
     * 缓存: 品牌
     */
    public static void readCachedBrand(final Activity activity, Observer<List<BrandsWithLetterBean>> observer) {

        // Emits one value: whatever CacheDataHelper returns for the key. Before any successful
        // sync there is nothing written under it.
        Observable.create(new Observable.OnSubscribe<List<BrandsWithLetterBean>>() {
            @Override
            public void call(Subscriber<? super List<BrandsWithLetterBean>> subscriber) {
                subscriber.onNext(
                        CacheDataHelper.getCacheListData(activity,
                                "BRAND_WITH_LETTER", BrandsWithLetterBean.class));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 远程同步: 品牌
     *
     * @param callback
     */
    public static void syncBrand(final Activity activity, final OnSyncBrandCallback callback) {
        MyRetrofit.getWebApi().loadAutoBrand("loadAutoBrand")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<BrandsWithLetterBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<BrandsWithLetterBean>> listGsonHttpResult) {
                        // The cache write is started in the background and not awaited, so the
                        // callback below can run before the data is on disk. The write receives
                        // the list as returned by the server, null included.
                        cacheBrands(activity, listGsonHttpResult.getData());
                        callback.onSyncSuccess(listGsonHttpResult.getData());
                    }

                    @Override
                    protected void onError(String msg) {
                        callback.onSyncFailed(msg);
                    }
                });
    }

    /**
     * 缓存品牌
     *
     * @param BrandsWithLetterBeans
     */
    private static void cacheBrands(final Activity activity, final List<BrandsWithLetterBean> BrandsWithLetterBeans) {
        // The success action ignores its value and failures are only logged. A failed write
        // therefore never reaches the sync callback, and the caller still sees onSyncSuccess.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                CacheDataHelper.cacheData(activity, "BRAND_WITH_LETTER", BrandsWithLetterBeans);
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e(throwable);
            }
        });
    }


    /**
     * onSyncSuccess receives the same list object that was handed to cacheBrands; onSyncFailed
     * receives the message from the HTTP observer.
     */
    public interface OnSyncBrandCallback {
        void onSyncSuccess(List<BrandsWithLetterBean> brands);

        void onSyncFailed(String msg);
    }

}
