/*
 * Loads recommended brands and car series for display. getHotBrand and getHotSeries hand over the
 * last list from a static field at once and then request a fresh one, so a caller with a cached
 * list receives onSuccess twice: first old data, then new. getHotSeriesByPage instead walks the
 * server's paged list with the public static seriesPage and seriesPageSize. It advances the page
 * after each non-empty reply and wraps to page 1 after the last page. Network callbacks arrive on
 * the Android main thread.
 */
package com.melvitro.car.repository;

import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.bean.HotRecommendCarBean;
import com.melvitro.car.bean.HotSeriesBean;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotBrandAndSeriesRepository {

    /**
     * Last brand list from the server, kept for the life of the process. It may hold null if a
     * reply carried no data.
     */
    private static List<BannerBean> hotBrandBeans;

    private static List<HotSeriesBean> hotSeriesBeans;


    /**
     * 获取推荐品牌
     */
    public static void getHotBrand(final OnGetBrandCallback callback) {

        // There is no return here, so the request below runs even when the cache is already set,
        // and it refreshes the cache.
        if (hotBrandBeans != null) {
            callback.onSuccess(hotBrandBeans);
        }

        MyRetrofit.getWebApi().loadLabelList("loadRandomLabelList", "108", "5").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyGsonHttpObserver<GsonHttpResult<List<BannerBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<BannerBean>> listGsonHttpResult) {
                        // Replaces the cache with whatever arrived, null included, and passes that
                        // same list to the caller.
                        hotBrandBeans = listGsonHttpResult.getData();
                        callback.onSuccess(hotBrandBeans);
                    }

                    @Override
                    protected void onError(String msg) {
                        callback.onFailed(msg);
                    }
                });
    }

    public interface OnGetBrandCallback {
        void onSuccess(List<BannerBean> brands);

        void onFailed(String msg);
    }

    /**
     * 从网络获取推荐车型
     *
     * @param callback
     */
    public static void getHotSeries(final OnGetSeriesCallback callback) {

        // As in getHotBrand, a cached list is delivered first and a network refresh follows.
        if (hotSeriesBeans != null) {
            callback.onSuccess(hotSeriesBeans);
        }

        MyRetrofit.getWebApi().loadHotSeries("LoadRandomRecommendSeries", "6").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyGsonHttpObserver<GsonHttpResult<List<HotSeriesBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<HotSeriesBean>> listGsonHttpResult) {
                        hotSeriesBeans = listGsonHttpResult.getData();
                        callback.onSuccess(hotSeriesBeans);
                    }

                    @Override
                    protected void onError(String msg) {
                        callback.onFailed(msg);
                    }
                });

    }

    /**
     * 获取推荐车型
     *
     * @param callback
     */
    public static void getHotSeriesByPage(final OnGetSeriesCallback callback) {

        // The page sent here is the shared static value, so every caller advances one common
        // cursor. Two calls sent before a reply both request the same page.
        MyRetrofit.getWebApi().loadHotRecommendSeries("loadHotRecommendSeries",
                seriesPage, seriesPageSize).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyGsonHttpObserver<GsonHttpResult<HotRecommendCarBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<HotRecommendCarBean> listGsonHttpResult) {
                        HotRecommendCarBean data = listGsonHttpResult.getData();
                        // When the reply holds no series, the callback is not invoked and the page
                        // stays unchanged.
                        if (data != null && data.getSeries() != null &&
                                data.getSeries().size() > 0) {
                            callback.onSuccess(data.getSeries());

                            // Wraps once the items already requested reach the total. For example,
                            // with size 6 and totalCount 14: page 1 gives 6 < 14, so page 2; then
                            // 12 < 14, so page 3; then 18 >= 14, so back to 1.
                            if (seriesPage * seriesPageSize <
                                    listGsonHttpResult.getData().getTotalCount()) {
                                seriesPage++;
                            } else {
                                seriesPage = 1;
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        callback.onFailed(msg);
                    }
                });

    }

    /**
     * 用于获取推荐车型 当前页数
     */
    public static int seriesPage = 1;

    /**
     * 用于获取推荐车型 页面容量
     */
    public static int seriesPageSize = 6;

    public interface OnGetSeriesCallback {
        void onSuccess(List<HotSeriesBean> series);

        void onFailed(String msg);
    }


}
