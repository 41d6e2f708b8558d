/*
 * Renders a feed of circle threads, where each CircleItemEntity wraps a ThreadInfoBean, in one of
 * three layouts chosen by item type: 3 is video, 2 is up to three thumbnails and 1 is a single
 * cover. Each type binder first fills the shared author bar and the info row (location, time,
 * comment and like counts), then sizes and loads its own media area. Follow and like taps change
 * the bean and the view first and then send a network request on the io scheduler, with the result
 * handled on the main thread. The success handlers are empty, so a request's outcome never changes
 * the bean or the view. While the user is logged out, those taps open SignUpActivity instead. The
 * showUserBar flag, fixed in the constructor, decides for every row whether the author bar is
 * shown.
 */
package com.melvitro.car.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.mine.UserCenterActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 * Description: 圈子
 */

public class CircleListItemAdapter extends BaseMultiItemQuickAdapter<CircleItemEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set once in the constructor and passed to every binder. When false, author_bar is hidden on
     * each row and its listeners are not attached.
     */
    private boolean showUserBar;
    /**
     * The adapter is built with a null data list, so it starts empty until data is supplied
     * through the library.
     */
    public CircleListItemAdapter(boolean showUserBar) {
        super(null);
        this.showUserBar = showUserBar;
        // 3: video, 2: three images, 1: single big image
        addItemType(3, R.layout.fragment_circle_list_item_video);
        addItemType(2, R.layout.fragment_circle_list_item_three);
        addItemType(1, R.layout.fragment_circle_list_item_big);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleItemEntity item) {
        // An item type other than 1, 2 or 3 matches no case, so nothing is bound to that row.
        switch(item.getItemType()) {
            case 3:
                convertSingleVideoType(this, helper, item.getData(), showUserBar);
                break;
            case 1:
                convertSingleBigType(this, helper, item.getData(), showUserBar);
                break;
            case 2:
                convertMultiImgType(this, helper, item.getData(), showUserBar);
                break;
        }
    }

    /**
     * A careState of exactly 1 shows the followed text with the selected state. Any other value,
     * including 0 or an unexpected number, shows the follow prompt unselected.
     */
    private void refreshCare(Context context, TextView careTv, int careState) {
        if (careState == 1) {
            careTv.setText("已关注");
            careTv.setSelected(true);
        } else {
            careTv.setText("+ 关注");
            careTv.setSelected(false);
        }
    }

    /**
     * The avatar URL is built by WebUrl.getUserFaceUrl from the head image path, with header_empty
     * as the placeholder. The verified badge is visible only when isVerified is true, and GONE
     * otherwise.
     */
    public void convertCommonAuthor(CircleListItemAdapter adapter, BaseViewHolder helper, final ThreadInfoBean circleBean, boolean showUserBar) {
        if (showUserBar) {
            helper.getView(R.id.author_bar).setVisibility(View.VISIBLE);

            ShapeableImageView avatar_author = (ShapeableImageView) helper.getView(R.id.avatar_author);

            TextView author_name = (TextView) helper.getView(R.id.txt_author);

            ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(circleBean.getHeadImgUrl()), avatar_author, R.mipmap.header_empty);
            author_name.setText(circleBean.getUserName());

            final TextView careTv = (TextView) helper.getView(R.id.care_tv);
            ImageView vView = (ImageView) helper.getView(R.id.img_v);
            vView.setVisibility(circleBean.isVerified() ? View.VISIBLE : View.GONE);
            refreshCare(helper.itemView.getContext(), careTv, circleBean.getIsFollow());
            // The listener reads isFollow from the bean when tapped, not when bound, so repeated
            // taps keep toggling. Because the bean itself is changed, a later rebind after
            // scrolling shows the new state.
            careTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserHelper.isLogin(getContext())) {
                        String currentUserId = CurrentUserRepository.getCurrentUserId(helper.itemView.getContext());
                        // The bean is flipped right after the request is sent, without waiting for
                        // its result. For example, isFollow 1 sends unFollow and then sets 0, and
                        // the text switches to the follow prompt at once.
                        if (circleBean.getIsFollow() ==1) {
                            cancelUserCare(currentUserId, circleBean.getUserId());
                            circleBean.setIsFollow(0);
                        } else {
                            addUserCare(currentUserId, circleBean.getUserId());
                            circleBean.setIsFollow(1);
                        }
                        refreshCare(helper.itemView.getContext(), careTv, circleBean.getIsFollow());
                    } else {
                        Intent i = new Intent();
                        i.setClass(getContext(), SignUpActivity.class);
                        getContext().startActivity(i);
                    }
                }
            });
            // The avatar and the name open the same user page. isFollow is read at tap time, so
            // the page receives the follow state after any toggles.
            avatar_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpUserCenter(helper, circleBean.getUserId(), circleBean.getUserName(), circleBean.getFullHeadImgUrl(), circleBean.getThreadType() + "", circleBean.isVerified(), circleBean.getVerifiedInfo(), circleBean.getIsFollow() == 1);
                }
            });
            author_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpUserCenter(helper, circleBean.getUserId(), circleBean.getUserName(), circleBean.getFullHeadImgUrl(), circleBean.getThreadType() + "", circleBean.isVerified(), circleBean.getVerifiedInfo(), circleBean.getIsFollow() == 1);
                }
            });
        } else {
            helper.getView(R.id.author_bar).setVisibility(View.GONE);
        }
    }

    /**
     * Starts UserCenterActivity from the row's own context. The user id, name, avatar URL, follow
     * flag and verification data are passed as extras under fixed string keys that the receiving
     * screen must read.
     */
    private void jumpUserCenter(BaseViewHolder helper, String userId, String userName, String faceUrl, String userLabel, boolean verified, String verifiedInfo, boolean isCare) {
        Intent i = new Intent(helper.itemView.getContext(), UserCenterActivity.class);
        i.putExtra("USER_ID", userId);
        i.putExtra("USER_NAME", userName);
        i.putExtra("USER_CARE", isCare);
        i.putExtra("AVATAR", faceUrl);
        i.putExtra("USER_IS_VERIFIED", verified);
        i.putExtra("USER_VERIFIED_INFO", verifiedInfo);
        helper.itemView.getContext().startActivity(i);
    }

    /**
     * Sends a follow request with the current user and the target user. Both handlers are empty,
     * so neither success nor failure changes anything on screen.
     */
    public void addUserCare(String userId, String followUserId) {
        MyRetrofit.getWebApi()
                .follow("follow", userId, followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> httpResult) {

                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }

    /**
     * Sends an unfollow request. A failure shows its message as a toast, while a success does
     * nothing further.
     */
    public void cancelUserCare(String userId, String followUserId) {
        MyRetrofit.getWebApi()
                .unFollow("unFollow", userId, followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> httpResult) {

                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * The location bar appears only when the address is non-empty, and its text is prefixed with
     * "我在：". An empty or null address hides the bar.
     */
    public void convertCommonInfo(CircleListItemAdapter adapter, BaseViewHolder helper, final ThreadInfoBean circleBean) {
        final Context context = helper.itemView.getContext();
        View locationView = helper.getView(R.id.location_bar);
        if (!TextUtils.isEmpty(circleBean.getAddress())) {
            locationView.setVisibility(View.VISIBLE);
            ((TextView) locationView.findViewById(R.id.txt_location)).setText("我在：" + circleBean.getAddress());
        }else {
            locationView.setVisibility(View.GONE);
        }
        TextView txtTime = (TextView) helper.getView(R.id.txt_time);
        TextView txtCommentCounts = (TextView) helper.getView(R.id.txt_comment_counts);
        final TextView txtPraise = (TextView) helper.getView(R.id.txt_praise);

        txtTime.setText(circleBean.getStrCreateTime() + "");
        // The comment and like counts are written only when positive; otherwise they show 0.
        if (circleBean.getPostNum() > 0) {
            txtCommentCounts.setText(circleBean.getPostNum() + "");
        } else {
            txtCommentCounts.setText("0");
        }
        if (circleBean.getPraiseNum() > 0) {
            txtPraise.setText(circleBean.getPraiseNum() + "");
        } else {
            txtPraise.setText("0");
        }

        // The like button is selected whenever isLike is nonzero, so any nonzero value counts as
        // liked.
        txtPraise.setSelected(circleBean.getIsLike() != 0);
        txtPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelper.isLogin(getContext())) {
                    String currentUserId = CurrentUserRepository.getCurrentUserId(context);
                    // The count and the request branch both read isLike before it is flipped a few
                    // lines below, so this order matters. For example, isLike 0 with 5 likes
                    // becomes 6, addLike is sent, and then isLike becomes 1. Flipping first would
                    // invert both the count change and the request.
                    circleBean.setPraiseNum((circleBean.getIsLike() == 0) ? (circleBean.getPraiseNum() + 1) : (circleBean.getPraiseNum() - 1));
                    if (circleBean.getIsLike() == 0) {
                        addLikeRequest(circleBean.getThreadId(), currentUserId);
                    } else {
                        cancelLikeRequest(circleBean.getThreadId(), currentUserId);
                    }
                    circleBean.setIsLike((circleBean.getIsLike() == 0) ? 1 : 0);
                    txtPraise.setSelected(circleBean.getIsLike() != 0);
                    txtPraise.setText(circleBean.getPraiseNum() + "");
                } else {
                    Intent i = new Intent();
                    i.setClass(getContext(), SignUpActivity.class);
                    getContext().startActivity(i);
                }
            }
        });
    }

    /**
     * Sends an add-like request. Both handlers are empty, so the locally updated count stays even
     * if the server rejects it.
     */
    public void addLikeRequest(final String threadId, final String userId) {
        MyRetrofit.getWebApi()
                .addLike("addLike",threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {

                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }

    /**
     * Sends a cancel-like request. Unlike cancelUserCare, a failure here is silent.
     */
    public void cancelLikeRequest(String threadId, String userId) {
        MyRetrofit.getWebApi()
                .cancelLike("cancelLike", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {

                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }

    /**
     * The holder's context is cast to Activity to read the screen width, so the list must be
     * hosted directly in an Activity.
     */
    public void convertSingleBigType(CircleListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean, boolean showUserBar) {
        convertCommonAuthor(adapter, helper, circleBean, showUserBar);
        convertCommonInfo(adapter, helper, circleBean);

        TextView titleView = (TextView) helper.getView(R.id.txt_title);
        titleView.setText(circleBean.getTitle());
        FrameLayout imgArea = (FrameLayout) helper.getView(R.id.img_area);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        // Integer math multiplies before dividing to keep precision. For example, a 1080px screen
        // at density 3 gives (1080 - 120) * 38 / 67 = 36480 / 67 = 544px.
        int height = (Utils.getScreenWidth((Activity) helper.itemView.getContext()) - Utils.dip2px(helper.itemView.getContext(), 40f)) * 38 / 67;
        param.height = height;
        imgArea.setLayoutParams(param);

        ImageView imgCover = (ImageView) helper.getView(R.id.img_cover);
        // When the cover is empty the whole image area is hidden, even though its height was
        // already set above.
        if (!TextUtils.isEmpty(circleBean.getThreadCover())) {
            ImageLoaderHelper.displayImage(circleBean.getThreadCover(), imgCover, R.mipmap.image_normal);
            imgArea.setVisibility(View.VISIBLE);
        }else {
            imgArea.setVisibility(View.GONE);
        }
    }

    public void convertSingleVideoType(CircleListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean, boolean showUserBar) {
        convertCommonAuthor(adapter, helper, circleBean, showUserBar);
        convertCommonInfo(adapter, helper, circleBean);

        TextView txt_title = (TextView) helper.getView(R.id.txt_title);
        txt_title.setText(circleBean.getTitle());

        FrameLayout imgArea = (FrameLayout) helper.getView(R.id.img_area);
        // Default size: on a 1080px screen at density 3, width = 1080 - 87 = 993 and height = 993
        // * 96.25 / 170 ≈ 562. The first detail's own size overrides this only when both its width
        // and height are nonzero.
        int width = (Utils.getScreenWidth((Activity) helper.itemView.getContext()) - Utils.dip2px(helper.itemView.getContext(), 29f));
        int height = (int) (width * 96.25 / 170);
        if (circleBean.getDetailsList() != null && circleBean.getDetailsList().size() > 0) {
            DetailsListBean detailsListBean = circleBean.getDetailsList().get(0);
            int Width = detailsListBean.getWidth();
            int Height = detailsListBean.getHeight();
            if (Width != 0 && Height != 0) {
                // For a portrait source the width is halved and the height follows the aspect
                // ratio. For example, 720x1280 gives width 496 and height 1280 * 496 / 720 = 881.
                // A landscape 1920x1080 source keeps width 993 and gets height 558.
                if (Width < Height) {
                    width = width / 2;
                    height = Height * width / Width;
                } else {
                    height = Height * width / Width;
                }
            }
        }
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        // The params are changed and a layout is requested only when the size differs, so
        // rebinding a recycled row at the same size skips a layout pass.
        if (param.height != height || param.width != width) {
            param.height = height;
            param.width = width;
            imgArea.requestLayout();
        }

        ImageView imgCover = (ImageView) helper.getView(R.id.img_cover);
        // The cover is loaded without an emptiness check, and the area stays visible, so an empty
        // cover shows the placeholder.
        ImageLoaderHelper.displayImage(circleBean.getThreadCover(), imgCover, R.mipmap.image_normal);
    }

    public void convertMultiImgType(CircleListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean, boolean showUserBar) {
        convertCommonAuthor(adapter, helper, circleBean, showUserBar);
        convertCommonInfo(adapter, helper, circleBean);

        final Context context = helper.itemView.getContext();

        TextView txt_title = (TextView) helper.getView(R.id.txt_title);
        txt_title.setText(circleBean.getTitle());

        // These three arrays are matched by index: slot i uses container imgAreas[i], image
        // imgs[i] and badge videoSigns[i].
        int[] imgAreas = {R.id.imgFl1, R.id.imgFl2, R.id.imgFl3};
        int[] imgs = {R.id.img1, R.id.img2, R.id.img3};
        int[] videoSigns = {R.id.img_video_sign1, R.id.img_video_sign2, R.id.img_video_sign3};

        int screenWidth = Utils.getScreenWidth((Activity) context);
        // Only details with a thumbnail are used, so the slot count follows that filtered list.
        // getDetailsList must not be null here because getPhoto iterates it directly.
        List<DetailsListBean> imgs1 = getPhoto(circleBean.getDetailsList());
        for (int i = 0; i < 3; i++) {
            ImageView img = (ImageView) helper.getView(imgs[i]);
            FrameLayout imgArea = (FrameLayout) helper.getView(imgAreas[i]);
            ImageView videoSign = (ImageView) helper.getView(videoSigns[i]);
            // Each slot is a third of the screen width minus 50dp, and 0.82 of that tall. For
            // example, on a 1080px screen at density 3: (1080 - 150) / 3 = 310 wide and 254 tall.
            int itemWidth = (screenWidth - Utils.dip2px(context, 50f)) / 3;
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
            param.height = (int) (itemWidth * 0.82f);
            imgArea.setLayoutParams(param);

            // With fewer than three thumbnails, the extra slots become INVISIBLE rather than GONE.
            // They keep their space, so the visible thumbnails keep the same width and position.
            if (i < imgs1.size()) {
                imgArea.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(imgs1.get(i).getThumbImgPic(), img, R.mipmap.image_normal);
                // The play badge shows only when the detail's type equals "video".
                videoSign.setVisibility(imgs1.get(i).getType().equals("video") ? View.VISIBLE : View.GONE);
            } else {
                imgArea.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns a new list in the original order, keeping only the entries whose thumbnail URL is
     * non-empty. The input list itself is not modified.
     */
    private List<DetailsListBean> getPhoto(List<DetailsListBean> photos) {
        List<DetailsListBean> newPhoto = new ArrayList<>();
        for (DetailsListBean entity : photos) {
            if (!TextUtils.isEmpty(entity.getThumbImgPic())) {
                newPhoto.add(entity);
            }
        }
        return newPhoto;
    }

}
