/*
 * Binds the header of a post detail screen as one of three layouts: an image post (type 1), a
 * video post (type 2) or an article with a nested list (type 3). `convert` picks the binder by
 * view type. Each binder fills its own media area, then calls `initHead` for the author row and
 * `initSupport` for the like button and the series, subject and location chips. Like and follow
 * taps are passed to the `onPostDetailOptCallBack` given at construction; a user who is not logged
 * in is sent to sign-up instead. Image, profile, club, subject and map taps start activities
 * directly.
 */
package com.melvitro.car.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.PostDetailHeadItemEntity;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.SubjectTalkDetailActivity;
import com.melvitro.car.ui.circleClub.CarClubDetailActivity;
import com.melvitro.car.ui.display.ZoomImageShowActivity;
import com.melvitro.car.ui.display.tiktok.JzViewOutlineProvider;
import com.melvitro.car.ui.display.tiktok.JzvdStdVideoItem;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.mine.UserCenterActivity;
import com.melvitro.car.ui.web.WebVideoPlayerActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PostDetailHeadAdapter extends BaseMultiItemQuickAdapter<PostDetailHeadItemEntity, BaseViewHolder> {

    /**
     * Receives like and follow requests; may be null, in which case those taps do nothing once
     * login is confirmed.
     */
    private onPostDetailOptCallBack onPostDetailOptCallBack;
    public PostDetailHeadAdapter(List<PostDetailHeadItemEntity> data, onPostDetailOptCallBack onPostDetailOptCallBack) {
        super(data);
        // The numbers 1–3 registered here must match the view types returned by each
        // `PostDetailHeadItemEntity` and the cases in `convert`; an unregistered type has no
        // layout.
        addItemType(1, R.layout.activity_post_detail_thread_1_item);
        addItemType(2, R.layout.activity_post_detail_thread_2_item);
        addItemType(3, R.layout.activity_post_detail_thread_3_item);
        this.onPostDetailOptCallBack = onPostDetailOptCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDetailHeadItemEntity item) {
        // Any view type other than 1, 2 or 3 falls through and binds nothing.
        switch (helper.getItemViewType()){
            case 1:
                convertThreadDynamic(helper,item.getData());
                break;
            case 2:
                convertThreadVideo(helper,item.getData());
                break;
            case 3:
                convertThreadArticle(helper,item.getData());
                break;
        }
    }

    private void convertThreadDynamic(BaseViewHolder helper, ThreadInfoBean data) {
        ShapeableImageView userImage =  helper.getView(R.id.avatar_author);
        TextView author = helper.getView(R.id.txt_author);
        TextView careBtn = helper.getView(R.id.careBtn);
        TextView timeInfo = helper.getView(R.id.timeInfo);
        TextView title = helper.getView(R.id.itemTitle);
        FlexboxLayout flexBox = helper.getView(R.id.flexBox);
        TextView supportBtn = helper.getView(R.id.supportBtn);
        LinearLayout circleSubjectLl = helper.getView(R.id.circle_subject_Ll);
        LinearLayout circleLl = helper.getView(R.id.circle_Ll);
        TextView circleTv = helper.getView(R.id.circle_tv);
        LinearLayout subjectLl = helper.getView(R.id.subject_Ll);
        TextView subjectTv = helper.getView(R.id.subject_tv);
        LinearLayout locationLl = helper.getView(R.id.location_Ll);
        TextView locationTv = helper.getView(R.id.location_tv);
        title.setText(data.getTitle());
        initHead(helper,data,userImage,author,careBtn,timeInfo);
        initSupport(helper,data,supportBtn,circleSubjectLl,circleLl,circleTv,subjectLl,subjectTv,locationLl,locationTv);
        // Available width is the window width minus 60dp of margins, computed fresh on each bind.
        int windowWidth = Utils.getWindowWidth(helper.itemView.getContext()) - Utils.dip2px(helper.itemView.getContext(),60);
        int width,height;
        // More than one image gives a square grid of three per row; a single image, or an empty or
        // null list, gets full width at a 67:38 ratio. For example, if the width is 900px, two or
        // more images are 300×300 each and one image is 900×510 (34200/67 truncated).
        if (data.getDetailsList()!=null && data.getDetailsList().size()>1){
            width = windowWidth/3;
            height = width;
        }else{
            width = windowWidth;
            height = windowWidth*38/67;
        }
        // Holders are recycled, so old thumbnails must be cleared first or images from a
        // previously bound post would stay in the box.
        flexBox.removeAllViews();
        if (data.getDetailsList()!=null) {
            for (int i = 0; i < data.getDetailsList().size(); i++) {
                String url = data.getDetailsList().get(i).getFullFileUrl();
                ImageView view = (ImageView) LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.activity_post_file_item, flexBox, false);
                ImageLoaderHelper.displayImage(url, view, R.mipmap.image_normal);
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                // A copy of the loop index is needed because the anonymous listener can only
                // capture an effectively final variable.
                int nowIndex = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL list is rebuilt from `data` at click time, so the viewer always
                        // gets every image in list order with `nowIndex` as the start page.
                        ArrayList<String> picArray = new ArrayList<>();
                        for (DetailsListBean listItem :
                                data.getDetailsList()) {
                            picArray.add(listItem.getFullFileUrl());
                        }
                        preview(picArray, nowIndex, helper.itemView.getContext());
                    }
                });
                flexBox.addView(view);
            }
        }
    }

    private void convertThreadVideo(BaseViewHolder helper, ThreadInfoBean data) {
        ShapeableImageView userImage =  helper.getView(R.id.avatar_author);
        TextView author = helper.getView(R.id.txt_author);
        TextView careBtn = helper.getView(R.id.careBtn);
        TextView timeInfo = helper.getView(R.id.timeInfo);
        TextView supportBtn = helper.getView(R.id.supportBtn);
        TextView title = helper.getView(R.id.itemTitle);
        LinearLayout circleSubjectLl = helper.getView(R.id.circle_subject_Ll);
        LinearLayout circleLl = helper.getView(R.id.circle_Ll);
        TextView circleTv = helper.getView(R.id.circle_tv);
        LinearLayout subjectLl = helper.getView(R.id.subject_Ll);
        TextView subjectTv = helper.getView(R.id.subject_tv);
        LinearLayout locationLl = helper.getView(R.id.location_Ll);
        TextView locationTv = helper.getView(R.id.location_tv);

        title.setText(data.getTitle());

        FrameLayout videoRl = helper.getView(R.id.videoRl);

        // The default box is screen width minus 29dp at a 345:190 ratio. The cast means the
        // adapter must be bound with an Activity context, or this throws `ClassCastException`.
        int wid = Utils.getScreenWidth((Activity) helper.itemView.getContext()) - Utils.dip2px(helper.itemView.getContext(), 29f);
        int hei = wid * 190 / 345;
        if (data.getDetailsList() != null && data.getDetailsList().size() > 0){
            DetailsListBean item = data.getDetailsList().get(0);
            int width = item.getWidth();
            int height = item.getHeight();

            // The first item's stored size overrides the default ratio only when both dimensions
            // are non-zero, which also avoids dividing by zero. If the width is 993px, a 720×1280
            // portrait video halves the width to 496 and sets the height to 496*1280/720 = 881. A
            // 1920×1080 landscape video keeps 993 and gets 993*1080/1920 = 558.
            if (width != 0 && height != 0) {
                if (width < height){
                    wid /= 2;
                    hei = wid * height / width;
                }else{
                    hei = wid * height / width;
                }
            }
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoRl.getLayoutParams();
        // The params are changed and a layout is requested only when the size differs, so
        // rebinding a post of the same size does not trigger a relayout.
        if (params.height != hei || params.width != wid) {
            params.height = hei;
            params.width = wid;
            videoRl.requestLayout();
        }

        JzvdStdVideoItem videoPlayer = helper.getView(R.id.videoplayer);
        // `setOutlineProvider` and `setClipToOutline` exist only from API 21, so older devices
        // show the player with square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            videoPlayer.setOutlineProvider(new JzViewOutlineProvider(Utils.dip2px(videoPlayer.getContext(), 8f)));
            videoPlayer.setClipToOutline(true);
        }
        int position = helper.getAdapterPosition();
        if (data.getDetailsList() != null && data.getDetailsList().size() > 0) {
            // The player is set up only when at least one file exists. It takes the first file's
            // URL and the subject name as its title, and records the holder's adapter position as
            // its list position.
            videoPlayer.setUp(data.getDetailsList().get(0).getFullFileUrl(), (data.getSubjectName()), 0);
            videoPlayer.positionInList = position;
            ImageLoaderHelper.displayImage(data.getDetailsList().get(0).getThumbImgPic(),videoPlayer.posterImageView,R.mipmap.image_normal);
        }
        initHead(helper,data,userImage,author,careBtn,timeInfo);
        initSupport(helper,data,supportBtn,circleSubjectLl,circleLl,circleTv,subjectLl,subjectTv,locationLl,locationTv);
    }

    private void convertThreadArticle(BaseViewHolder helper, ThreadInfoBean data) {
        TextView title = helper.getView(R.id.title);
        ShapeableImageView userImage =  helper.getView(R.id.avatar_author);
        TextView author = helper.getView(R.id.txt_author);
        TextView careBtn = helper.getView(R.id.careBtn);
        TextView timeInfo = helper.getView(R.id.timeInfo);
        TextView supportBtn = helper.getView(R.id.supportBtn);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayout circleSubjectLl = helper.getView(R.id.circle_subject_Ll);
        LinearLayout circleLl = helper.getView(R.id.circle_Ll);
        TextView circleTv = helper.getView(R.id.circle_tv);
        LinearLayout subjectLl = helper.getView(R.id.subject_Ll);
        TextView subjectTv = helper.getView(R.id.subject_tv);
        LinearLayout locationLl = helper.getView(R.id.location_Ll);
        TextView locationTv = helper.getView(R.id.location_tv);

        title.setVisibility(View.VISIBLE);
        title.setText(data.getTitle());
        initHead(helper,data,userImage,author,careBtn,timeInfo);
        initSupport(helper,data,supportBtn,circleSubjectLl,circleLl,circleTv,subjectLl,subjectTv,locationLl,locationTv);
        // A new layout manager and a new nested adapter are created on every bind, replacing
        // whatever the recycled holder had.
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        PostDetailArticleItemAdapter postDetailArticleItemAdapter = new PostDetailArticleItemAdapter();
        recyclerView.setAdapter(postDetailArticleItemAdapter);
        postDetailArticleItemAdapter.setNewInstance(data.getDetailsList());
        postDetailArticleItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // `position` is an index into `data.getDetailsList()`; this works because that
                // same list was handed to the nested adapter. Types other than "photo" and "video"
                // do nothing on tap.
                DetailsListBean detailsListBean = data.getDetailsList().get(position);
                if (detailsListBean.getType().equals("photo")){
                    // The viewer receives only the photo items. The start page is found by URL
                    // with `indexOf`, so if two photos share a URL the viewer opens at the first
                    // one.
                    ArrayList<String> picArray = new ArrayList<>();
                    for (DetailsListBean listItem :
                            data.getDetailsList()) {
                        if (listItem.getType().equals("photo")){
                            picArray.add(listItem.getFullFileUrl());
                        }
                    }
                    preview(picArray, picArray.indexOf(detailsListBean.getFullFileUrl()), helper.itemView.getContext());
                }else if (detailsListBean.getType().equals("video")){
                    Intent intent = new Intent(helper.itemView.getContext(), WebVideoPlayerActivity.class);
                    intent.putExtra("VIDEO_URL",detailsListBean.getFullFileUrl());
                    helper.itemView.getContext().startActivity(intent);
                }
            }
        });
    }

    private void initHead(BaseViewHolder helper, ThreadInfoBean data, ShapeableImageView userImage, TextView author, TextView careBtn, TextView timeInfo) {
        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(data.getHeadImgUrl()),userImage,R.mipmap.header_empty);
        author.setText(data.getUserName());
        // Only 0 counts as not followed; any other value shows the followed text and style.
        if (data.getIsFollow() == 0) {
            careBtn.setText("关注");
            careBtn.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_F9CE4A));
            careBtn.setBackgroundResource(R.drawable.not_care_bg_shape);
        }else {
            careBtn.setText("已关注");
            careBtn.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.black));
            careBtn.setBackgroundResource(R.drawable.care_bg_shape);
        }
        // Shows the creation time string and the read count separated by a space, followed by the
        // views label.
        timeInfo.setText(data.getStrCreateTime() + " " +  data.getReadTimes() + "浏览");

        careBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked before the callback, so a logged-out user never reaches follow
                // or unfollow.
                if (!UserHelper.isLogin(helper.itemView.getContext())){
                    helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), SignUpActivity.class));
                    return;
                }
                if (onPostDetailOptCallBack != null){
                    String yourId = CurrentUserRepository.getCurrentUserId(helper.itemView.getContext());
                    // `isFollow` is read at click time, not bind time. This adapter never changes
                    // it, so the button only switches after the caller updates `data` and the item
                    // is rebound.
                    if (data.getIsFollow() == 0){
                        onPostDetailOptCallBack.follow(yourId,data.getUserId());
                    }else{
                        onPostDetailOptCallBack.unFollow(yourId,data.getUserId());
                    }
                }
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen is opened with the values `data` holds at click time; the
                // follow flag is passed as true only when `isFollow` is exactly 1.
                jumpUserCenter(helper, data.getUserId(), data.getUserName(), data.getHeadImgUrl(), data.getThreadType()+"", data.isVerified(), data.getVerifiedInfo(), data.getIsFollow() == 1);
            }
        };
        userImage.setOnClickListener(listener);
        author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Builds and starts the profile screen intent. The extra keys must match what
     * `UserCenterActivity` reads.
     */
    private void jumpUserCenter(BaseViewHolder helper, String userId, String userName, String userAvatarPath, String userType, boolean isVerified, String verifiedInfo, boolean isCare) {
        Intent intent = new Intent(helper.itemView.getContext(), UserCenterActivity.class);
        intent.putExtra("USER_ID",userId);
        intent.putExtra("USER_NAME",userName);
        intent.putExtra("USER_CARE",isCare);
        intent.putExtra("AVATAR",userAvatarPath);
        intent.putExtra("USER_IS_VERIFIED",isVerified);
        intent.putExtra("USER_VERIFIED_INFO",verifiedInfo);
        helper.itemView.getContext().startActivity(intent);
    }

    /**
     * Opens the zoom viewer with the full URL list under "pic_array" and the start index under
     * "pic_cur".
     */
    private void preview(ArrayList<String> picArray, int position, Context context) {
        Intent intent = new Intent(context, ZoomImageShowActivity.class);
        intent.putExtra("pic_array", picArray);
        intent.putExtra("pic_cur", position);
        context.startActivity(intent);
    }

    private void initSupport(BaseViewHolder helper, ThreadInfoBean data, TextView supportBtn, LinearLayout circleSubjectLl, LinearLayout circleLl, TextView circleTv, LinearLayout subjectLl, TextView subjectTv, LinearLayout locationLl, TextView locationTv) {
        // Only 1 means liked; any other value shows the unliked style.
        if (data.getIsLike()== 1) {
            supportBtn.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.black));
            supportBtn.setBackgroundResource(R.drawable.support_bg_shape);
            Drawable drawable= helper.itemView.getContext().getResources().getDrawable(R.mipmap.btn_zan_black);
            // `setCompoundDrawables` draws with the drawable's existing bounds, so the bounds are
            // set to the intrinsic size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            supportBtn.setCompoundDrawables(drawable,null,null,null);
        }else{
            supportBtn.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_EA4934));
            supportBtn.setBackgroundResource(R.drawable.not_support_bg_shape);
            Drawable drawable= helper.itemView.getContext().getResources().getDrawable(R.mipmap.btn_zan_red);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            supportBtn.setCompoundDrawables(drawable,null,null,null);
        }
        // The count shown is the `praiseNum` value as bound; it changes only on rebind.
        supportBtn.setText("赞 (" + data.getPraiseNum() +")");

        // An empty or null address hides the whole location row, so its click listener cannot be
        // reached.
        if (!TextUtils.isEmpty(data.getAddress())){
            locationLl.setVisibility(View.VISIBLE);
            locationTv.setText(data.getAddress());
        }else{
            locationLl.setVisibility(View.GONE);
        }

        // The shared container is shown if either the series or the subject name is non-empty.
        // Each inner row is then shown or hidden on its own, so one chip can appear without the
        // other.
        if (!TextUtils.isEmpty(data.getSeriesName()) || !TextUtils.isEmpty(data.getSubjectName())){
            circleSubjectLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getSeriesName())){
                circleTv.setText(data.getSeriesName());
                circleLl.setVisibility(View.VISIBLE);
            }else{
                circleLl.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getSubjectName())){
                subjectTv.setText(data.getSubjectName());
                subjectLl.setVisibility(View.VISIBLE);
            }else{
                subjectLl.setVisibility(View.GONE);
            }
        }else{
            circleSubjectLl.setVisibility(View.GONE);
        }

        supportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserHelper.isLogin(helper.itemView.getContext())){
                    helper.itemView.getContext().startActivity(new Intent(helper.itemView.getContext(), SignUpActivity.class));
                    return;
                }
                if (onPostDetailOptCallBack != null){
                    String yourId = CurrentUserRepository.getCurrentUserId(helper.itemView.getContext());
                    // Like works the same way as follow: login is checked first, the current state
                    // is read at tap time, and the current count, thread id and user id are handed
                    // to the callback.
                    if (data.getIsLike() == 1){
                        onPostDetailOptCallBack.cancelLike(data.getPraiseNum(),data.getThreadId(),yourId);
                    }else {
                        onPostDetailOptCallBack.addLike(data.getPraiseNum(),data.getThreadId(),yourId);
                    }
                }
            }
        });

        circleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(helper.itemView.getContext(), CarClubDetailActivity.class);
                // The series id is converted to a String for the "ID" extra.
                intent.putExtra("ID",data.getSeriesId() + "");
                intent.putExtra("NAME",data.getSeriesName());
                helper.itemView.getContext().startActivity(intent);
            }
        });

        subjectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(helper.itemView.getContext(), SubjectTalkDetailActivity.class);
                intent.putExtra("SUBJECT_ID",data.getSubjectId());
                helper.itemView.getContext().startActivity(intent);
            }
        });

        locationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds a `geo:` URI with latitude, longitude and the address as the query,
                    // so a map app can open at that point.
                    String uriString= "geo:" + data.getLatitude() + "," + data.getLongitude() + "?q="+ data.getAddress();
                    Uri gmmIntentUri = Uri.parse(uriString);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    v.getContext().startActivity(mapIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Implemented by the hosting screen to perform like and follow actions. `praiseNum` is the
     * count as currently bound, `yourId` is the logged-in user and `followId` is the post author.
     */
    public interface onPostDetailOptCallBack{
        void addLike(int praiseNum,String threadId,String yourId);
        void cancelLike(int praiseNum,String threadId,String yourId);
        void follow(String yourId,String followId);
        void unFollow(String yourId,String followId);
    }
}
