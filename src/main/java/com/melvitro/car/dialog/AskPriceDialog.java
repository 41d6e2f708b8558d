/*
 * Shows a full-width dialog anchored at the bottom of the screen that asks for a name and phone
 * number and submits a price inquiry for one series, model and dealer. The constructor inflates
 * the layout and wires the buttons. The caller then calls setData to store the ids and fill the
 * header, and calls show afterwards. Tapping the get-price button validates the consent checkbox,
 * the name and the phone, then calls askPrice. askPrice sends the request through Retrofit and
 * RxJava and toggles the loading and result views when the answer arrives. The context must be an
 * Activity, because it is cast to one.
 */
package com.melvitro.car.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitro.car.R;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AskPriceDialog extends Dialog {

    private Context context;
    int screenWidth, screenHeight;
    ImageView coverImgView;
    TextView txtModelView;
    View loadingView;
    View resultView;
    String seriesId;
    String modelName;
    String dealerId;
    /**
     * Holds the request in flight so that a second submission can cancel the first one before it
     * starts.
     */
    Subscription askSub;

    public AskPriceDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        // Casting the context to Activity throws ClassCastException for any other kind of context.
        // show reads screenWidth to size the window.
        screenWidth = Utils.getScreenWidth((Activity) context);
        screenHeight = Utils.getScreenHeight((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ask_price, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        coverImgView = view.findViewById(R.id.img_cover);
        txtModelView = view.findViewById(R.id.txt_model_name);
        loadingView = view.findViewById(R.id.loading_view);
        resultView = view.findViewById(R.id.result_area);
        EditText editName = view.findViewById(R.id.edit_name);
        EditText editPhone = view.findViewById(R.id.edit_phone);
        ImageView img_check = view.findViewById(R.id.img_check);
        TextView txtAgreement = view.findViewById(R.id.txt_agreement);
        TextView btnGetPrice = view.findViewById(R.id.btn_get_price);
        // The checkbox starts out selected. Its selected state is the consent flag that the submit
        // handler checks first.
        img_check.setSelected(true);
        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_check.setSelected(!img_check.isSelected());
            }
        });
        txtAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebOpenPageHelper.goWebPage(context, "隐私条款", WebUrl.getPolicyUrl());
            }
        });
        btnGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editName.getText().toString();
                String phone = editPhone.getText().toString();
                // The checks run in order (consent, then name, then phone), and the first one that
                // fails shows its toast and stops. TextUtils.isEmpty rejects only null or
                // zero-length text, so a name of spaces passes.
                if (!img_check.isSelected()) {
                    ToastUtil.showToast("请先阅读并同意《隐私协议》");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入您的手机号码");
                    return;
                }
                askPrice(name, phone);
            }
        });
        setContentView(view);
    }

    private void askPrice(String name, String phone) {
        // Shows the loading view and hides the result area before the request, so a repeated
        // submission does not leave an earlier success on screen.
        loadingView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        // Cancels the earlier subscription so its callbacks cannot change the views after the new
        // request starts.
        if (askSub != null && !askSub.isUnsubscribed()) {
            askSub.unsubscribe();
        }
        // Sends the fields stored by setData, which stay null if setData was never called. The
        // network call runs on the io scheduler, and the callbacks run on the main thread because
        // they touch views.
        askSub = MyRetrofit.getWebApi()
                .seriesInquiry("seriesInquiry", name, phone, seriesId, modelName, dealerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        resultView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onError(String msg) {
                        // On failure the result area stays hidden, and the observer's message is
                        // shown as a toast.
                        loadingView.setVisibility(View.GONE);
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Must run after the constructor, because it uses the views found in init. It sets the ids
     * that askPrice sends. When logoUrl is null or empty, the image comes from
     * WebUrl.getSeriesLogoUrl(seriesId), with a placeholder while it loads. The title shows
     * modelName, or seriesName when modelName is empty: for example, modelName "" and seriesName
     * "A" display "A".
     */
    public void setData(String logoUrl, String seriesId, String seriesName, String modelName, String dealerId) {
        this.seriesId = seriesId;
        this.modelName = modelName;
        this.dealerId = dealerId;
        loadingView.setVisibility(View.GONE);
        ImageLoaderHelper.displayImage(TextUtils.isEmpty(logoUrl) ? WebUrl.getSeriesLogoUrl(seriesId) : logoUrl, coverImgView, R.mipmap.image_normal);
        if (TextUtils.isEmpty(modelName)) {
            txtModelView.setText(seriesName);
        } else {
            txtModelView.setText(modelName);
        }
    }


    @Override
    public void show() {
        // Does nothing while the Activity is finishing. The window attributes are changed only
        // after super.show(), when the window is up. They stretch the dialog to the full screen
        // width, pin it to the bottom and set the menu animation.
        if (!((Activity) context).isFinishing()) {
            super.show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = screenWidth;
            params.gravity = Gravity.BOTTOM;
            getWindow().setWindowAnimations(R.style.MyMenuDialogAnim);
            getWindow().setAttributes(params);
        }
    }
}
