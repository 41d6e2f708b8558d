/*
 * Shows a news article as a web page with a native bar underneath for the comment count, a
 * favorite toggle, sharing and a comment input overlay. init repeats the base class's start-up
 * steps with its own view-binding layout, then fetches the news record, which drives the comment
 * count and the share title. The favorite state is queried again on every resume while a user is
 * logged in. A comment can be opened from the bar or through the public showCommentView overload,
 * which stores a one-shot reply target that the next submit uses. After a successful submit, the
 * page's ReloadComment script function runs.
 */
package com.melvitro.car.ui.web;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitro.car.R;
import com.melvitro.car.bean.NewsInfoBean;
import com.melvitro.car.components.webview.WebJSFunctionHelper;
import com.melvitro.car.databinding.ActivityNewsDetailBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.HeadersHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.helper.StatusBarHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.KeyBoardUtil;
import com.hanyousoft.hylibrary.util.NetWorkUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailActivity extends WebViewActivity {


    private int type;
    private String newsId;
    /**
     * Overwritten from the SHOW_TITLE extra in handlerIntent. It alone decides whether title_main
     * is hidden here, because init is replaced and the base showTitle check never runs.
     */
    private boolean isShowTitleMain = true;
    /**
     * Stays null until loadNewsInfo succeeds. The share click returns early while it is null, and
     * the comment-success path checks for null before it updates the count.
     */
    private NewsInfoBean newsInfoBean;

    ActivityNewsDetailBinding binding;

    View titleMain;

    LinearLayout llInfoBar;
    TextView txtCommentCounts;
    ImageView imgFavorite;
    EditText editComment;
    FrameLayout flComment;

    @Override
    protected void init() {
        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        handlerIntent();
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Read before initWebView, because that method applies it to both scroll bars.
        scrollBarEnable = getIntent().getBooleanExtra("SCROLL_BAR_ENABLE", true);
        initTopBar();
        initWebView();
        titleMain = findViewById(R.id.title_main);
        if (!isShowTitleMain) {
            titleMain.setVisibility(View.GONE);
        }
        rootLl = findViewById(R.id.ll_root);
        webVideoContainer = findViewById(R.id.video_container);
        webView.loadUrl(url, HeadersHelper.getHeaderData(this));
        if (!NetWorkUtil.IsNetWorkEnable(this)) {
            showNetErrorDialog();
        }

        // The news request is sent even when the offline dialog has just been shown.
        getNewsDetailData();
    }

    /**
     * Caches the binding's views in fields and attaches every click listener once.
     */
    private void findView() {
        llInfoBar = binding.llInfoBar;
        txtCommentCounts = binding.txtCommentCounts;
        imgFavorite = binding.imgFavorite;
        editComment = binding.editComment;
        flComment = binding.flComment;
        initOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the favorite icon is refreshed after returning from
        // SignUpActivity; logged-out users keep the default unselected icon.
        if(UserHelper.isLogin(this)){
            getPraiseStatus();
        }
    }

    @Override
    protected void handlerIntent() {
        // The base reads TITLE, URL, SHOW_TITLE and SHOW_SHARE into its own fields. This method
        // adds the news id, TYPE (default 1) and this class's title flag.
        super.handlerIntent();
        newsId = getIntent().getStringExtra("ID");
        type = getIntent().getIntExtra("TYPE", 1);
        isShowTitleMain = getIntent().getBooleanExtra("SHOW_TITLE", true);

        if(getIntent().getBooleanExtra("BLACK_STATUS_BAR",false)){
            StatusBarHelper.setDark(this);
        }
    }


    private void getNewsDetailData() {
        // Both callbacks are delivered on the main thread, so they can update views directly. The
        // type and id set in handlerIntent go into the query.
        MyRetrofit.getWebApi().loadNewsInfo("loadNewsInfo", type, newsId, 1L)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<NewsInfoBean>>() {

                    @Override
                    protected void onSuccess(GsonHttpResult<NewsInfoBean> httpResult) {
                        newsInfoBean = httpResult.getData();
                        refreshInfoBar();
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }
                });
    }

    //获取收藏状态
    private void getPraiseStatus() {
        final String userId=CurrentUserRepository.getCurrentUserId(this);
        // No request is made when no current user id is stored.
        if(!TextUtils.isEmpty(userId)){
            MyRetrofit.getWebApi().getFavoriteStatus("getFavoriteStatus", newsId, userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {

                        @Override
                        protected void onSuccess(GsonHttpResult<Boolean> httpResult) {
                            Boolean data=httpResult.getData();
                            refreshFavoriteBar(data);
                        }

                        @Override
                        protected void onError(String msg) {
                            showToast(msg);
                        }
                    });
        }
    }

    private void refreshFavoriteBar(Boolean praised) {
        // A null result counts as not favorited: null → unselected, false → unselected, true →
        // selected.
        if (praised != null && praised) {
            imgFavorite.setSelected(true);
        } else {
            imgFavorite.setSelected(false);
        }
    }

    private void refreshInfoBar() {
        // Concatenating with "" turns the int into text; passing the int alone would make TextView
        // treat it as a string-resource id.
        txtCommentCounts.setText(""+newsInfoBean.getCommentCount());
    }

    /**
     * method is "favorite" or "unFavorite", chosen by the favorite click handler from the icon's
     * current selection.
     */
    private void favorite(final String method) {
        MyRetrofit.getWebApi().favorite(method, newsId,
                CurrentUserRepository.getCurrentUserId(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {

                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        // The icon becomes selected only when the call was "favorite", so a
                        // successful "unFavorite" clears it.
                        refreshFavoriteBar(method.equals("favorite"));
                        int likeNum = newsInfoBean.getLikeNum();
                        newsInfoBean.setLikeNum(likeNum + 1);
                        refreshInfoBar();
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }
                });
    }


    /**
     * A logged-out user is sent to SignUpActivity and the overlay stays hidden. Otherwise the
     * overlay is shown, focused and given the keyboard.
     */
    private void showCommentView() {
        if (!UserHelper.isLogin(this)) {
            startActivity(SignUpActivity.class);
            return;
        }
        flComment.setVisibility(View.VISIBLE);
        editComment.requestFocus();
        KeyBoardUtil.showKeyboard(this, editComment);
    }
    /**
     * One-shot reply target set by the public showCommentView and consumed by submitComment.
     * Cancelling the overlay does not clear it, so it waits for the next submit.
     */
    private boolean webComment;
    private String webCommentNewsId;
    private String webCommentId;
    private int webCommentType;

    /**
     * Stores the target before opening the overlay. If the user is not logged in, the target stays
     * pending after sign-up.
     */
    public void showCommentView(String newsId, String commentId,int type) {
        webComment=true;
        webCommentNewsId=newsId;
        webCommentId=commentId;
        webCommentType=type;

        showCommentView();
    }

    private void hideCommentView() {
        flComment.setVisibility(View.GONE);
        KeyBoardUtil.closeKeyboard(this);

    }


    private void initOnClick() {
        binding.txtCancelComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCommentView();
            }
        });

        binding.txtSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = editComment.getText().toString();
                // Only ' ' characters are stripped for this check, so input such as "   " is
                // rejected with a toast.
                if (TextUtils.isEmpty(comment.replace(" ", ""))) {
                    showToast("请输入评论内容");
                    return;
                }
                // Passes "0" as the comment id; submitComment replaces it when a web reply target
                // is pending.
                submitComment(comment, "0");
            }
        });


        binding.commentEmptyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCommentView();
            }
        });

        binding.llFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserHelper.isLogin(NewsDetailActivity.this)) {
                    startActivity(SignUpActivity.class);
                    return;
                }
                // The icon's selected state picks the call: selected → "unFavorite", unselected →
                // "favorite".
                favorite(imgFavorite.isSelected() ? "unFavorite" : "favorite");
            }
        });


        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sharing does nothing until the news record has loaded.
                if (newsInfoBean == null) {
                    return;
                }
                String shortTitle = newsInfoBean.getShortNewsTitle();
                // Uses the short title unless it is empty, then the full title. The full title is
                // always passed as the second argument.
                String shareTitle=TextUtils.isEmpty(shortTitle)?newsInfoBean.getNewsTitle():shortTitle;


                WXShareHelper.showShareDialog(NewsDetailActivity.this, shareTitle, newsInfoBean.getNewsTitle(), url);
            }
        });

        // One listener is shared by the comment-count area and the comment bar.
        View.OnClickListener onCommentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentView();
            }
        };
        binding.llCommentCount.setOnClickListener(onCommentClickListener);
        binding.txtCommentBar.setOnClickListener(onCommentClickListener);
    }

    private void submitComment(String cotent, String commentId) {
        // Defaults come from the activity's own news id and type. A pending web target overrides
        // id, type and comment id, and it is cleared before the request, so it applies to exactly
        // one submit whether or not that submit succeeds.
        String newsId=this.newsId;
        int type=this.type;
        if(webComment){
            newsId=webCommentNewsId;
            type=webCommentType;
            commentId=webCommentId;
            webComment=false;
        }

        // The progress dialog is dismissed in both callbacks.
        showCommonProgressDialog("评论提交中...", true);
        MyRetrofit.getWebApi().commentNews("comment", newsId,
                CurrentUserRepository.getCurrentUserId(this), cotent, commentId, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {

                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        dismissCommonProgressDialog();
                        showToast("提交成功");
                        // The count is bumped locally instead of being fetched again, e.g. 12
                        // becomes 13.
                        if (newsInfoBean != null) {
                            int count=newsInfoBean.getCommentCount();
                            newsInfoBean.setCommentCount(count+1);
                            refreshInfoBar();
                        }
                        // Runs after the count update, so the page's own comment list reloads too.
                        refreshWebComment();
                        hideCommentView();
                    }

                    @Override
                    protected void onError(String msg) {
                        dismissCommonProgressDialog();
                        showToast(msg);
                    }
                });
    }

    private void refreshWebComment() {
        // Invokes the page's ReloadComment script function in the current web view.
        WebJSFunctionHelper.loadJsFunction(webView,"ReloadComment");
    }
}
