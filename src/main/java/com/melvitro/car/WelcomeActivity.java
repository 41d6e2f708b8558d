/*
 * Chooses the first screen. If the IS_AGREE preference is empty, the policy page is shown;
 * otherwise loadAd starts at once. loadAd arms goMainRunnable on the handler and asks the server
 * for the launch ad. An open slot with an image swaps that timer for a fresh AD_DELAY countdown
 * while the image shows; any other answer or an error goes straight to goMain. goMain is the only
 * exit: it cancels the timer, forwards PUSH_DATA and finishes. Its isFinishing check turns later
 * calls into no-ops, so the timer and the network answer cannot both start MainActivity.
 */
package com.melvitro.car;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.melvitro.car.bean.LauncherAdBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.SharedPreferencesKey;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivityAgreementBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ConfigUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Launcher: the agreement on first run, then the launch ad if one is open, then MainActivity,
 * which gets the PUSH_DATA of a tapped notification.
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * In milliseconds, so 3 s. It is used both as the longest wait for the ad request and as how
     * long the ad stays up.
     */
    private static final long AD_DELAY = 3000;
    private Subscription adSubscription;
    /**
     * Built while the activity is constructed on the main thread, so the runnable runs on the main
     * thread.
     */
    private final Handler handler = new Handler();
    /**
     * A single instance, so that removeCallbacks cancels exactly the copy that was posted.
     */
    private final Runnable goMainRunnable = new Runnable() {
        @Override
        public void run() {
            goMain();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored value counts as agreement; the agree button stores "1".
        if (TextUtils.isEmpty(new ConfigUtil(this).get(SharedPreferencesKey.IS_AGREE, ""))) {
            showAgreement();
        } else {
            loadAd();
        }
    }

    private void showAgreement() {
        ActivityAgreementBinding binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(WebUrl.getPolicyUrl());
        binding.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before loadAd, so the next launch skips the agreement.
                new ConfigUtil(WelcomeActivity.this).put(SharedPreferencesKey.IS_AGREE, "1");
                loadAd();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without storing anything, so the agreement appears again on the next
                // launch.
                finish();
            }
        });
    }

    private void loadAd() {
        // A slow answer does not hold the launch longer than AD_DELAY.
        handler.postDelayed(goMainRunnable, AD_DELAY);
        adSubscription = MyRetrofit.getWebApi().loadAdslotInfo("loadAdslotInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LauncherAdBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LauncherAdBean> result) {
                        LauncherAdBean ad = result.getData();
                        // The ad is shown only with data, an open slot and a non-empty image
                        // address; anything else goes straight to the main screen.
                        if (ad != null && ad.isOpenAdslot() && !TextUtils.isEmpty(ad.getAdslotImage())) {
                            showAd(ad);
                        } else {
                            goMain();
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        goMain();
                    }
                });
    }

    private void showAd(final LauncherAdBean ad) {
        // Drops the request timer before starting the display timer. For example, if the answer
        // arrives after 2 s, the old runnable would fire at 3 s and cut the ad to 1 s.
        handler.removeCallbacks(goMainRunnable);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Replaces whatever layout was showing, including the agreement page.
        setContentView(imageView);
        ImageLoader.getInstance().displayImage(ad.getAdslotImage(), imageView);
        // Without a link the image cannot be tapped and simply waits out the timer.
        if (!TextUtils.isEmpty(ad.getLinkUrl())) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad page opens above the main screen, so back leads there.
                    goMain();
                    WebOpenPageHelper.goWebPage(WelcomeActivity.this, "", ad.getLinkUrl());
                }
            });
        }
        // The ad stays for a full AD_DELAY from when it is shown, unless it is tapped first.
        handler.postDelayed(goMainRunnable, AD_DELAY);
    }

    private void goMain() {
        // Also reached from the ad tap, the timer and the network callbacks; once finish() has
        // run, every later call returns here.
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacks(goMainRunnable);
        // Null when the launch did not come from a notification; the extra is then passed on as
        // null.
        Parcelable pushData = getIntent().getParcelableExtra("PUSH_DATA");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("PUSH_DATA", pushData);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops a pending timer from starting MainActivity after
        // destruction. Unsubscribing stops the ad callbacks from running later.
        handler.removeCallbacks(goMainRunnable);
        if (adSubscription != null) {
            adSubscription.unsubscribe();
        }
    }
}
