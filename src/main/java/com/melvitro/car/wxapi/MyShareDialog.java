/*
 * Bottom-sheet share dialog with three share options and a cancel button. init inflates
 * dialog_share, wires each option to dismiss the dialog and pass a type string ("weixin",
 * "pengyouquan" or "copy") to the OnShareBtnClick callback, and records the screen size. show then
 * stretches the window to that width, pins it to the bottom and sets an animation. The context
 * must be an Activity, since it is cast to one for the screen size and for the finishing check.
 */
package com.melvitro.car.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.melvitro.car.R;
import com.hanyousoft.hylibrary.util.Utils;

public class MyShareDialog extends Dialog {

    private Context context;
    int screenWidth;
    int screenHeight;
    /**
     * Must be non-null: the option clicks call it without a check.
     */
    private OnShareBtnClick onShareBtnClick;

    public MyShareDialog(Context context, OnShareBtnClick onShareBtnClick) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.onShareBtnClick = onShareBtnClick;
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        screenWidth = Utils.getScreenWidth((Activity) context);
        screenHeight = Utils.getScreenHeight((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.ll_wx_session).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so it is already closing when
                // sharing or copying starts.
                dismiss();
                onShareBtnClick.onShareBtnClick("weixin");
            }
        });
        view.findViewById(R.id.ll_wx_timeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onShareBtnClick.onShareBtnClick("pengyouquan");
            }
        });
        view.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onShareBtnClick.onShareBtnClick("copy");
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; the callback is not called.
                dismiss();
            }
        });

        setContentView(view);
    }

    @Override
    public void show() {
        // A finishing Activity is skipped, since adding a window to it can fail.
        if (!((Activity) context).isFinishing()) {
            super.show();
            // Only width, gravity and animation change; the height stays as the layout defines it.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = screenWidth;//设置宽度
            lp.gravity = Gravity.BOTTOM;
            getWindow().setWindowAnimations(R.style.MyMenuDialogAnim);// 添加动画
            getWindow().setAttributes(lp);
        }
    }

    public interface OnMenuClickListener {
        void onClick();
    }

    public interface OnShareBtnClick {
        public void onShareBtnClick(String type);
    }
}
