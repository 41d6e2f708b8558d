/*
 * Binds ThreadInfoBean posts to rows of a looping video player, each with a cover image, author
 * avatar and name, title, like and comment counts, and share and report buttons. onBindViewHolder
 * wires click handlers that capture the bound bean. Avatar and name open the author's user center,
 * while like and comment first check login and send signed-out users to SignUpActivity. Likes go
 * through addLikeRequest or cancelLikeRequest, which call the web API and, on success, change the
 * same bean in place and redraw the row through refreshSupport. Showing comments is handed to the
 * host through OnVideoPlayViewCallback.
 */
package com.melvitro.car.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.melvitro.car.R;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.display.tiktok.JzvdStdTikTok;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.mine.UserCenterActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmallVideoPlayViewPagerAdapter extends RecyclerView.Adapter<SmallVideoPlayViewPagerAdapter.MyViewHolder> {

    public static final String TAG = "AdapterTikTokRecyclerView";
    private Context context;
    /**
     * The caller's list is kept by reference, and the like and favorite handlers change its beans
     * in place, so the caller sees the new isLike, praiseNum and isFavorite values.
     */
    private List<ThreadInfoBean> dataSourceList;

    public SmallVideoPlayViewPagerAdapter(Context context, List<ThreadInfoBean> dataSourceList) {
        this.context = context;
        this.dataSourceList = dataSourceList;
    }

    public void setOnVideoPlayViewCallback(OnVideoPlayViewCallback onVideoPlayViewCallback) {
        this.onVideoPlayViewCallback = onVideoPlayViewCallback;
    }

    /**
     * Optional. While it is null, a logged-in user tapping the comment button gets no response.
     */
    private OnVideoPlayViewCallback onVideoPlayViewCallback;

    public interface OnVideoPlayViewCallback {
        /**
         * isEmptyComment is true exactly when the post's comment count is 0.
         */
        void showComment(String postId, boolean isEmptyComment);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tiktok, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is built from the position, so position 3 becomes "item3". It is set again on
        // every bind because holders are recycled.
        holder.itemView.setTag("item" + position);
        Log.i(TAG, "onBindViewHolder [" + holder.jzvdStd.hashCode() + "] position=" + position);
        final ThreadInfoBean threadsBean = dataSourceList.get(position);
        String videoUrl = "";
        // Only the first detail entry supplies the video. With a null or empty details list, the
        // URL stays at its initial value.
        if (threadsBean.getDetailsList() != null && threadsBean.getDetailsList().size() > 0) {
            videoUrl = threadsBean.getDetailsList().get(0).getFullFileUrl();
        }
        final String title = threadsBean.getTitle();
        String videoImg = threadsBean.getThreadCover();
        JZDataSource jzDataSource = new JZDataSource(videoUrl, title);
        // Looping makes the clip restart when it ends instead of stopping.
        jzDataSource.looping = true;
        holder.jzvdStd.setUp(jzDataSource, 0);
        // Loads the cover into the player's own poster view, sized with the player's context.
        Glide.with(holder.jzvdStd.getContext()).load(videoImg).into(holder.jzvdStd.posterImageView);
        ImageLoaderHelper.displayCornerAvatar(context, WebUrl.getUserFaceUrl(threadsBean.getHeadImgUrl()), holder.avatarView, R.mipmap.header_empty);
        holder.titleView.setText(title);
        holder.authorView.setText("@" + threadsBean.getUserName());
        // Listeners are replaced on every bind, so a recycled holder always acts on the bean for
        // its current position, captured here as the final threadsBean.
        holder.authorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("USER_ID", threadsBean.getUserId());
                intent.putExtra("USER_NAME", threadsBean.getUserName());
                // USER_CARE is true only when isFollow is exactly 1; any other value gives false.
                intent.putExtra("USER_CARE", threadsBean.getIsFollow() == 1 ? true : false);
                intent.putExtra("AVATAR", threadsBean.getFullHeadImgUrl());
                intent.putExtra("USER_IS_VERIFIED", threadsBean.isVerified());
                intent.putExtra("USER_VERIFIED_INFO", threadsBean.getVerifiedInfo());
                context.startActivity(intent);
            }
        });
        // Puts the same extras as the author-name click, so both entry points open the user center
        // the same way.
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("USER_ID", threadsBean.getUserId());
                intent.putExtra("USER_NAME", threadsBean.getUserName());
                intent.putExtra("USER_CARE", threadsBean.getIsFollow() == 1 ? true : false);
                intent.putExtra("AVATAR", threadsBean.getFullHeadImgUrl());
                intent.putExtra("USER_IS_VERIFIED", threadsBean.isVerified());
                intent.putExtra("USER_VERIFIED_INFO", threadsBean.getVerifiedInfo());
                context.startActivity(intent);
            }
        });
        // The selected state follows isLike == 1, so the drawable matches the bean after every
        // rebind, including after a like response changed it.
        holder.zanView.setSelected(threadsBean.getIsLike() == 1);
        holder.txtPraiseCount.setText(threadsBean.getPraiseNum() + "");
        holder.zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(context)) {
                    String userId = CurrentUserRepository.getCurrentUserId(context);
                    // isLike 0 means not yet liked, so it sends an add. Any other value counts as
                    // liked and sends a cancel.
                    if (threadsBean.getIsLike() == 0) {
                        // The row's views and its bean are passed along so the response can update
                        // this row directly.
                        addLikeRequest(threadsBean.getThreadId(), userId, holder.zanView, holder.txtPraiseCount, threadsBean);
                    } else {
                        cancelLikeRequest(threadsBean.getThreadId(), userId, holder.zanView, holder.txtPraiseCount, threadsBean);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, SignUpActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        holder.txtCommentCount.setText(threadsBean.getPostNum() + "");
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(context)) {
                    if (onVideoPlayViewCallback != null) {
                        // Passes the thread id, with true for isEmptyComment when postNum is 0.
                        onVideoPlayViewCallback.showComment(threadsBean.getThreadId(), threadsBean.getPostNum() == 0);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, SignUpActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareUrl = WebUrl.getShareSmallVideoUrl(threadsBean.getThreadId());
                // The cast needs the adapter to be built with an Activity context; any other
                // Context type throws ClassCastException when share is tapped.
                WXShareHelper.showShareDialog((Activity) context, title, "", shareUrl);
            }
        });
        holder.reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = WebUrl.getReportThreadUrl(threadsBean.getThreadId());
                // Opens the report page in the app's web view, with a fixed title and a URL built
                // from the thread id.
                WebOpenPageHelper.goWebPage(context, "内容投诉", url);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return dataSourceList != null ? dataSourceList.size() : 0;
    }

    /**
     * Looks up each child view once, when the holder is created, so every later bind reuses the
     * same references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        JzvdStdTikTok jzvdStd;
        ShapeableImageView avatarView;
        TextView authorView;
        TextView titleView;
        ImageView zanView;
        ImageView commentView;
        TextView txtPraiseCount;
        TextView txtCommentCount;
        ImageView shareView;
        TextView reportView;

        public MyViewHolder(View itemView) {
            super(itemView);
            jzvdStd = itemView.findViewById(R.id.videoplayer);
            avatarView = itemView.findViewById(R.id.img_avatar);
            authorView = itemView.findViewById(R.id.txt_video_author);
            titleView = itemView.findViewById(R.id.txt_video_title);
            zanView = itemView.findViewById(R.id.img_zan);
            commentView = itemView.findViewById(R.id.img_comment);
            txtPraiseCount = itemView.findViewById(R.id.txt_zan);
            txtCommentCount = itemView.findViewById(R.id.txt_comment);
            shareView = itemView.findViewById(R.id.img_share);
            reportView = itemView.findViewById(R.id.txt_report);
        }
    }

    //点赞
    public void addLikeRequest(String threadId, String userId, final ImageView praiseView, final TextView txtPraiseCount, final ThreadInfoBean item) {
        // The request runs on an IO thread and delivers its result on the main thread, so the
        // success callback can touch the views.
        MyRetrofit.getWebApi().addLike("addLike", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        // The count changes before isLike flips. With isLike 0 and 5 praises, the
                        // count becomes 6, and then refreshSupport sets isLike to 1.
                        item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                        refreshSupport(praiseView, txtPraiseCount, item);
                    }

                    @Override
                    protected void onError(String msg) {
                        // On failure it only shows the message, so the bean and views keep their
                        // old state.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    public void cancelLikeRequest(String threadId, String userId, final ImageView praiseView, final TextView txtPraiseCount, final ThreadInfoBean item) {
        MyRetrofit.getWebApi().cancelLike("cancelLike", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        // Uses the same arithmetic as adding. With isLike 1 and 6 praises, the
                        // count becomes 5, and then refreshSupport sets isLike back to 0.
                        item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                        refreshSupport(praiseView, txtPraiseCount, item);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Flips isLike between 0 and 1 and redraws. Callers must change praiseNum first, because that
     * change reads the old isLike.
     */
    private void refreshSupport(ImageView praiseView, TextView txtPraiseCount, ThreadInfoBean item) {
        item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
        boolean selected = item.getIsLike() != 0;
        praiseView.setSelected(selected);
        txtPraiseCount.setText(item.getPraiseNum() + "");
    }

    //收藏
    public void favorite(String userId, String threadId, final ImageView praiseView, final ThreadInfoBean item) {
        // onNext and onCompleted both mark the item favorited and select the view on the main
        // thread. The response body is never read.
        MyRetrofit.getWebApi().favoritePost("favorite", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        boolean selected = true;
                        item.setIsFavorite(selected ? 1 : 0);
                        praiseView.setSelected(selected);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        boolean selected = true;
                        item.setIsFavorite(selected ? 1 : 0);
                        praiseView.setSelected(selected);
                    }
                });
    }

    public void unFavorite(String userId, String threadId, final ImageView praiseView, final ThreadInfoBean item) {
        // Only onNext clears the favorite flag and deselects the view. The response body is not
        // inspected.
        MyRetrofit.getWebApi().unFavoritePost("unFavorite", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        boolean selected = false;
                        item.setIsFavorite(selected ? 1 : 0);
                        praiseView.setSelected(selected);
                    }
                });
    }
}
