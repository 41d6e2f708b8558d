// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): opens a picked file in the system viewer.
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;

import java.util.List;

public class JumpUtils {

    /**
     * Shows the image at bundle "position" of the list saved in ImagesObservable. The viewer
     * edits nothing, so the caller gets RESULT_CANCELED with no change.
     */
    public static void startPicturePreviewActivity(Context context, boolean isWeChatStyle, Bundle bundle, int requestCode) {
        // isWeChatStyle is ignored; PictureSelector uses it to choose between its WeChat-style and
        // plain preview screens.
        List<LocalMedia> list = ImagesObservable.getInstance().readPreviewMediaData();
        int position = bundle.getInt("position", 0);
        if (position >= 0 && position < list.size()) {
            view((Activity) context, list.get(position), requestCode);
        }
    }

    /**
     * Plays the bundle's "mediaKey" video.
     */
    public static void startPictureVideoPlayActivity(Context context, Bundle bundle, int requestCode) {
        LocalMedia media = bundle.getParcelable("mediaKey");
        if (media != null) {
            view((Activity) context, media, requestCode);
        }
    }

    /**
     * The media store gives the public file a content URI that another app may open.
     */
    private static void view(final Activity activity, final LocalMedia media, final int requestCode) {
        MediaScannerConnection.scanFile(activity, new String[]{media.getRealPath()}, new String[]{media.getMimeType()},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, final Uri uri) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (uri == null || activity.isFinishing()) {
                                    return;
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, media.getMimeType());
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    activity.startActivityForResult(intent, requestCode);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }
}
