/*
 * Fetches the used-car filter options and keeps them in the public static carConditionBean. Once
 * that field is set, later calls answer at once from memory with no request. A network reply is
 * delivered on the Android main thread.
 */
package com.melvitro.car.repository;

import com.melvitro.car.bean.UsedCarConditionBean;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UsedCarConditionRepository {

    public static UsedCarConditionBean carConditionBean;

    /**
     * 二手车筛选项目
     *
     * @param onGetDataListener
     */
    public static void getUsedCarContidition(final OnGetDataCallback onGetDataListener) {
        if (carConditionBean != null) {
            onGetDataListener.onSuccess(carConditionBean);
        } else {
            MyRetrofit.getWebApi().loadUsedcarCondition("loadUsedcarCondition")
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new MyGsonHttpObserver<GsonHttpResult<UsedCarConditionBean>>() {
                        @Override
                        protected void onSuccess(GsonHttpResult<UsedCarConditionBean> info) {
                            // Stored even when null, in which case the next call fetches again.
                            // Only a non-null result stops further requests.
                            carConditionBean = info.getData();
                            onGetDataListener.onSuccess(carConditionBean);
                        }

                        @Override
                        protected void onError(String msg) {
                            onGetDataListener.onFailed(msg);
                        }
                    });
        }
    }

    public interface OnGetDataCallback {
        void onSuccess(UsedCarConditionBean bean);

        void onFailed(String msg);
    }


}
