/*
 * Opens the PictureSelector gallery for images or videos and hands the chosen LocalMedia list to
 * an OnChoosePicCallback. The constructors store the Activity that launches the selector and the
 * callback. picker and take are shortcuts that fix the video flag and selection mode, then pass
 * through the four-argument startPicker into the five-argument one, which builds the whole
 * selector configuration. Cancelling the gallery sends nothing to the callback.
 */
package com.melvitro.car.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.melvitro.car.repository.CurrentUserRepository;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Description：选择图片的工具类
 */

public class ChoosePicHelper {
    /**
     * PictureSelector.create is always given this Activity, even for a helper built from a
     * Fragment; the fragment field is only stored.
     */
    private Activity context;
    private Fragment fragment;
    private OnChoosePicCallback callBack;


    public ChoosePicHelper(Activity context, OnChoosePicCallback callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public ChoosePicHelper(Activity context, int outputX, int outputY,
                           OnChoosePicCallback callBack) {
        this.context = context;
        this.callBack = callBack;

    }

    /**
     * The fragment must already be attached, because its Activity is read here and becomes the
     * launching context.
     */
    public ChoosePicHelper(Fragment fragment, OnChoosePicCallback callBack) {
        this(fragment.getActivity(), callBack);
        this.fragment = fragment;
    }


    /**
     * Image gallery, multiple selection, no camera button; selectionList marks the items already
     * chosen.
     */
    public void picker(int maxSeletNum, List<LocalMedia> selectionList) {
        startPicker(false, maxSeletNum, true, selectionList);
    }

    public void picker(int maxSeletNum, boolean multiple, List<LocalMedia> selectionList) {
        startPicker(false, maxSeletNum, multiple, selectionList);
    }

    /**
     * Passes true as isVideo, so this opens the gallery filtered to videos, in single-selection
     * mode and without the camera button.
     */
    public void take(int maxSeletNum, List<LocalMedia> selectionList) {
        startPicker(true, maxSeletNum, false, selectionList);
    }

    public void startPicker(boolean isVideo, int maxNum, boolean multiple, List<LocalMedia> selectionList) {
        startPicker(isVideo, maxNum, multiple, selectionList, false);
    }

    /**
     * At least one item must be picked and at most maxNum; for example, maxNum 9 with multiple
     * true allows choosing 1 to 9 images, shown three per row.
     */
    public void startPicker(boolean isVideo, int maxNum, boolean multiple, List<LocalMedia> selectionList, boolean isCamera) {
        PictureSelector.create(context)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())//外部传入的图片加载引擎 必传项
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(multiple ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 单选 or 多选
                .selectionData(selectionList)
                .isPreviewImage(true)//是否可预览图片
                .isPreviewVideo(true)//是否可预览视频 也就是播放
                .isEnablePreviewAudio(false) //是否可播放音频 也就是播放
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)
                .isEnableCrop(false)// 是否裁剪 true or false
                .hideBottomControls(true)//是否隐藏uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropImageWideHigh(1080, 1080)// 裁剪宽高
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With no callback the selection is dropped.
                        if (callBack != null) {
                            callBack.choosePicSuccess(result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Picks a cache subdirectory keyed by the current user id, or "temp" when that id is null or
     * empty; for example, id "1001" gives "<cache>/1001", created on demand by getCacheDirPath.
     */
    private String getPath() {
        String path;
        if (!TextUtils.isEmpty(CurrentUserRepository.getCurrentUserId(context))) {
            path = AppPathUtils.getCacheDirPath(CurrentUserRepository.getCurrentUserId(context));
        } else {
            path = AppPathUtils.getCacheDirPath("temp");
        }
        return path;
    }

    /**
     * Receives the selector's result list unchanged, on success only.
     */
    public interface OnChoosePicCallback {
        void choosePicSuccess(List<LocalMedia> filePathList);
    }
}
