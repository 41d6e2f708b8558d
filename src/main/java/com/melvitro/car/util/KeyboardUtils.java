/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager taken from the view's
 * context; both methods do nothing when that service is unavailable.
 */
package com.melvitro.car.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Description：显示与隐藏软键盘的工具类
 */

public class KeyboardUtils {

    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {

        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Focus comes first because showSoftInput targets the view that will receive the
            // input.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {

        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Hiding uses the view's window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
