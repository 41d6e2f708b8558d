/*
 * Sign-up screen that takes a phone number, requests an SMS code for it and passes the number on
 * to InputCodeActivity. onCreate subscribes to LoginEvent on the shared RxBus and then wires the
 * view listeners in initView. The send button reaches sendCode only when the agreement toggle is
 * selected and the phone field is non-empty. sendCode shows a progress dialog, runs the request on
 * the io scheduler and handles the result on the main thread. Both subscriptions are held in
 * fields so onDestroy can release them.
 */
package com.melvitro.car.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.ActivitySignUpBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SignUpActivity extends BaseTopActivity {
    ActivitySignUpBinding binding;
    private Subscription eventSb;
    private Subscription sendCodeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any LoginEvent posted while this screen exists closes it, whichever screen completed the
        // login; the subscription is kept in eventSb so onDestroy can drop it.
        eventSb = RxBus.getDefault().toObserverable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginResultEvent) {
                finish();
            }
        });
        // Runs after super.onCreate because initView dereferences binding, which is only assigned
        // in getViewBinding.
        initView();
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Kept in a field so initView and sendCode can reach the views after the base class
        // receives the binding.
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.emptyStr;
    }

    private void initView(){
        binding.txtUserPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebOpenPageHelper.goWebPage(SignUpActivity.this,"用户协议", WebUrl.getLicenceUrl());
            }
        });
        binding.txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebOpenPageHelper.goWebPage(SignUpActivity.this,"隐私协议", WebUrl.getPolicyUrl());
            }
        });
        binding. checkboxAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state, not a checked state, is the agreement flag that the
                // send button reads; each click flips it.
                binding. checkboxAgreement.setSelected(!binding. checkboxAgreement.isSelected());
            }
        });
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is tested first, so an empty phone field is only reported once the box
                // is selected.
                if(binding. checkboxAgreement.isSelected()){
                    String phone=binding.editPhone.getText().toString();
                    if(TextUtils.isEmpty(phone)){
                        showToast("请输入手机号");
                    }else{
                        sendCode(phone);
                    }
                }else{
                    showToast("请先阅读并同意用户协议和隐私协议");
                }

            }
        });
    }

    private void sendCode(final String phone){

        showCommonProgressDialog();
        // The progress dialog shown above is dismissed in both onSuccess and onError, so it comes
        // down whichever way the request ends.
        sendCodeSubscription = MyRetrofit.getWebApi()
                .sendCode("SMSCode",phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult o) {
                        dismissCommonProgressDialog();
                        Bundle bundle = new Bundle();
                        // The number travels under the key PHONE, which the receiving screen has
                        // to read with the same key.
                        bundle.putString("PHONE", phone);
                        startActivity(InputCodeActivity.class, bundle);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                        dismissCommonProgressDialog();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // sendCodeSubscription stays null until the first send, hence the null check;
        // unsubscribing stops results from reaching this destroyed activity.
        if (sendCodeSubscription != null) {
            sendCodeSubscription.unsubscribe();
        }
        if (eventSb != null && !eventSb.isUnsubscribed()) {
            eventSb.unsubscribe();
        }
    }

    @Override
    protected int getHomeAsUpIndicatorResId() {
        return R.mipmap.ic_close;
    }

    @Override
    protected void onRightClick() {

    }
}
