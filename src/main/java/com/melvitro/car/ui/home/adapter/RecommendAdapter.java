/*
 * Binds news items to one of three row layouts in a list that supports load-more paging. The
 * constructor maps item type 1 to the small-image layout, 3 to the multi-image layout and 2 to the
 * big-image layout, and convert uses the same mapping to pick a static binder. Each binder fills
 * in the title, source, read count and optional publish time, then sizes image views from the
 * screen width and loads covers through ImageLoaderHelper.
 */
package com.melvitro.car.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.NewsBean;
import com.melvitro.car.bean.entity.NewsItemEntity;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Fixed at construction and passed to every binder to show or hide the publish-time view.
     */
    private boolean showTime;

    public RecommendAdapter(boolean showTime) {
        super(null);
        this.showTime = showTime;
        // Type 3 uses layout item_2 and type 2 uses item_3, and convert's switch must keep the
        // same pairing.
        addItemType(1, R.layout.fragment_main_post_list_item_1);
        addItemType(3, R.layout.fragment_main_post_list_item_2);
        addItemType(2, R.layout.fragment_main_post_list_item_3);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewsItemEntity item) {
        // An item type with no case binds nothing, so the holder keeps whatever the layout or a
        // previous row left in it.
        switch (item.getItemType()) {
            case 1:
                convertSmallImgType(holder, item.getData(), showTime);
                break;
            case 3:
                convertMultiImgType(holder, item.getData(), showTime);
                break;
            case 2:
                convertBigImgType(holder, item.getData(), showTime);
                break;
        }
    }

    /**
     * 小图类型
     */
    public static void convertSmallImgType(BaseViewHolder holder, NewsBean bean, boolean showTime) {
        TextView txtTitle = holder.getView(R.id.txt_title);
        TextView txtSource = holder.getView(R.id.txt_source);
        TextView txtReadTimes = holder.getView(R.id.txt_read_times);
        TextView txtTime = holder.getView(R.id.txt_time);
        ImageView imageView = holder.getView(R.id.imageView);
        ImageView imgVideoSign = holder.getView(R.id.img_video_sign);
        TextView txtVideoTime = holder.getView(R.id.txt_video_time);

        txtTitle.setText(bean.getNewsTitle());
        txtSource.setText(bean.getMediaName());
        txtReadTimes.setText(bean.getReadTimes()+"浏览");
        // Visibility follows the flag, but the text is set either way.
        txtTime.setVisibility(showTime?View.VISIBLE:View.GONE);
        txtTime.setText(bean.getStrPublishTime());

        ImageLoaderHelper.displayImage(bean.getNewsCover(), imageView, R.mipmap.image_normal);

        // Both video views are set in each branch, so a recycled holder that last showed a video
        // keeps no stale badge. The duration text is only cleared to empty, not filled.
        if (bean.isIsVideo()){
            imgVideoSign.setVisibility(View.VISIBLE);
            txtVideoTime.setVisibility(View.VISIBLE);
            txtVideoTime.setText("");
        }else {
            imgVideoSign.setVisibility(View.GONE);
            txtVideoTime.setVisibility(View.GONE);
        }

    }

    /**
     * 大图类型
     */
    public static void convertBigImgType(BaseViewHolder holder, NewsBean bean, boolean showTime) {
        TextView txtTitle = holder.getView(R.id.txt_title);
        TextView txtSource = holder.getView(R.id.txt_source);
        TextView txtReadTimes = holder.getView(R.id.txt_read_times);
        TextView txtTime = holder.getView(R.id.txt_time);
        ImageView imageView = holder.getView(R.id.imageView);
        ImageView imgVideoSign = holder.getView(R.id.img_video_sign);
        FrameLayout imgArea = holder.getView(R.id.img_area);

        txtTitle.setText(bean.getNewsTitle());
        txtSource.setText(bean.getMediaName());
        txtReadTimes.setText(bean.getReadTimes()+"浏览");
        txtTime.setVisibility(showTime?View.VISIBLE:View.GONE);
        txtTime.setText(bean.getStrPublishTime());

        if (bean.isIsVideo()){
            imgVideoSign.setVisibility(View.VISIBLE);
        }else {
            imgVideoSign.setVisibility(View.GONE);
        }

        // The context is cast to Activity to read the screen width, so the list must be inflated
        // from an Activity context or the cast throws.
        Context context =  holder.itemView.getContext();
        int screenWidth = Utils.getScreenWidth((Activity) context)
                - Utils.dip2px(context,40);
        // The image area keeps a 67:38 shape across the screen width less 40dp. For example, 1080
        // px less 120 px is 960, and 960 * 38 / 67 = 544 after integer division.
        int target = screenWidth * 38 / 67 ;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        layoutParams.height = target;
        imgArea.setLayoutParams(layoutParams);

        ImageLoaderHelper.displayImage(bean.getNewsCover(), imageView, R.mipmap.image_normal);
    }

    /**
     * 多图类型
     */
    public static void convertMultiImgType(BaseViewHolder holder, NewsBean bean, boolean showTime) {
        Context context = holder.itemView.getContext();
        TextView txtTitle = holder.getView(R.id.txt_title);
        TextView txtSource = holder.getView(R.id.txt_source);
        TextView txtReadTimes = holder.getView(R.id.txt_read_times);
        TextView txtTime = holder.getView(R.id.txt_time);

        txtTitle.setText(bean.getNewsTitle());
        txtSource.setText(bean.getMediaName());
        txtReadTimes.setText(bean.getReadTimes()+"浏览");
        txtTime.setVisibility(showTime?View.VISIBLE:View.GONE);
        txtTime.setText(bean.getStrPublishTime());

        int[] imgIds = new int[]{R.id.img1, R.id.img2,R.id.img3};
        int screenWidth = Utils.getScreenWidth((Activity) context);
        List<String> coverList = bean.getCoverList();

        for (int i = 0; i < 3; i++) {
            ImageView imageView =  ((ImageView) holder.getView(imgIds[i]));
            // Each of the three thumbnails gets a third of the screen width less 60dp and a 3:2
            // shape. For example, (1080 - 180) / 3 = 300 wide gives 200 high.
            int imgW = (screenWidth-Utils.dip2px(context,60))/3;

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = imgW * 2 / 3;
            imageView.setLayoutParams(layoutParams);

            // Slots past the cover list become INVISIBLE rather than GONE, so they still take
            // space and the filled thumbnails keep their size and position. Every slot sets its
            // visibility on each bind for recycled holders.
            if(i<coverList.size()){
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(coverList.get(i), imageView, R.drawable.thumb_transparent_bg);
            }else{
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
