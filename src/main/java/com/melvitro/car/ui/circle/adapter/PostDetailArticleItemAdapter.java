/*
 * Shows the body of a post as a list of blocks, where each DetailsListBean is text, a photo or a
 * video. convertItem picks the title text and media visibility from the block's type, loads the
 * best image available, and sizes the media frame. Photos get a fixed 38:67 box across the content
 * width, while videos are fitted to their own dimensions within the screen width. The binder is
 * static so other lists can reuse it.
 */
package com.melvitro.car.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.hanyousoft.hylibrary.util.Utils;

public class PostDetailArticleItemAdapter extends BaseQuickAdapter<DetailsListBean, BaseViewHolder> implements LoadMoreModule {

    public PostDetailArticleItemAdapter() {
        super(R.layout.activity_post_detail_article_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DetailsListBean item) {
        convertItem(baseViewHolder, item);
    }

    public static void convertItem(BaseViewHolder helper, DetailsListBean item) {
        Context context = helper.itemView.getContext();
        // The content width is the window width less 40dp; for example, 1080 - 120 = 960.
        int mScreenWidth = Utils.getWindowWidth(helper.itemView.getContext());
        int mScreenMargin = Utils.dip2px(helper.itemView.getContext(), 40);
        int width = mScreenWidth - mScreenMargin;
        int mImageWidth = width / 3;
        TextView title = helper.getView(R.id.title);
        FrameLayout mediaRl = helper.getView(R.id.mediaRl);
        ImageView imgPic = helper.getView(R.id.imgPic);
        ImageView play = helper.getView(R.id.play);
        // Photos with a full file URL load that image; every other case falls back to the
        // thumbnail, and when both are empty the image view is not given a new image.
        if (item.getType().equals("photo") && !TextUtils.isEmpty(item.getFullFileUrl())) {
            ImageLoaderHelper.displayImage(item.getFullFileUrl(), imgPic, R.mipmap.image_normal);
        } else {
            if (!TextUtils.isEmpty(item.getThumbImgPic())) {
                ImageLoaderHelper.displayImage(item.getThumbImgPic(), imgPic, R.mipmap.image_normal);
            }
        }
        // Text blocks show their value as the title, while media blocks show their description
        // above the media frame.
        if (item.getType().equals("text")) {
            mediaRl.setVisibility(View.GONE);
            title.setText(item.getValue());
        } else {
            title.setText(item.getDesc());
            mediaRl.setVisibility(View.VISIBLE);
            if (item.getType().equals("video")) {
                play.setVisibility(View.VISIBLE);
            } else {
                play.setVisibility(View.GONE);
            }
        }
        // For photos, new params sized width × 38/67 replace both the frame's and the image's
        // params, so a size left by a video on a recycled row is overwritten; a 960px width gives
        // 544.
        if (item.getType().equals("photo")) {
            int h = width * 38 / 67;
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(width, h);
            mediaRl.setLayoutParams(imgParams);
            FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(width, h);
            imgPic.setLayoutParams(ivParams);
        } else {
            //视频处理
            int maxWidth = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 16 * 2);
            int maxHeight = width * 38 / 67;
            int mVideoWidth = item.getWidth();
            int mVideoHeight = item.getHeight();
            // Landscape video is scaled to the maximum width. For example, 1920×1080 with maxWidth
            // 984 gives height 553. Portrait video keeps its raw pixel size, scaled down to the
            // maximum width when wider. A zero dimension leaves the current params untouched.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mVideoWidth > mVideoHeight) {
                    maxHeight = mVideoHeight * maxWidth / mVideoWidth;
                } else {
                    maxWidth = Math.min(mVideoWidth, maxWidth);
                    maxHeight = mVideoHeight * maxWidth / mVideoWidth;
                }
                // The frame's existing params are changed in place, and a layout pass is requested
                // only when the size differs.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mediaRl.getLayoutParams();
                if (layoutParams.height != maxHeight || layoutParams.width != maxWidth) {
                    layoutParams.height = maxHeight;
                    layoutParams.width = maxWidth;
                    mediaRl.requestLayout();
                }
            }
        }
    }
}
