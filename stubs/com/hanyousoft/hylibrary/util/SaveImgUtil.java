// Stand-in for the hylibrary SaveImgUtil (the maker's own library, not published): saves a web image to the gallery.
package com.hanyousoft.hylibrary.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveImgUtil {
    private final Activity activity;

    public SaveImgUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Downloads the image on a background thread into Pictures and toasts the outcome.
     */
    public void saveImage(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = download(url);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(activity, saved ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }

    private boolean download(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            String mimeType = connection.getContentType();
            if (mimeType == null || !mimeType.startsWith("image/")) {
                mimeType = "image/jpeg";
            }
            mimeType = mimeType.split(";")[0].trim();
            String name = "IMG_" + System.currentTimeMillis() + "." + mimeType.substring("image/".length());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                values.put(MediaStore.Images.Media.DATA, new File(dir, name).getAbsolutePath());
            }
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            LogUtil.e(e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
