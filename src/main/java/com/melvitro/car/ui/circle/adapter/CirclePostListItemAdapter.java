/*
 * Binds a deprecated feed of club posts into one of three row layouts, chosen by the item type: a
 * single video, up to three thumbnails, or one big cover. convert sends each item's
 * ThreadForClubBean to a static binder for its layout, and each binder first calls
 * convertCommonAuthor and convertCommonInfo to fill the shared author, time and counter views. The
 * binders are public and static, so other adapters can reuse the same rows; they read only the
 * view holder, the bean and the showTime flag. Image areas are sized from the screen width, which
 * the binders get by casting the item view's context to an Activity.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ThreadForClubBean;
import com.melvitro.car.bean.ThreadForClubDetailsListBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.circle.entity.CirclePostItemEntity;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.List;

@Deprecated
public class CirclePostListItemAdapter extends BaseMultiItemQuickAdapter<CirclePostItemEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once in the constructor and passed to every binder, so the time label is shown or hidden
     * for the whole list.
     */
    private boolean showTime;

    /**
     * Passing null starts the adapter with no data, so items must be supplied later.
     */
    public CirclePostListItemAdapter(boolean showTime) {
        super(null);
        this.showTime = showTime;
        // item types: 3 = single video, 2 = three images, 1 = single big image
        addItemType(3, R.layout.fragment_circle_list_item_video);
        addItemType(2, R.layout.fragment_circle_list_item_three);
        addItemType(1, R.layout.fragment_circle_list_item_big);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CirclePostItemEntity item) {
        // Types other than 1, 2 and 3 match no case and leave the row unbound.
        switch (item.getItemType()) {
            case 3: {
                convertSingleVideoType(baseViewHolder, item.getData(), showTime);
            }
            break;
            case 2: {
                convertMultiImgType(baseViewHolder, item.getData(), showTime);
            }
            break;
            case 1: {
                convertSingleBigType(baseViewHolder, item.getData(), showTime);
            }
            break;
        }
    }

    /**
     * The avatar URL is the API base plus the bean's relative head-image path;
     * R.mipmap.header_empty is the placeholder passed to the loader.
     */
    public static void convertCommonAuthor(BaseViewHolder baseViewHolder, ThreadForClubBean circleBean) {
        ShapeableImageView avatarAuthor = baseViewHolder.getView(R.id.avatar_author);
        TextView txtAuthor = baseViewHolder.getView(R.id.txt_author);

        ImageLoaderHelper.displayImage(WebUrl.getProtocolApiUrl() + circleBean.getHeadImgUrl(), avatarAuthor, R.mipmap.header_empty);
        txtAuthor.setText(circleBean.getUserName());
    }

    /**
     * Each layout must contain txt_time, txt_comment_counts and txt_praise, because all three are
     * looked up unconditionally.
     */
    public static void convertCommonInfo(BaseViewHolder baseViewHolder, ThreadForClubBean circleBean, boolean showTime) {
        TextView txtTime = baseViewHolder.getView(R.id.txt_time);
        TextView txtComment = baseViewHolder.getView(R.id.txt_comment_counts);
        TextView txtPraise = baseViewHolder.getView(R.id.txt_praise);

        if (showTime) {
            // The "" + concatenation turns numbers and a null time into text; a null time shows as
            // the word null.
            txtTime.setText("" + circleBean.getStrCreateTime());
            txtTime.setVisibility(View.VISIBLE);
        } else {
            txtTime.setVisibility(View.GONE);
        }

        // The post count fills the comment label and the praise count fills the praise label.
        txtComment.setText("" + circleBean.getPostNum());
        txtPraise.setText("" + circleBean.getPraiseNum());
    }

    public static void convertSingleBigType(BaseViewHolder baseViewHolder, ThreadForClubBean circleBean, boolean showTime) {
        //作者信息
        convertCommonAuthor(baseViewHolder, circleBean);

         //话题信息
        convertCommonInfo(baseViewHolder, circleBean, showTime);

        //文章标题
        TextView txtTitle = baseViewHolder.getView(R.id.txt_title);
        txtTitle.setText(circleBean.getTitle());

        Context context = baseViewHolder.itemView.getContext();
        FrameLayout fl = baseViewHolder.getView(R.id.img_area);
        // The cover height is 38/67 of the screen width less 40dp; for example, a 1080px screen
        // with 40dp equal to 120px gives (1080 - 120) * 38 / 67 = 544.
        int w = (Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 40f)) * 38 / 67;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl.getLayoutParams();
        layoutParams.height = w;
        fl.setLayoutParams(layoutParams);

        //封面
        ImageView img = baseViewHolder.getView(R.id.img_cover);
        // An empty or null cover URL hides the whole image area, so the height set above only
        // matters when a cover exists.
        if (!TextUtils.isEmpty(circleBean.getThreadCover())) {
            ImageLoaderHelper.displayImage(circleBean.getThreadCover(), img, R.mipmap.image_normal);
            fl.setVisibility(View.VISIBLE);
        } else {
            fl.setVisibility(View.GONE);
        }

    }

    public static void convertSingleVideoType(BaseViewHolder baseViewHolder, ThreadForClubBean circleBean, boolean showTime) {
        //作者信息
        convertCommonAuthor(baseViewHolder, circleBean);

         //话题信息
        convertCommonInfo(baseViewHolder, circleBean, showTime);

        //文章标题
        TextView txtTitle = baseViewHolder.getView(R.id.txt_title);
        txtTitle.setText(circleBean.getTitle());

        //封面
        FrameLayout fl = baseViewHolder.getView(R.id.img_area);
        Context context = baseViewHolder.itemView.getContext();
        // The video frame starts at half the screen width with a 38:67 portrait ratio; a 1080px
        // screen gives w = 540 and h = 540 * 67 / 38 = 952.
        int w = Utils.getScreenWidth((Activity) context) / 2;
        int h = w * 67 / 38;
        if (circleBean.getDetailsList() != null && circleBean.getDetailsList().size() > 0) {
            ThreadForClubDetailsListBean detailBean = circleBean.getDetailsList().get(0);
            int width = detailBean.getWidth();
            int height = detailBean.getHeight();
            // A zero width or height keeps the default ratio; otherwise the first detail's aspect
            // ratio is used, so 1280×720 at w = 540 gives h = 720 * 540 / 1280 = 303.
            if (width != 0 && height != 0) {
                h = height * w / width;
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl.getLayoutParams();
        // Recycled rows keep their last size, so a layout pass is requested only when the size
        // actually changes.
        if (layoutParams.height != h || layoutParams.width != w) {
            layoutParams.height = h;
            layoutParams.width = w;
            fl.requestLayout();
        }

        ImageView img = baseViewHolder.getView(R.id.img_cover);
        ImageLoaderHelper.displayImage(circleBean.getThreadCover(), img, R.mipmap.image_normal);
    }

    public static void convertMultiImgType(BaseViewHolder baseViewHolder, ThreadForClubBean circleBean, boolean showTime) {
        //作者信息
        convertCommonAuthor(baseViewHolder, circleBean);

         //话题信息
        convertCommonInfo(baseViewHolder, circleBean, showTime);

        Context context = baseViewHolder.itemView.getContext();
        //标题
        TextView txtTitle = baseViewHolder.getView(R.id.txt_title);
        txtTitle.setText(circleBean.getTitle());

        //封面
        int res[] = new int[]{R.id.imgFl1, R.id.imgFl2, R.id.imgFl3};
        int img[] = new int[]{R.id.img1, R.id.img2, R.id.img3};
        int videoX[] = new int[]{R.id.img_video_sign1, R.id.img_video_sign2, R.id.img_video_sign3};
        // Up to three thumbnails share the row width less 50dp, each at a 3:2 ratio; a 1080px
        // screen with 50dp equal to 150px gives w2 = 310 and h2 = 206.
        int w = Utils.getScreenWidth((Activity) context);
        List<ThreadForClubDetailsListBean> detailsList = circleBean.getDetailsList();
        for (int i = 0; i < res.length; i++) {
            ImageView img1 = baseViewHolder.getView(img[i]);
            FrameLayout img1Fl = baseViewHolder.getView(res[i]);
            ImageView videoSign = baseViewHolder.getView(videoX[i]);
            int w2 = (w - Utils.dip2px(context, 50f)) / 3;
            int h2 = w2 * 2 / 3;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img1Fl.getLayoutParams();
            layoutParams.height = h2;
            img1Fl.setLayoutParams(layoutParams);
            // Slots beyond the end of the detail list, or every slot when the list is null, are
            // left without an image.
            if (detailsList != null && i < detailsList.size()) {
                img1Fl.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(detailsList.get(i).getThumbImgPic(), img1, R.mipmap.image_normal);

                // The play badge appears only when the detail's type equals "video".
                videoSign.setVisibility(detailsList.get(i).getType().equals("video") ? View.VISIBLE : View.GONE);
            } else {
                // INVISIBLE keeps the empty slot's space, so the filled thumbnails stay the same
                // width and position.
                img1Fl.setVisibility(View.INVISIBLE);
            }
        }
    }
}
