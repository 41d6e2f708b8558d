/*
 * Runs a slide-in comment panel held inside rootView. It wires the panel's buttons and creates a
 * TiktokCommentDataProvider bound to the panel's list, acting as that provider's callback
 * interface. setData switches to a new thread and reloads its comments, and show makes the panel
 * visible and can open the input bar straight away. A submitted comment is posted through the web
 * API, and success triggers a refresh through the provider. A keyboard-height listener keeps the
 * input bar above the soft keyboard.
 */
package com.melvitro.car.ui.display.tiktok;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.adapter.PostDetailAdapter;
import com.melvitro.car.util.HeightProvider;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.KeyBoardUtil;
import com.hanyousoft.hylibrary.util.LogUtil;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TiktokCommentHelper implements TiktokCommentDataProvider.QuickRecyclerViewInterface<CommentBean> {
    private BaseActivity context;
    int screenHeight;
    int screenWidth;
    View rootView;
    TextView titleView;
    QuickRecyclerView quickRecyclerView;
    /**
     * The thread whose comments are loaded. setData compares against it to skip reloads, and
     * submitComment posts to it.
     */
    String currentThreadId;
    TiktokCommentDataProvider dataProvider;
    View loadingView;
    View flComment;
    EditText editComment;
    protected Subscription subscription;


    public TiktokCommentHelper(BaseActivity context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        init();
    }

    /**
     * The data provider is created only after quickRecyclerView is found, because binding installs
     * the adapter on it right away.
     */
    private void init() {
        screenWidth = Utils.getScreenWidth(context);
        screenHeight = Utils.getScreenHeight(context);
        // Tapping outside the panel or the close button only hides rootView. The loaded thread and
        // list stay, so showing the same thread again makes no request.
        rootView.findViewById(R.id.empty_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = rootView.findViewById(R.id.txt_title);
        loadingView = rootView.findViewById(R.id.loading_view);
        quickRecyclerView = rootView.findViewById(R.id.comment_quick_recycler_view);
        quickRecyclerView.setEmptyPageColor(context.getResources().getColor(R.color.tiktok_empty_comment_color));
        rootView.findViewById(R.id.edit_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentView();
            }
        });
        initCommentEditView();
        flComment = rootView.findViewById(R.id.fl_comment);

        dataProvider = new TiktokCommentDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        // The listener moves the input bar by the keyboard height. A height of 0 means the
        // keyboard closed, and then the bar is hidden too.
        HeightProvider heightProvider = new HeightProvider(context).init();
        heightProvider.setHeightListener(new HeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                LogUtil.d("height = " + height);
                // keep the comment input above the soft keyboard; close it when the keyboard goes away
                flComment.setTranslationY(-height);
                if(height == 0){
                    hideCommentView();
                }
            }
        });
    }

    private void initCommentEditView() {
        editComment = rootView.findViewById(R.id.edit_comment);
        rootView.findViewById(R.id.txt_cancel_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentView();
            }
        });
        rootView.findViewById(R.id.txt_submit_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editComment.getText().toString();
                // Only space characters are removed for this check, so "   " is rejected, while
                // text such as "a b" is sent unchanged.
                if (TextUtils.isEmpty(s.replace(" ", ""))) {
                    showToast("请输入评论内容");
                } else {
                    submitComment(s, "0");
                }
            }
        });
        rootView.findViewById(R.id.comment_empty_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentView();
            }
        });
    }

    /**
     * The thread id is captured when the comment is submitted. The progress dialog is dismissed on
     * both success and error.
     */
    private void submitComment(String txt, String parentcommentId) {
        final String threadId = currentThreadId;
        context.showCommonProgressDialog("评论提交中...", true);
        // On success the input is cleared, the bar closed and the list reloaded.
        MyRetrofit.getWebApi().commentNews("comment", threadId, CurrentUserRepository.getCurrentUserId(context), txt, parentcommentId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        context.dismissCommonProgressDialog();
                        editComment.setText("");
                        showToast("提交成功");
                        hideCommentView();
                        // The reload goes through the provider's loading guard, so it is skipped
                        // if a list request is still running.
                        dataProvider.onPullRefresh();
                    }

                    @Override
                    protected void onError(String msg) {
                        context.dismissCommonProgressDialog();
                        showToast(msg);
                    }
                });
    }

    private void dismiss() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * threadId must not be null, since equals is called on it. Passing the current id does nothing
     * and keeps the loaded list.
     */
    public void setData(String threadId) {
        if (threadId.equals(currentThreadId)) {
            return;
        }
        currentThreadId = threadId;
        dataProvider.setThreadId(threadId);
        dataProvider.onPullRefresh();
    }

    public void show(boolean noComment) {
        // Nothing is shown once the activity is finishing. A true noComment also opens the input
        // bar and keyboard.
        if(!context.isFinishing()){
            rootView.setVisibility(View.VISIBLE);
            if(noComment){
                showCommentView();
            }
        }
    }

    private void showCommentView() {
        flComment.setVisibility(View.VISIBLE);
        // The edit text gets focus before the keyboard is requested, so typing goes into it.
        editComment.requestFocus();
        KeyBoardUtil.showKeyboard(context, editComment);
    }

    private void hideCommentView() {
        flComment.setVisibility(View.GONE);
        KeyBoardUtil.closeKeyboard(context);
    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.tiktok_comment_item;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentBean item) {
        PostDetailAdapter.convertCommentItem(helper, item);
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public void onLoadSuccess(int totalCount) {
        // The title shows the server's total count, not the number of rows loaded so far.
        titleView.setText(totalCount + "条评论");
    }

    @Override
    public void showToast(String string) {
        ToastUtil.showToast(string);
    }

    @Override
    public void gotoComment() {

    }

}
