// Stand-in for the hylibrary ToastUtil (the maker's own library, not published); the context-free forms use Utils.init's context.
package com.hanyousoft.hylibrary.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(String msg) {
        showToast(Utils.getContext(), msg);
    }

    public static void showToast(int resId) {
        showToast(Utils.getContext(), resId);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
