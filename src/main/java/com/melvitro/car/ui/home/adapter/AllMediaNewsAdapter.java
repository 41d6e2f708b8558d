/*
 * Binds media news entries as cards with a title, a cover image or inline video player, and an
 * author strip with avatar, name, comment count, a like toggle and a follow toggle. Only item type
 * 2 is registered, and convert passes its data to convertBigImgType, which in turn calls
 * convertMediaInfo for the author strip; both are public static and take the holder and bean
 * directly. Like and follow taps flip the bean and views at once while the request goes out
 * through RecommendNewsAdapter's static helpers. A user who is not logged in is sent to
 * SignUpActivity instead.
 */
package com.melvitro.car.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.melvitro.car.bean.AllMediaItemBean;
import com.melvitro.car.bean.entity.AllMediaItemEntity;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.display.tiktok.JzViewOutlineProvider;
import com.melvitro.car.ui.display.tiktok.JzvdStdVideoItem;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.util.Utils;

public class AllMediaNewsAdapter extends BaseMultiItemQuickAdapter<AllMediaItemEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept from the constructor and passed on to convertBigImgType on each bind.
     */
    private boolean showTime;

    public AllMediaNewsAdapter(boolean showTime) {
        // Passing null starts the adapter with no data; items arrive later through the base
        // adapter's data methods.
        super(null);
        this.showTime = showTime;
        addItemType(2, R.layout.common_all_media_news_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMediaItemEntity item) {
        // Entities whose item type is not 2 have no registered layout and are not bound here.
        switch (item.getItemType()) {
            case 2:
                convertBigImgType(helper, item.getData(), showTime);
                break;
        }
    }

    public static void convertMediaInfo(BaseViewHolder helper, AllMediaItemBean mediaItemBean) {
        Context context = helper.itemView.getContext();
        ShapeableImageView imgAvatar = helper.getView(R.id.img_media_avatar);
        TextView txtTitle =  helper.getView(R.id.txt_media_title);
        final TextView focusBtn = helper.getView(R.id.btn_media_focus);
        TextView txtCommentCounts =  helper.getView(R.id.txt_comment_counts);
        final TextView txtPraise = helper.getView(R.id.txt_praise);

        ImageLoaderHelper.displayImage(mediaItemBean.getFullLogo(), imgAvatar, R.mipmap.image_normal);
        txtTitle.setText(mediaItemBean.getMediaName());
        txtCommentCounts.setText(mediaItemBean.getCommentCount() + "");
        txtPraise.setText(mediaItemBean.getLikeNum() + "");
        txtPraise.setSelected(mediaItemBean.getLike());
        txtPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(context)) {
                    // The new count is derived from the like flag before it is flipped at the end
                    // of this branch, so a liked item with 10 likes drops to 9 and an unliked one
                    // with 10 rises to 11. The flag must not be flipped before this line or before
                    // the request branch below.
                    mediaItemBean.setLikeNum(mediaItemBean.getLike() ? (mediaItemBean.getLikeNum() - 1) : (mediaItemBean.getLikeNum() + 1));
                    int type;
                    // An empty or null media id selects request type 1, any other id type 4; the
                    // value is forwarded unchanged to the like helpers.
                    if (TextUtils.isEmpty(mediaItemBean.getMediaId())) {
                        type = 1;
                    } else {
                        type = 4;
                    }
                    // The user id is read on each click, so a login after binding is used at once.
                    String userId = CurrentUserRepository.getCurrentUserId(context);
                    // The current flag picks the request: a liked item sends the cancel request
                    // and an unliked one the add request, and the views are updated right after
                    // without waiting for a response.
                    if (mediaItemBean.getLike()) {
                        RecommendNewsAdapter.cancelLikeRequest(mediaItemBean.getNewsId(), userId, type);
                    } else {
                        RecommendNewsAdapter.addLikeRequest(mediaItemBean.getNewsId(), userId, type);
                    }
                    mediaItemBean.setLike(!mediaItemBean.getLike());
                    txtPraise.setSelected(mediaItemBean.getLike());
                    txtPraise.setText(mediaItemBean.getLikeNum() + "");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, SignUpActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        focusBtn.setSelected(mediaItemBean.getFollow());
        focusBtn.setText(mediaItemBean.getFollow() ? "已关注" : "关注");
        focusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(context)) {
                    // The helper receives the follow value from before the toggle; the bean and
                    // button are then flipped locally without waiting for its result.
                    RecommendNewsAdapter.handleToggleFocus(focusBtn, mediaItemBean.getMediaId(), mediaItemBean.getFollow());
                    mediaItemBean.setFollow(!mediaItemBean.getFollow());
                    focusBtn.setSelected(mediaItemBean.getFollow());
                    focusBtn.setText(mediaItemBean.getFollow() ? "已关注" : "关注");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, SignUpActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * The bean's isVideo flag decides between the still cover and the video player, which also
     * gets the video sign. The cover image is loaded in both cases, and the same thumbnail is used
     * as the player's poster.
     */
    public static void convertBigImgType(BaseViewHolder helper, AllMediaItemBean allMediaItemBean, boolean showTime) {
        TextView txtTitle = helper.getView(R.id.txt_title);
        ImageView imgCover = helper.getView(R.id.imageView);
        ImageView imgVideoSign = helper.getView(R.id.img_video_sign);
        FrameLayout imgArea = helper.getView(R.id.img_area);
        JzvdStdVideoItem videoPlayer = helper.getView(R.id.videoplayer);

        txtTitle.setText(allMediaItemBean.getNewsTitle());
        convertMediaInfo(helper, allMediaItemBean);
        ImageLoaderHelper.displayImage(allMediaItemBean.getFullThumbImg(), imgCover, R.mipmap.image_normal);
        imgCover.setVisibility(allMediaItemBean.isVideo() ? View.GONE : View.VISIBLE);
        imgVideoSign.setVisibility(allMediaItemBean.isVideo() ? View.VISIBLE : View.GONE);
        videoPlayer.setVisibility(allMediaItemBean.isVideo() ? View.VISIBLE : View.GONE);
        Context context = helper.itemView.getContext();
        // The item view's context must be an Activity, or the cast throws. The cover area is sized
        // to the screen width less 40dp at a 67:38 ratio with integer division: on a 1080px-wide
        // screen at density 3, 1080 − 120 = 960 and 960 × 38 / 67 = 544px.
        int screenWidth = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 40);
        int imgHeight = screenWidth * 38 / 67;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        layoutParams.height = imgHeight;
        imgArea.setLayoutParams(layoutParams);
        // Outline clipping needs API 21, so on older devices the player keeps square corners
        // instead of the 8dp rounded outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videoPlayer.setOutlineProvider(new JzViewOutlineProvider(Utils.dip2px(context, 8)));
            videoPlayer.setClipToOutline(true);
        }
        // The holder's adapter position is recorded on the player after setUp, so the player
        // carries the list position it was bound at.
        int adapterPosition = helper.getAdapterPosition();
        videoPlayer.setUp(allMediaItemBean.getFullVideoUrl(), allMediaItemBean.getNewsTitle(), 0);
        videoPlayer.positionInList = adapterPosition;
        ImageLoaderHelper.displayImage(allMediaItemBean.getFullThumbImg(), videoPlayer.posterImageView,
                R.mipmap.image_normal);
    }
}
