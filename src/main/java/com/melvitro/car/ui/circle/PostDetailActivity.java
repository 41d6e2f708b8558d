/*
 * Shows one post, chosen by the THREAD_ID intent extra, with a header view above a paged list of
 * its comments and a bottom bar for liking, favoriting, sharing and commenting. onCreate reads the
 * id, inflates the header and then wires every view and a PostDetailDataProvider, which loads the
 * pages and reports back through the interface callbacks to redraw the like and favorite icons or
 * close the comment panel. Like, favorite and opening the comment panel all check login first and
 * open SignUpActivity for signed-out users. Any playing video is released when the screen pauses.
 */
package com.melvitro.car.ui.circle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.databinding.ActivityPostDetailBinding;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.circle.adapter.PostDetailAdapter;
import com.melvitro.car.ui.circle.dataprovider.PostDetailDataProvider;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.util.KeyBoardUtil;
import com.hanyousoft.hylibrary.util.ToastUtil;

/**
 * Implements the provider's callbacks: how each comment row is laid out and bound, and how like,
 * favorite and comment results are shown on screen.
 */
public class PostDetailActivity extends BaseTopActivity implements PostDetailDataProvider.QuickRecyclerViewInterface<CommentBean> {
    ActivityPostDetailBinding binding;

    PostDetailDataProvider dataProvider;
    LinearLayout headerView;

    private String threadId;
    private TextView txtComment;
    private ImageView support;
    private ImageView favorite;
    private LinearLayout share;

    private FrameLayout flComment;

    private TextView cancel;
    private TextView post;
    private EditText editComment;

    @Override
    protected int getTitleStrRes() {
        return 0;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Assigning the field as it is returned keeps binding available to initHeadView and
        // initView.
        return binding = ActivityPostDetailBinding.inflate(getLayoutInflater());
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: threadId must be read before initView passes it to the provider, and
        // headerView must exist before initView attaches it to the list.
        getIntentData();
        initHeadView();

        initView();
    }

    private void getIntentData() {
        // finish() does not end onCreate, so with no extras initView still runs and the provider
        // gets a null threadId.
        if(getIntent() == null || getIntent().getExtras() == null) {
            ToastUtil.showToast("数据异常！");
            finish();

        } else {
            threadId = getIntent().getExtras().getString("THREAD_ID");
        }
    }

    private void initHeadView() {
        // The list is passed as parent only so the header gets matching layout params;
        // attachToRoot is false because setHeaderView adds it later.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_post_detail_head_view, binding.quickRecyclerView, false);
    }

    private void initView() {
        // The base class's right-side text view is reused as an icon-only share button, so its
        // text is cleared.
        save.setText("");
        save.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.nav_more_3);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have zero size.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        save.setCompoundDrawables(drawable, null, null, null);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post title serves as both share title and description, and the link is
                // SHARE_PATH followed by the thread id.
                WXShareHelper.showShareDialog(PostDetailActivity.this, dataProvider.getTitle()
                        , dataProvider.getTitle(), PostDetailDataProvider.SHARE_PATH + threadId);
            }
        });


        titleView.setText("");
        txtComment = binding.txtCommentBar;
        support = binding.llSupport;
        favorite = binding.llFavorite;
        share = binding.llShare;

        flComment = binding.flComment;
        editComment = binding.editComment;
        cancel = binding.txtCancelComment;
        post = binding.txtSubmitComment;



        dataProvider = new PostDetailDataProvider(this);
        dataProvider.setThreadId(threadId);
        // Pages are numbered from 1, so the first refresh requests page 1.
        dataProvider.setFirstPageIndex(1);

        // The header is set before binding and refreshing, so the first loaded page appears
        // beneath it.
        binding.quickRecyclerView.setHeaderView(headerView, true);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserHelper.isLogin(PostDetailActivity.this)) {
                    startActivity(SignUpActivity.class);
                } else {
                    String currentUserId = CurrentUserRepository.getCurrentUserId(PostDetailActivity.this);
                    // The choice uses the provider's current like state; the new icon arrives
                    // later through isAddLike rather than being set here.
                    if(dataProvider.isLike()) {
                        dataProvider.cancelLikeRequest(threadId, currentUserId);
                    } else {
                        dataProvider.addLikeRequest(threadId, currentUserId);
                    }

                }
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserHelper.isLogin(PostDetailActivity.this)) {
                    startActivity(SignUpActivity.class);
                    return;
                }
                String currentUserId = CurrentUserRepository.getCurrentUserId(PostDetailActivity.this);
                if(dataProvider.isFavorite()) {
                    // Unlike the like calls, the favorite calls take the user id before the thread
                    // id.
                    dataProvider.unFavorite(currentUserId, threadId);
                } else {
                    dataProvider.favorite(currentUserId, threadId);
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXShareHelper.showShareDialog(PostDetailActivity.this, dataProvider.getTitle()
                        , dataProvider.getTitle(), PostDetailDataProvider.SHARE_PATH + threadId);
            }
        });

        txtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserHelper.isLogin(PostDetailActivity.this)) {
                    startActivity(SignUpActivity.class);
                    return;
                }
                showCommentView();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentView();
            }
        });

        // Tapping the dimmed area outside the input dismisses the panel the same way as cancel.
        binding.commentEmptyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentView();
            }
        });

        binding.txtSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = binding.editComment.getText().toString();
                // The empty-text check runs before the login check, so a blank comment only shows
                // a toast even when signed out.
                if(TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("不说点啥?");
                    return;
                }

                if(!UserHelper.isLogin(PostDetailActivity.this)) {
                    // The panel and keyboard are closed before opening sign-up so they are not
                    // left open on return.
                    hideCommentView();
                    startActivity(SignUpActivity.class);
                } else {
                    String currentUserId = CurrentUserRepository.getCurrentUserId(PostDetailActivity.this);
                    dataProvider.comment(threadId, currentUserId, s, "");
                }

            }
        });

    }



    private void showCommentView() {
        // Focus is requested before the keyboard is shown so typing goes into editComment.
        flComment.setVisibility(View.VISIBLE);
        editComment.requestFocus();
        KeyBoardUtil.showKeyboard(PostDetailActivity.this, editComment);
    }
    private void hideCommentView() {
        // Only visibility and the keyboard change; the typed text stays in editComment until
        // replaced.
        flComment.setVisibility(View.GONE);
        KeyBoardUtil.closeKeyboard(PostDetailActivity.this);
    }

    @Override
    protected void onRightClick() {
    }



    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.post_detail_comment_item;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentBean item) {
        // Row binding is delegated to a static helper in PostDetailAdapter, which fills each row
        // from its CommentBean.
        PostDetailAdapter.convertCommentItem(helper, item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
    @Override
    public void isAddLike(boolean isLike) {
        if(isLike) {
            support.setImageResource(R.mipmap.news_like_s);
        } else {
            support.setImageResource(R.mipmap.news_like);
        }
    }

    @Override
    public void isFavorite(boolean isFavorite) {
        if(isFavorite) {
            favorite.setImageResource(R.mipmap.news_collect_s);
        } else {
            favorite.setImageResource(R.mipmap.news_collect);
        }
    }

    @Override
    public void commentSuccess() {
        hideCommentView();
    }

    @Override
    public void gotoComment() {
        if(!UserHelper.isLogin(PostDetailActivity.this)) {
            hideCommentView();
            startActivity(SignUpActivity.class);
        } else {
            showCommentView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all Jzvd players on pause stops video playback in the post from continuing
        // after the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
