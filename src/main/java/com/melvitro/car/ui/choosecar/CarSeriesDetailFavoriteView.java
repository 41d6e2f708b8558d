/*
 * Manages the favourite toggle for one car series, shown through a text view and an image view
 * that behave as one button. On construction both views get the same click handler, and if a user
 * is logged in the current flag is fetched, where a data value of "1" means favourite. A click
 * flips the local flag and sends "add" or "cancel" for the series and current user, or opens
 * SignUpActivity when nobody is logged in. The views are refreshed right after the click without
 * waiting for the server reply. The host calls onDestroy to cancel the initial fetch.
 */
package com.melvitro.car.ui.choosecar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.LogUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarSeriesDetailFavoriteView {
    private CarSeriesDetailActivity activity;
    private TextView txtFavorite;
    private ImageView btnFavorite;
    /**
     * Single value behind the selected state of both views; starts false.
     */
    private boolean favoriteCar;
    private String seriesId;
    /**
     * Holds only the initial state fetch, so that onDestroy can unsubscribe it.
     */
    private Subscription getFavoriteStateSb;

    CarSeriesDetailFavoriteView(CarSeriesDetailActivity activity, String seriesId, TextView txtFavorite, ImageView btnFavorite) {
        this.activity = activity;
        this.txtFavorite = txtFavorite;
        this.btnFavorite = btnFavorite;
        this.seriesId = seriesId;
        init();
    }

    public void init() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFavoriteState();
                // This runs in both branches; when logged out the flag is unchanged, so it just
                // reapplies the current state.
                refreshFavoriteBtn();
            }
        };
        txtFavorite.setOnClickListener(listener);
        btnFavorite.setOnClickListener(listener);
        getFavoriteState();
    }

    // 收藏车系
    private void changeFavoriteState() {
        if (UserHelper.isLogin(activity)) {
            String status = "add";
            // The flag flips before the status is chosen: false becomes true and sends "add",
            // while true becomes false and sends "cancel".
            favoriteCar = !favoriteCar;
            if (!favoriteCar) status = "cancel";
            MyRetrofit.getWebApi()
                    .setSeriesCStatus("setSeriesCStatus", seriesId, CurrentUserRepository.getCurrentUserId(activity), status)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                        @Override
                        protected void onSuccess(GsonHttpResult httpResult) {
                        }

                        @Override
                        protected void onError(String msg) {
                            LogUtil.d(msg);
                        }
                    });
        } else {
            activity.startActivity(SignUpActivity.class);
        }
    }

    private void refreshFavoriteBtn() {
        btnFavorite.setSelected(favoriteCar);
        txtFavorite.setSelected(favoriteCar);
    }

    private void getFavoriteState() {
        // When logged out nothing is fetched, so the flag stays false and both views stay
        // unselected.
        if (UserHelper.isLogin(activity)) {
            getFavoriteStateSb = MyRetrofit.getWebApi().isFavoriteSeries("isFavorite", seriesId, CurrentUserRepository.getCurrentUserId(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyGsonHttpObserver<GsonHttpResult<String>>() {
                        @Override
                        protected void onSuccess(GsonHttpResult<String> httpResult) {
                            // Null data leaves the flag unchanged; any other value, such as "0",
                            // marks the series as not favourite.
                            if (httpResult.getData() != null) {
                                favoriteCar = httpResult.getData().equals("1");
                                refreshFavoriteBtn();
                            }
                        }

                        @Override
                        protected void onError(String msg) {
                            LogUtil.d(msg);
                        }
                    });
        }
    }

    public void onDestroy() {
        // Null when no user was logged in at init, because no fetch was started.
        if (getFavoriteStateSb != null) getFavoriteStateSb.unsubscribe();
    }
}
