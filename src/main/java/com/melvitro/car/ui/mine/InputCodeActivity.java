/*
 * Second step of phone login. It shows the masked phone number passed in the PHONE extra, waits
 * for the verification code view to report a complete code and logs in with it. A 60-second
 * countdown locks the resend button; it starts on entry and again after each successful resend. A
 * successful login saves the returned user bean, posts a LoginEvent on RxBus and closes the
 * screen. The countdown and both requests are held as Subscriptions so onDestroy can cancel them.
 */
package com.melvitro.car.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.components.VerificationCodeView;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.ActivityInputCodeBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.RxBus;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InputCodeActivity extends BaseTopActivity  implements VerificationCodeView.OnCodeFinishListener {



    /**
     * Length of the resend lock in seconds; it is also the tick at which the countdown stops.
     */
    public final long COUNTDOWN_SECONDS = 60;
    private String phoneNum;
    /**
     * Held so onDestroy can unsubscribe it; each run of startCountDown replaces it.
     */
    private Subscription countDownSubscription;
    private Subscription sendCodeSubscription;
    private Subscription loginCodeSubscription;

    private ActivityInputCodeBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding  = ActivityInputCodeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        phoneNum = getIntent().getStringExtra("PHONE");
        // mask the middle four digits of the phone number
        String newstr = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        binding.txtPhoneNum.setText(newstr);
        // Sizes the code input cells: 120 dp of margins is taken off the screen width and the rest
        // is split in four. For example, on a 1080 px screen where 120 dp comes to 360 px, each
        // cell gets 180 px.
        int width = (Utils.getScreenWidth(this) - Utils.dip2px(this, 2 * 60)) / 4;
        binding.verificationcodeview.setmEtWidth(width);
        binding.verificationcodeview.setOnCodeFinishListener(this);
        binding.btnSendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resentCode();
            }
        });
        startCountDown();
    }

    @Override
    protected int getHomeAsUpIndicatorResId() {
        return R.mipmap.ic_close;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.emptyStr;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }


    private void startCountDown() {
        // interval emits 0, 1, 2 and so on, one second apart, with the first tick after one
        // second. doOnNext runs before takeUntil, so ticks 0 through 60 show 60 down to 0.
        // takeUntil passes tick 60 and then completes, which re-enables the button with the resend
        // text, so the lock lasts about 61 seconds. observeOn keeps the view changes on the main
        // thread.
        countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {

                        long current = COUNTDOWN_SECONDS - aLong;
                        binding.btnSendAgain.setEnabled(false);
                        binding.btnSendAgain.setText("重新获取(" + current + ")");

                    }
                })
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return aLong == COUNTDOWN_SECONDS;
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        binding.btnSendAgain.setEnabled(true);
                        binding.btnSendAgain.setText(R.string.resend_code);
                    }
                })
                .subscribe();
    }

    /**
     * Called by the verification code view once the code is fully entered; each completion sends a
     * new login request.
     */
    @Override
    public void onComplete(String content) {
        login(phoneNum, content);
    }

    private void login(String phoneNum, String smsCode) {
        showCommonProgressDialog();
        loginCodeSubscription = MyRetrofit.getWebApi().login("login", phoneNum, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LoginResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LoginResultBean> httpResult) {
                        dismissCommonProgressDialog();
                        // The user is saved and the event posted only if the screen is not already
                        // closing.
                        if (!isFinishing()) {
                            CurrentUserRepository.saveUserBean(InputCodeActivity.this, httpResult.getData());
                            RxBus.getDefault().post(new LoginEvent());
                            finish();
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                        dismissCommonProgressDialog();
                    }
                });
    }

    /**
     * Asks the server for a new SMS code for the same number. Only a successful request restarts
     * the countdown; a failure shows the message and leaves the button as it was.
     */
    public void resentCode() {
        showCommonProgressDialog();
        sendCodeSubscription = MyRetrofit.getWebApi().sendCode("SMSCode", phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        dismissCommonProgressDialog();
                        startCountDown();
                    }

                    @Override
                    protected void onError(String msg) {
                        dismissCommonProgressDialog();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops pending callbacks, so none of them touch the binding after the
        // activity is gone.
        super.onDestroy();
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        if (sendCodeSubscription != null) {
            sendCodeSubscription.unsubscribe();
        }
        if (loginCodeSubscription != null) {
            loginCodeSubscription.unsubscribe();
        }
    }
}
