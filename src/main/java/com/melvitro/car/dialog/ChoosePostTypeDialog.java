/*
 * Presents a full-width menu at the bottom of the screen with three ways to post: text, photo and
 * video. Each item closes the dialog and then reports its matching TYPE_ constant to the callback
 * given to the constructor. show sizes and places the window the same way on every call.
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

public class ChoosePostTypeDialog extends Dialog {

    private Context context;
    private OnPostTypeClickCallBack onPostBtnClick;
    int screenWidth, screenHeight;
    /**
     * These are the exact strings passed to onPostTypeClick, so a caller should compare the result
     * against these constants rather than against its own literals.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_TEXT = "text";

    public interface OnPostTypeClickCallBack {
        void onPostTypeClick(String type);

        void onCancel();
    }

    /**
     * The callback must not be null, because every item handler calls it without a check and a
     * null one fails on the first tap.
     */
    public ChoosePostTypeDialog(Context context, OnPostTypeClickCallBack onPostBtnClick) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.onPostBtnClick = onPostBtnClick;
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        screenWidth = Utils.getScreenWidth((Activity) context);
        screenHeight = Utils.getScreenHeight((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_post_type, null);
        view.findViewById(R.id.ll_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so whatever the callback opens
                // appears with this menu already closed.
                dismiss();
                onPostBtnClick.onPostTypeClick(TYPE_TEXT);
            }
        });
        view.findViewById(R.id.ll_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPostBtnClick.onPostTypeClick(TYPE_PHOTO);
            }
        });
        view.findViewById(R.id.ll_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPostBtnClick.onPostTypeClick(TYPE_VIDEO);
            }
        });
        setContentView(view);
    }


    @Override
    public void show() {
        // Skips showing while the Activity is finishing. Once shown, it sets the window to the
        // full screen width, pins it to the bottom and sets the menu animation.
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
