/*
 * Every public method ends in display, which shows only the placeholder until the global
 * ImageLoader is set up and otherwise starts a load. Plain images use the base options. Rounded
 * corners and circles add a post-processor that crops the decoded bitmap and a displayer that
 * rounds it. The base options use one placeholder for loading, an empty URL and failure, and cache
 * both in memory and on disk.
 */
package com.melvitro.car.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Image loading through Universal Image Loader. The rounded forms stretch the bitmap over the whole
 * view, so it is first cropped around its centre to the view's width/height ratio.
 */
public class ImageLoaderHelper {

    private static final int DEFAULT_CORNER_DP = 4;

    public static DisplayImageOptions generateDisplayImageOptions(int placeholderRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static void displayImage(String url, ImageView imageView, int placeholderRes) {
        display(url, imageView, placeholderRes, generateDisplayImageOptions(placeholderRes));
    }

    public static void displayCornerImg(Context context, String url, ImageView imageView, int placeholderRes, float ratio) {
        displayCornerImg(context, url, imageView, placeholderRes, DEFAULT_CORNER_DP, ratio);
    }

    /**
     * @param ratio the view's width / height
     */
    public static void displayCornerImg(Context context, String url, ImageView imageView, int placeholderRes, int cornerDp, float ratio) {
        // Converts dp to px: 4dp at density 2.75 gives 11 + 0.5 = 11.5, which the cast turns into
        // 11px.
        int cornerPx = (int) (cornerDp * context.getResources().getDisplayMetrics().density + 0.5f);
        display(url, imageView, placeholderRes, cropOptions(placeholderRes, ratio, new RoundedBitmapDisplayer(cornerPx)));
    }

    public static void displayCornerAvatar(Context context, String url, ImageView imageView, int placeholderRes) {
        // A ratio of 1 crops to the central square before the circle is drawn.
        display(url, imageView, placeholderRes, cropOptions(placeholderRes, 1f, new CircleBitmapDisplayer()));
    }

    private static DisplayImageOptions cropOptions(int placeholderRes, final float ratio, BitmapDisplayer displayer) {
        // cloneFrom copies the base options, so placeholders and caching match displayImage.
        return new DisplayImageOptions.Builder()
                .cloneFrom(generateDisplayImageOptions(placeholderRes))
                .postProcessor(new BitmapProcessor() {
                    @Override
                    public Bitmap process(Bitmap bitmap) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // A 400×300 bitmap at ratio 1 gives a 300×300 crop at x offset 50. At
                        // ratio 16/9, a 400×400 bitmap gives 400×225 at y offset 87. Each side is
                        // clamped to at least 1 and at most the bitmap's own size.
                        int cropWidth = Math.max(1, Math.min(width, Math.round(height * ratio)));
                        int cropHeight = Math.max(1, Math.min(height, Math.round(width / ratio)));
                        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
                    }
                })
                .displayer(displayer)
                .build();
    }

    private static void display(String url, ImageView imageView, int placeholderRes, DisplayImageOptions options) {
        // Before the loader is set up only the placeholder can be shown.
        if (!ImageLoader.getInstance().isInited()) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
