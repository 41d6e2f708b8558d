/*
 * Binds circle thread items into three kinds of RecyclerView row, chosen by the entity's item
 * type. convert hands each item to one of three type binders. Each binder first fills the shared
 * author and info block (avatar, name, location, time, comment and praise counts), then sizes its
 * media area from the screen width. Tapping the praise view sends an add-like or cancel-like
 * request, and only when the request succeeds does refreshSupport flip the bean's like flag and
 * count, so the row and the bean change together. Share and location taps open a share dialog and
 * a map intent.
 */
package com.melvitro.car.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.melvitro.car.bean.ThreadForCircleBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.ui.circle.dataprovider.PostDetailDataProvider;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TalkListItemAdapter extends BaseMultiItemQuickAdapter<CircleItemEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Whether rows show the creation time; set once in the constructor and passed to every binder.
     */
    private boolean showTime;
    /**
     * User id sent with every like and cancel-like request from this adapter.
     */
    private String userId;


    public TalkListItemAdapter(boolean showTime, String userId) {
        // Starts with no items.
        super(null);
        this.showTime = showTime;
        this.userId = userId;
        // item types: 3 = single video, 2 = multiple images, 1 = single big image
        addItemType(3, R.layout.fragment_talk_list_item_video);
        addItemType(2, R.layout.fragment_talk_list_item_three);
        addItemType(1, R.layout.fragment_talk_list_item_big);

    }

    @Override
    protected void convert(BaseViewHolder holder, CircleItemEntity multiItemEntity) {
        // Item types other than 1, 2 or 3 match no case, and the holder is left as it is.
        switch (multiItemEntity.getItemType()) {
            case 3:
                convertSingleVideoType(this, holder, multiItemEntity.getData(),showTime);
                break;
            case 2:
                convertMultiImgType(this, holder, multiItemEntity.getData(),showTime);
                break;
            case 1:
                convertSingleBigType(this, holder, multiItemEntity.getData(),showTime);
                break;
        }
    }

    /**
     * Loads the avatar with header_empty as the placeholder image and shows the author's user
     * name.
     */
    public void convertCommonAuthor(TalkListItemAdapter adapter, BaseViewHolder holder, ThreadForCircleBean item) {
        //comm author
        ShapeableImageView avatarImgView = holder.getView(R.id.avatar_author);
        TextView authorTxtView = holder.getView(R.id.txt_author);
        ImageLoaderHelper.displayImage(item.getHeadImgUrl(), avatarImgView, R.mipmap.header_empty);
        authorTxtView.setText(item.getUserName());
    }

    public void convertCommonInfo(TalkListItemAdapter adapter, BaseViewHolder helper, ThreadForCircleBean item, boolean showTime) {
        TextView txtTime = helper.getView(R.id.txt_time);
        TextView txtCommentCounts = helper.getView(R.id.txt_comment_counts);
        TextView txtPraise = helper.getView(R.id.txt_praise);
        TextView txtShare = helper.getView(R.id.txt_share);
        TextView locationTv = helper.getView(R.id.location_tv);
        // A null or empty address sets empty text, because a recycled row would otherwise keep the
        // previous item's address.
        if (!TextUtils.isEmpty(item.getAddress())) {
            locationTv.setText(item.getAddress());
        } else {
            locationTv.setText("");
        }
        //txtTime
        if (showTime) {
            txtTime.setText(""+item.getStrCreateTime());
            txtTime.setVisibility(View.VISIBLE);
        } else {
            txtTime.setVisibility(View.GONE);
        }

//评论数量
        if (item.getPostNum()>0){
            txtCommentCounts.setText(""+item.getPostNum());
        } else {
            // Zero and negative comment counts both show as "0"; the praise count below follows
            // the same rule.
            txtCommentCounts.setText("0");
        }
//点赞数量
        if (item.getPraiseNum()>0){
            txtPraise.setText(""+item.getPraiseNum());
        } else {
            txtPraise.setText("0");
        }
//已不已经点过赞
        txtPraise.setSelected(item.getIsLike()!=0);
        // The listener is set again on every bind and captures this item and view, so a recycled
        // row acts on its current bean.
        txtPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞要先登录
                if (UserHelper.isLogin(getContext())) {
                    // An isLike of 0 means not liked, and any other value means liked, the same
                    // test setSelected uses above.
                    if (item.getIsLike()==0){
//要增加点赞
                        addLikeRequest(item.getThreadId(),userId,txtPraise,item);

                    }else {
//已经点过赞的帖子取消给赞
                        cancelLikeRequest(item.getThreadId(),userId,txtPraise,item);
                    }

                } else {
                    // Users who are not logged in go to SignUpActivity and no request is sent.
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SignUpActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });

        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item view's context must be an Activity for this cast. The title is used as
                // both share title and text, and the link is SHARE_PATH followed by the thread id.
                WXShareHelper.showShareDialog((Activity) helper.itemView.getContext(),
                        item.getTitle(),
                        item.getTitle(),
                        PostDetailDataProvider.SHARE_PATH + item.getThreadId());
            }
        });

        locationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // For example, latitude 30.5, longitude 114.3 and address X give
                    // geo:30.5,114.3?q=X. Any exception, such as no app to handle the intent, is
                    // caught and only printed.
                    Uri gmmIntentUri = Uri.parse("geo:"+item.getLatitude()+","+item.getLongitude()+"?q="+item.getAddress());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    v.getContext().startActivity(mapIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Runs only after the server accepts a like or cancel. The count is adjusted before the flag
     * flips because it reads the old flag. Example: isLike 0 and praise 4 become praise 5 and
     * isLike 1, and a second call returns to 4 and 0.
     */
    private void refreshSupport(TextView txtPraise, ThreadForCircleBean item){
        item.setPraiseNum(item.getIsLike()==0? item.getPraiseNum()+1 : item.getPraiseNum()-1);
        item.setIsLike(item.getIsLike()==0? 1 : 0);
        txtPraise.setSelected(item.getIsLike()!=0);
        txtPraise.setText(""+item.getPraiseNum());
    }
    /**
     * The request runs on the io scheduler and its result arrives on the main thread, so
     * refreshSupport can touch the view. On error a toast appears and the like state is not
     * changed.
     */
    public void addLikeRequest(String threadId, String userId , TextView txtPraise, ThreadForCircleBean item) {
        MyRetrofit.getWebApi().addLike("addLike",threadId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult result) {
                        refreshSupport(txtPraise,item);
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Mirrors addLikeRequest. It reaches the same refreshSupport toggle on success, which flips
     * the flag from liked back to not liked.
     */
    public void cancelLikeRequest(String threadId, String userId , TextView txtPraise, ThreadForCircleBean item) {
        MyRetrofit.getWebApi().cancelLike("cancelLike",threadId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult result) {
                        refreshSupport(txtPraise,item);
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * The image box is the screen width minus 40dp, with height in a 38:67 ratio and truncated by
     * integer division. Example: 1080px screen, 40dp = 120px at density 3, so width 960 and height
     * 960*38/67 = 544.
     */
    public void convertSingleBigType(TalkListItemAdapter adapter, BaseViewHolder helper, ThreadForCircleBean item,boolean showTime) {
        //common info
        convertCommonAuthor(adapter, helper, item);
        convertCommonInfo(adapter, helper, item,showTime);
        //title
        ((TextView) helper.getView(R.id.txt_title)).setText(item.getTitle());
        //图片
        FrameLayout imgArea = helper.getView(R.id.img_area);
        final Context context = helper.itemView.getContext();
        int imgWidth = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 40);
        int imgHeight = imgWidth * 38 / 67;
        // The cast requires img_area to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        layoutParams.height = imgHeight;
        imgArea.setLayoutParams(layoutParams);
        ImageView imgCover = helper.getView(R.id.img_cover);

        // When there is no cover, the whole image area is hidden rather than showing the
        // placeholder.
        if (!TextUtils.isEmpty(item.getThreadCover())) {
            ImageLoaderHelper.displayImage(item.getThreadCover(), imgCover, R.mipmap.image_normal);
            imgArea.setVisibility(View.VISIBLE);
        } else {
            imgArea.setVisibility(View.GONE);
        }
    }

    /**
     * Width is the screen minus 29dp, and the default height uses a 345:194 box. When the first
     * detail gives both dimensions, its own aspect ratio replaces the default. Example: width 1000
     * and a 1920x1080 detail give 1080*1000/1920 = 562.
     */
    public void convertSingleVideoType(TalkListItemAdapter adapter, BaseViewHolder helper, ThreadForCircleBean item,boolean showTime) {
        //common info
        convertCommonAuthor(adapter, helper, item);
        convertCommonInfo(adapter, helper, item,showTime);
        //title
        ((TextView) helper.getView(R.id.txt_title)).setText(item.getTitle());
        //图片
        FrameLayout imgArea = helper.getView(R.id.img_area);
        final Context context = helper.itemView.getContext();
        int imgWidth = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 29);
        int imgHeight = imgWidth * 194 / 345;
        if(item.getDetailsList()!=null&&item.getDetailsList().size()>0) {
            ThreadForCircleBean.DetailsListBean detailsListBean = item.getDetailsList().get(0);
            int originImgWidth = detailsListBean.getWidth();
            int originImgHeight = detailsListBean.getHeight();
            // Both dimensions must be non-zero: a zero width would divide by zero, and a zero
            // height would collapse the box.
            if (originImgWidth != 0 && originImgHeight != 0) {
                imgHeight = originImgHeight * imgWidth / originImgWidth;
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        // Layout is requested only when the size changed, so rebinding a row of the same size
        // causes no extra layout pass. This binder also sets the width, which the other binders
        // leave alone.
        if (layoutParams.height!=imgHeight||layoutParams.width != imgWidth) {
            layoutParams.height = imgHeight;
            layoutParams.width = imgWidth;
            imgArea.requestLayout();
        }
        ImageView imgCover = helper.getView(R.id.img_cover);
        // The cover is loaded even when empty, unlike the big-image type, which hides its area.
        ImageLoaderHelper.displayImage(item.getThreadCover(), imgCover, R.mipmap.image_normal);
    }

    /**
     * Fills three fixed thumbnail slots from the detail list.
     */
    public void convertMultiImgType(TalkListItemAdapter adapter, BaseViewHolder helper, ThreadForCircleBean item,boolean showTime) {
        //common info
        convertCommonAuthor(adapter, helper, item);
        convertCommonInfo(adapter, helper, item,showTime);

        final Context context = helper.itemView.getContext();
        //title
        ((TextView) helper.getView(R.id.txt_title)).setText(item.getTitle());
        //img
        FrameLayout[] imgFLs =
                {
                        helper.getView(R.id.imgFl1),
                        helper.getView(R.id.imgFl2),
                        helper.getView(R.id.imgFl3)
                };
        ImageView[] imgViews =
                {
                        helper.getView(R.id.img1),
                        helper.getView(R.id.img2),
                        helper.getView(R.id.img3)
                };
        ImageView[] imgVideoSigns =
                {
                        helper.getView(R.id.img_video_sign1),
                        helper.getView(R.id.img_video_sign2),
                        helper.getView(R.id.img_video_sign3)
                };
        // Each slot is one third of the screen minus 50dp, with height two thirds of that width.
        // Example: 1080px screen and 50dp = 150px give (1080-150)/3 = 310 wide and 206 high.
        int imgWidth = (Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 50)) / 3;
        int imgHeight = imgWidth * 2 / 3;
        List<ThreadForCircleBean.DetailsListBean> imgList = item.getDetailsList();
        for (int i = 0; i < 3; i++) {
            ImageView imgView = imgViews[i];
            FrameLayout imgFl = imgFLs[i];
            ImageView imgVideoSign = imgVideoSigns[i];
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgFl.getLayoutParams();
            layoutParams.height = imgHeight;
            imgFl.setLayoutParams(layoutParams);
            // Slots past the list's end become INVISIBLE rather than GONE, so the visible slots
            // keep the same width and position. Entries past the third are not shown.
            if(i<imgList.size()) {
                imgFl.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(imgList.get(i).getThumbImgPic(), imgView, R.mipmap.image_normal);
                // Only details whose type equals "video" get the video marker, and any other type
                // hides it.
                imgVideoSign.setVisibility(imgList.get(i).getType().equals("video") ? View.VISIBLE : View.GONE);//视频右上角有个标志
            }else {
                imgFl.setVisibility(View.INVISIBLE);
            }
        }
    }
}
