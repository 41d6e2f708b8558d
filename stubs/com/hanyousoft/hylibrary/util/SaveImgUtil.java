// Stand-in for the hylibrary SaveImgUtil (the maker's own library, not published): saves a web image into the public Pictures folder (the gallery).
package com.hanyousoft.hylibrary.util;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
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
        File file = null;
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
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + mimeType.substring("image/".length()));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
            return true;
        } catch (IOException | RuntimeException e) {
            LogUtil.e(e);
            if (file != null) {
                file.delete();
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
