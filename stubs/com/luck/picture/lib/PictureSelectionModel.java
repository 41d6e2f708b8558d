// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the picker's settings and result.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Environment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A gallery without screens: the pick is the device's public Pictures (images) or Movies (videos)
 * files, the earlier selection first, then the others by name, up to the maximum. The display
 * settings (grid, preview, camera, crop, compression) have nothing to act on and are kept as given.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int minSelectNum = 1;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean gif = true;
    private final List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        this.selectionData.clear();
        if (selectionData != null) {
            this.selectionData.addAll(selectionData);
        }
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel isEnablePreviewAudio(boolean enable) {
        return this;
    }

    /**
     * Empty body: PictureSelector shows a camera tile in its grid when this is true.
     */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    /**
     * Empty body: PictureSelector passes each picked image through its crop screen when this is
     * true, while here the result always holds the uncropped files.
     */
    public PictureSelectionModel isEnableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    /**
     * Calls the listener before returning, on the caller's thread; PictureSelector instead opens
     * its picker screen and calls the listener only once the user confirms or leaves it.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        boolean video = chooseMode == PictureMimeType.ofVideo();
        File dir = Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        String kind = video ? "video/" : "image/";
        Map<String, LocalMedia> picked = new LinkedHashMap<>();
        for (LocalMedia media : selectionData) {
            String mimeType = mimeTypeOf(media.getRealPath());
            if (mimeType.startsWith(kind) && new File(media.getRealPath()).isFile()) {
                picked.put(media.getRealPath(), media);
            }
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String mimeType = mimeTypeOf(file.getName());
                if (file.isFile() && mimeType.startsWith(kind) && (gif || !"image/gif".equals(mimeType))
                        && !picked.containsKey(file.getAbsolutePath())) {
                    picked.put(file.getAbsolutePath(), new LocalMedia(file.getAbsolutePath(), mimeType));
                }
            }
        }
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        List<LocalMedia> result = new ArrayList<>(picked.values());
        if (result.size() > max) {
            result = new ArrayList<>(result.subList(0, max));
        }
        // Too few files ends in onCancel; PictureSelector instead keeps its picker open and
        // prompts the user to pick at least the minimum.
        if (result.isEmpty() || result.size() < minSelectNum) {
            listener.onCancel();
        } else {
            listener.onResult(result);
        }
    }

    private static String mimeTypeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            case "mp4":
            case "webm":
                return "video/" + ext;
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "mov":
                return "video/quicktime";
            default:
                return "";
        }
    }
}
