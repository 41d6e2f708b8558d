/*
 * Turns a bitmap into PNG bytes in memory, optionally recycling it.
 */
package com.melvitro.car.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXUtil {

    /**
     * PNG bytes of the bitmap, e.g. for WXMediaMessage.thumbData. recycle frees the bitmap after.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress, which still needs the pixels.
        if (recycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
