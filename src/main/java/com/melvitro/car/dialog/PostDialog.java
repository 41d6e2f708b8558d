/*
 * Presents a full-width menu at the bottom of the screen with three post options and a cancel
 * button. Each handler dismisses the dialog first and then calls the listener from the
 * constructor. The options report the literal strings "dynamic", "video" and "article", so a
 * caller must match these exact spellings. The cancel button reports onCancel instead.
 */
package com.melvitro.car.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.melvitro.car.R;
import com.hanyousoft.hylibrary.util.Utils;

public class PostDialog extends Dialog {

    private Context context;
    private OnPostBtnClick onPostBtnClick;
    int screenWidth, screenHeight;

    public interface OnPostBtnClick {
        void onPostBtnClick(String type);

        void onCancel();
    }

    /**
     * onPostBtnClick must be non-null, because no handler checks it before calling it.
     */
    public PostDialog(Context context, OnPostBtnClick onPostBtnClick) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.onPostBtnClick = onPostBtnClick;
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        screenWidth = Utils.getScreenWidth((Activity) context);
        screenHeight = Utils.getScreenHeight((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post, null);
        view.findViewById(R.id.ll_dynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPostBtnClick.onPostBtnClick("dynamic");
            }
        });
        view.findViewById(R.id.ll_small_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPostBtnClick.onPostBtnClick("video");
            }
        });
        view.findViewById(R.id.ll_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPostBtnClick.onPostBtnClick("article");
            }
        });
        // Only this button calls onCancel. A touch outside the dialog also closes it, through
        // setCanceledOnTouchOutside, but calls neither of the listener's methods.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPostBtnClick.onCancel();
            }
        });
        setContentView(view);
    }


    @Override
    public void show() {
        // Skips showing while the Activity is finishing. After super.show() it widens the window
        // to the screen width, anchors it at the bottom and sets the menu animation.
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
