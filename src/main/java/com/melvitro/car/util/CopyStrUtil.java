/*
 * Copies a string to the system clipboard and reports whether that succeeded, using the content
 * ClipboardManager above Honeycomb and the older text ClipboardManager on earlier API levels.
 */
package com.melvitro.car.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class CopyStrUtil {
    public static boolean copy(Activity context, String activeCode){
        // 获取系统剪贴板
        boolean ok;
        // ok becomes true only when setting the clip returns normally; any exception, such as a
        // failed cast or a missing service, is printed and turns into false.
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion > Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clip = ClipData
                        .newPlainText("label", activeCode);
                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clip);

            } else {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(activeCode);
            }
            ok = true;
        }catch (Exception e){
            e.printStackTrace();
            ok = false;
        }
        return ok;
    }
}
