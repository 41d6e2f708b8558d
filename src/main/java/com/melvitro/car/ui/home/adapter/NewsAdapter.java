/*
 * Binds news entries into three row layouts, chosen by each entity's item type: a small thumbnail
 * row, a large cover row and a three-image row. convert dispatches each entity to a public static
 * binder that takes the holder, the news bean and the showTime flag, so the binders keep no
 * adapter state. Each binder fills the title, media name, read count and optional publish time the
 * same way, then sizes and loads its images from the screen width. The large and multi-image
 * binders cast the item view's context to Activity to read that width, so it must be one.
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

public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> implements LoadMoreModule {
    private boolean showTime;

    public NewsAdapter(boolean showTime) {
        super(null);
        this.showTime = showTime;
        // Type numbers and layout names don't line up: type 3 uses common_news_item_2 and type 2
        // uses common_news_item_3, and convert matches these types.
        addItemType(1, R.layout.common_news_item1);
        addItemType(3, R.layout.common_news_item_2);
        addItemType(2, R.layout.common_news_item_3);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsItemEntity item) {
        // An entity with a type other than 1, 2 or 3 is not bound.
        switch (item.getItemType()) {
            case 1:
                convertSmallImgType(helper, item.getData(), showTime);
                break;
            case 2:
                convertBigImgType(helper, item.getData(), showTime);
                break;
            case 3:
                convertMultiImgType(helper, item.getData(), showTime);
                break;
        }
    }

    public static void convertSmallImgType(BaseViewHolder helper, NewsBean newsBean, boolean showTime) {
        TextView txtTitle = helper.getView(R.id.txt_title);
        TextView txtSource = helper.getView(R.id.txt_source);
        TextView txtReadTimes = helper.getView(R.id.txt_read_times);
        TextView txtTime = helper.getView(R.id.txt_time);
        ImageView imgCover = helper.getView(R.id.imageView);
        ImageView imgVideoSign = helper.getView(R.id.img_video_sign);
        TextView txtVideoTime = helper.getView(R.id.txt_video_time);

        txtTitle.setText(newsBean.getNewsTitle());
        txtSource.setText(newsBean.getMediaName());
        txtReadTimes.setText(newsBean.getReadTimes() + "浏览");
        // When showTime is false the time view is removed from layout with GONE, though its text
        // is still set.
        txtTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        txtTime.setText(newsBean.getStrPublishTime());
        ImageLoaderHelper.displayImage(newsBean.getNewsCover(), imgCover, R.mipmap.image_normal);
        // Video news shows the play sign and the duration view, whose text is set to empty here;
        // non-video rows hide both, which has to happen on every bind because rows are recycled.
        if (newsBean.isIsVideo()) {
            imgVideoSign.setVisibility(View.VISIBLE);
            txtVideoTime.setVisibility(View.VISIBLE);
            txtVideoTime.setText("");
        } else {
            imgVideoSign.setVisibility(View.GONE);
            txtVideoTime.setVisibility(View.GONE);
        }
    }

    public static void convertBigImgType(BaseViewHolder helper, NewsBean newsBean, boolean showTime) {
        TextView txtTitle = helper.getView(R.id.txt_title);
        TextView txtSource = helper.getView(R.id.txt_source);
        TextView txtReadTimes = helper.getView(R.id.txt_read_times);
        TextView txtTime = helper.getView(R.id.txt_time);
        ImageView imgCover = helper.getView(R.id.imageView);
        ImageView imgVideoSign = helper.getView(R.id.img_video_sign);
        FrameLayout imgArea = helper.getView(R.id.img_area);

        txtTitle.setText(newsBean.getNewsTitle());
        txtSource.setText(newsBean.getMediaName());
        txtReadTimes.setText(newsBean.getReadTimes() + "浏览");
        txtTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        txtTime.setText(newsBean.getStrPublishTime());
        if (newsBean.isIsVideo()) {
            imgVideoSign.setVisibility(View.VISIBLE);
        } else {
            imgVideoSign.setVisibility(View.GONE);
        }
        Context context = helper.itemView.getContext();
        // Same sizing as the media news card: screen width less 40dp at a 67:38 ratio, so 960px of
        // width gives 960 × 38 / 67 = 544px of height after integer division.
        int screenWidth = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 40);
        int imgHeight = screenWidth * 38 / 67;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        layoutParams.height = imgHeight;
        imgArea.setLayoutParams(layoutParams);
        ImageLoaderHelper.displayImage(newsBean.getNewsCover(), imgCover, R.mipmap.image_normal);
    }

    public static void convertMultiImgType(BaseViewHolder helper, NewsBean newsBean, boolean showTime) {
        Context context = helper.itemView.getContext();
        TextView txtTitle = helper.getView(R.id.txt_title);
        TextView txtSource = helper.getView(R.id.txt_source);
        TextView txtReadTimes = helper.getView(R.id.txt_read_times);
        TextView txtTime = helper.getView(R.id.txt_time);

        txtTitle.setText(newsBean.getNewsTitle());
        txtSource.setText(newsBean.getMediaName());
        txtReadTimes.setText(newsBean.getReadTimes() + "浏览");
        txtTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        txtTime.setText(newsBean.getStrPublishTime());
        // The layout holds exactly three image slots, so the loop runs three times however many
        // covers the bean has; coverList must not be null.
        int[] imgIds = {R.id.img1, R.id.img2, R.id.img3};
        int screenWidth = Utils.getScreenWidth((Activity) context);
        List<String> coverList = newsBean.getCoverList();
        for (int i = 0; i < 3; i++) {
            ImageView imgView = helper.getView(imgIds[i]);
            // Each slot gets a third of the screen width after 60dp is taken off, and a height of
            // two thirds of that: at 1080px wide and density 3, (1080 − 180) / 3 = 300 and the
            // height is 200px.
            int itemWidth = (screenWidth - Utils.dip2px(context, 60)) / 3;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
            layoutParams.height = itemWidth * 2 / 3;
            imgView.setLayoutParams(layoutParams);
            // Slots without a cover are made INVISIBLE rather than GONE so they keep occupying
            // space in the row; with two covers the third slot stays blank.
            if (i < coverList.size()) {
                imgView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(coverList.get(i), imgView, R.drawable.thumb_transparent_bg);
            } else {
                imgView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
