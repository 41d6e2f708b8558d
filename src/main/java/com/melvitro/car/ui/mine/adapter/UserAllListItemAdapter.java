/*
 * Binds a user's circle threads to a load-more list with three row layouts: type 3 is a single
 * video, type 2 is up to three image or video tiles, and type 1 is a single big cover. convert
 * picks a binder by item type, and each binder first calls convertCommonInfo for read, comment and
 * praise counts, the optional time and the praise button. Tapping praise opens SignUpActivity when
 * no user is logged in. Otherwise it sends a like or cancel-like request. On success,
 * refreshCareView flips the bean's like flag and count and updates the same TextView, so the row's
 * bean and view stay in step.
 */
package com.melvitro.car.ui.mine.adapter;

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
import com.melvitro.car.bean.ThreadForCircleBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAllListItemAdapter extends BaseMultiItemQuickAdapter<CircleItemEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once; decides whether rows show the thread's creation time.
     */
    private boolean showTime;
    /**
     * Sent as the user id on every like and cancel-like request.
     */
    private String userId;

    public UserAllListItemAdapter(boolean showTime, String userId) {
        super(null);
        this.showTime = showTime;
        this.userId = userId;
        addItemType(3, R.layout.fragment_user_list_item_video);
        addItemType(2, R.layout.fragment_user_list_item_three);
        addItemType(1, R.layout.fragment_user_list_item_big);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleItemEntity item) {
        // Item types with no case leave the row unbound.
        switch (item.getItemType()) {
            case 3:
                convertSingleVideoType(UserAllListItemAdapter.this, holder, item.getData(), showTime);
                break;
            case 2:
                convertMultiImgType(UserAllListItemAdapter.this, holder, item.getData(), showTime);
                break;
            case 1:
                convertSingleBigType(UserAllListItemAdapter.this, holder, item.getData(), showTime);
                break;
        }
    }

    public void convertCommonInfo(UserAllListItemAdapter adapter, BaseViewHolder holder, ThreadForCircleBean circleBean, boolean showTime) {
        TextView txtUserWater = holder.getView(R.id.txt_user_water);
        TextView txtTime = holder.getView(R.id.txt_time);
        TextView txtCommentCounts = holder.getView(R.id.txt_comment_counts);
        TextView txtPraise = holder.getView(R.id.txt_praise);

        // Counters are written on every bind, so a recycled row never keeps another thread's count.
        if (circleBean.getReadTimes()>0){
            txtUserWater.setText("" + circleBean.getReadTimes());
        } else {
            txtUserWater.setText("0");
        }
        if (showTime) {
            txtTime.setText("" + circleBean.getStrCreateTime());
            txtTime.setVisibility(View.VISIBLE);
        } else {
            txtTime.setVisibility(View.GONE);
        }
        if (circleBean.getPostNum()>0){
            txtCommentCounts.setText("" + circleBean.getPostNum());
        } else {
            txtCommentCounts.setText("0");
        }
        if (circleBean.getPraiseNum()>0){
            txtPraise.setText("" + circleBean.getPraiseNum());
        } else {
            txtPraise.setText("0");
        }

        // Any non-zero isLike counts as liked and shows the praise view as selected.
        txtPraise.setSelected(circleBean.getIsLike()==0?false:true);

        // A new listener is set on every bind and captures this row's bean and view, so a recycled
        // row acts on the thread it currently shows.
        txtPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserHelper.isLogin(getContext())){
                    // The current flag picks the request: 0 sends addLike, and any other value
                    // sends cancelLike.
                    if (circleBean.getIsLike() == 0){
                        addLikeRequest(circleBean.getThreadId(), userId, txtPraise, circleBean);
                    }else{
                        cancelLikeRequest(circleBean.getThreadId(), userId, txtPraise, circleBean);
                    }
                }else{
                    //去登录
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SignUpActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void addLikeRequest(String threadId, String myUserId, TextView txtPraise, ThreadForCircleBean circleBean) {
        String action = "addLike";
        MyRetrofit.getWebApi().addLike(action, threadId, myUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult gsonHttpResult) {
                        // The view changes only after the server reports success. A failed request
                        // leaves the flag and count untouched and shows the error text as a toast.
                        refreshCareView(txtPraise, circleBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    public void cancelLikeRequest(String threadId, String myUserId, TextView txtPraise, ThreadForCircleBean circleBean) {
        String action = "cancelLike";
        MyRetrofit.getWebApi().cancelLike(action, threadId, myUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult gsonHttpResult) {
                        refreshCareView(txtPraise, circleBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void refreshCareView(TextView txtPraise, ThreadForCircleBean bean){
        // The count is adjusted before the flag is flipped because the branch reads the old flag.
        // isLike 0 with 5 praises becomes 6 with isLike 1, and isLike 1 with 6 becomes 5 with
        // isLike 0. The bean is changed in place, so a later rebind of this row shows the new
        // state.
        if(bean.getIsLike()==0){
            bean.setPraiseNum(bean.getPraiseNum() + 1);
        }else{
            bean.setPraiseNum(bean.getPraiseNum() - 1);
        }
        bean.setIsLike(bean.getIsLike()==0? 1:0);

        //根据是否点赞设置选中状态和数量
        txtPraise.setSelected(bean.getIsLike()==0?false:true);

        txtPraise.setText("" + bean.getPraiseNum());

    }

    public void convertSingleBigType(UserAllListItemAdapter adapter, BaseViewHolder holder, ThreadForCircleBean bean, boolean showTime) {
        // Shared counters and praise handling are bound before the layout-specific views.
        convertCommonInfo(adapter, holder, bean, showTime);
        TextView txtTitle = holder.getView(R.id.txt_title);
        FrameLayout imgArea = holder.getView(R.id.img_area);
        ImageView imgCover = holder.getView(R.id.img_cover);

        txtTitle.setText(bean.getTitle());

        Context context = holder.itemView.getContext();
        int screenWidth = Utils.getScreenWidth((Activity) context)
                - Utils.dip2px(context, 40);
        // Same 67:38 shape as the big news row; for example, 960 px wide gives 544 px high.
        int target = screenWidth * 38 / 67 ;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        layoutParams.height = target;
        imgArea.setLayoutParams(layoutParams);

        // An empty or null cover hides the whole image area instead of showing the placeholder.
        if (!TextUtils.isEmpty(bean.getThreadCover())) {
            ImageLoaderHelper.displayImage(bean.getThreadCover(), imgCover, R.mipmap.image_normal);
            imgArea.setVisibility(View.VISIBLE);
        } else {
            imgArea.setVisibility(View.GONE);
        }

    }

    public void convertSingleVideoType(UserAllListItemAdapter adapter, BaseViewHolder holder, ThreadForCircleBean bean, boolean showTime) {
        convertCommonInfo(adapter, holder, bean, showTime);

        TextView txtTitle = holder.getView(R.id.txt_title);
        FrameLayout imgArea = holder.getView(R.id.img_area);
        ImageView imgCover = holder.getView(R.id.img_cover);

        txtTitle.setText(bean.getTitle());

        Context context = holder.itemView.getContext();
        // The default size is the screen width less 29dp at a 345:194 shape. For example, 993 px
        // wide gives 993 * 194 / 345 = 558 px high.
        int imgW =  Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 29);
        int imgH = imgW * 194 / 345;

        // Only the first details entry's size is used, and only when width and height are both
        // non-zero, which also keeps the division by w off zero.
        if(bean.getDetailsList()!=null && bean.getDetailsList().size()>0){

            ThreadForCircleBean.DetailsListBean detailsBean = bean.getDetailsList().get(0);
            int w = detailsBean.getWidth();
            int h = detailsBean.getHeight();
            if(w!=0 && h!=0){
                // portrait videos take half the width
                if(w<h){
                    imgW = imgW / 2;
                    // Height follows the video's own ratio at the halved width. For example,
                    // 720x1280 at 496 px wide gives 496 * 1280 / 720 = 881 px.
                    imgH = imgW * h / w;
                }else{
                    // Landscape or square video keeps the full width; for example, 1920x1080 at
                    // 993 px gives 558 px.
                    imgH = imgW * h / w;
                }
            }
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        // The params are edited in place, and a layout pass is requested only when the size
        // actually changed.
        if (layoutParams.height != imgH || layoutParams.width != imgW){
            layoutParams.height = imgH;
            layoutParams.width = imgW;
            imgArea.requestLayout();
        }

        // The cover loads whether or not the details gave a size.
        ImageLoaderHelper.displayImage(bean.getThreadCover(), imgCover, R.mipmap.image_normal);
    }

    public void convertMultiImgType(UserAllListItemAdapter adapter, BaseViewHolder holder, ThreadForCircleBean bean, boolean showTime) {
        convertCommonInfo(adapter, holder, bean, showTime);

        Context context = holder.itemView.getContext();
        TextView txtTitle = holder.getView(R.id.txt_title);
        txtTitle.setText(bean.getTitle());

        int[] imgFlIds = new int[]{R.id.imgFl1, R.id.imgFl2, R.id.imgFl3};
        int[] imgIds = new int[]{R.id.img1, R.id.img2, R.id.img3};
        int[] videoSignIds = new int[]{R.id.img_video_sign1, R.id.img_video_sign2, R.id.img_video_sign3};
        int screenWidth = Utils.getScreenWidth((Activity) context);
        List<ThreadForCircleBean.DetailsListBean> imageAndVideoDetailsList = bean.getImageAndVideoDetailsList();

        for (int i = 0; i < 3; i++) {
            ImageView imageView = (holder.getView(imgIds[i]));
            FrameLayout imgFl = holder.getView(imgFlIds[i]);
            ImageView videoSign =  holder.getView(videoSignIds[i]);

            // Each tile is a third of the screen width less 50dp with a 3:2 shape. For example,
            // (1080 - 150) / 3 = 310 wide and 310 * 2 / 3 = 206 high.
            int imgW = (screenWidth - Utils.dip2px(context, 50)) / 3;

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgFl.getLayoutParams();
            layoutParams.height = imgW * 2 / 3;
            imgFl.setLayoutParams(layoutParams);

            // Tiles past the list become INVISIBLE, so the others keep their size and place. Each
            // tile sets its visibility on every bind for recycled rows.
            if (i < imageAndVideoDetailsList.size()) {
                imgFl.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(imageAndVideoDetailsList.get(i).getThumbImgPic(), imageView, R.mipmap.image_normal);

                // The play badge shows only when the entry's type equals "video". equals is called
                // on getType, so each entry needs a non-null type.
                videoSign.setVisibility(imageAndVideoDetailsList.get(i).getType().equals("video")? View.VISIBLE: View.GONE);
            } else {
                imgFl.setVisibility(View.INVISIBLE);
            }
        }
    }
}
