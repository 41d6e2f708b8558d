/*
 * Drives a post detail screen. It binds a QuickRecyclerView to a paged comment adapter and a
 * nested header list, loads the thread detail and comment pages from the web API, and sends
 * follow, like, comment and favorite actions. After bindQuickRecyclerView, a pull refresh fetches
 * the thread detail and the firstPageIndex page of comments, and each load-more fetches the next
 * page, ten comments at a time. Every request subscribes on the IO scheduler and delivers on the
 * main thread, so handlers update views and the shared fields isLike, isFavorite, praiseNum,
 * pageNum and loading on the UI thread. The hosting screen supplies layout, row binding and
 * reactions through QuickRecyclerViewInterface.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.bean.CommentResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.PostDetailHeadItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.adapter.PostDetailHeadAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDetailDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    public static final String SHARE_PATH = WebUrl.getApiUrl()+"app/club/postdetails/";
    // 初始请求页码
    private int firstPageIndex = 1;
    // 页码控制
    protected int pageNum = 0;
    /**
     * REFRESH restarts at firstPageIndex and replaces the list; MORE asks for pageNum and appends
     * to it.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * The constructor takes this and it is used without a null check in adapter setup and row
     * binding, so it must be non-null, even though the async handlers still check it.
     */
    protected QuickRecyclerViewInterface<CommentBean> viewInterface;
    protected String threadId;
    protected QuickRecyclerView quickRecyclerView;
    /**
     * Created only in initAdapterView, so it is null until bindQuickRecyclerView runs; the null
     * checks in getData, setData and getDataSize cover that window.
     */
    public BaseListAdapter listAdapter;
    /**
     * True while a comment page request is in flight. requestCommentData returns early while it is
     * set, so a second refresh or load-more is dropped rather than queued; the result handlers
     * clear it.
     */
    protected boolean loading;
    /**
     * Only the latest comment-list and thread-detail subscriptions are kept so onDestroy can
     * cancel them; each new request replaces the stored reference.
     */
    protected Subscription subscription, subscriptionThread;

    /**
     * 请求详情数据 start
     */
    protected boolean isLike = false;
    /**
     * isLike, isFavorite and praiseNum cache the thread state from loadThreadInfo and are then
     * changed locally by the like and favorite actions without a refetch.
     */
    protected boolean isFavorite = false;
    private int praiseNum = 0;
    /**
     * 请求详情数据 end
     */

    /**
     * 头部 start
     */
    protected RecyclerView headRecyclerView;
    protected PostDetailHeadAdapter postDetailHeadAdapter;
    /**
     * The same list instance is handed to PostDetailHeadAdapter and refilled in place by
     * refreshHeadView, so it holds at most one entry. The follow and like handlers edit that
     * entry's bean directly.
     */
    protected List<PostDetailHeadItemEntity> postDetailHeadItemEntities = new ArrayList<>();//跟帖详情
    /**
     * 头部 end
     */

    public PostDetailDataProvider(QuickRecyclerViewInterface<CommentBean> viewInterface) {
        // Views and adapters are not created here; they wait for bindQuickRecyclerView.
        this.viewInterface = viewInterface;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    /**
     * Only refreshes read this value, so it must be set before the first refresh for that refresh
     * to use it.
     */
    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns what the adapter holds, or null before bindQuickRecyclerView has created the
     * adapter.
     */
    public List<CommentBean> getData(){
        if(listAdapter != null){
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the whole comment list without a request and sets the empty view to match.
     * quickRecyclerView is known to be set here because listAdapter only exists after binding.
     */
    public void setData(List<CommentBean> dataBeans){
        if(listAdapter != null){
            listAdapter.setNewInstance(dataBeans);
            // 1: 空数据, 0: 正常
            if(dataBeans == null || dataBeans.size() == 0){
                quickRecyclerView.getEmptyView().setStatus(1);
            }else{
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize(){
        if(listAdapter != null){
            return listAdapter.getData().size();
        }
        return 0;
    }

    /**
     * Reads the title from the single header entry once thread info has loaded. Before that, or
     * when there is no header view so refreshHeadView never fills the list, it returns a fixed
     * fallback title.
     */
    public String getTitle(){
        if(postDetailHeadItemEntities.size() > 0){
            return postDetailHeadItemEntities.get(0).getData().getTitle();
        }
        return "房车报价大全";
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        // Each row is bound by viewInterface.convert through BaseListAdapter.
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        RecyclerView recyclerView = quickRecyclerView.getRecyclerView();
        recyclerView.setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Whether the header stays visible while the empty view shows is left to the
            // QuickRecyclerView setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // Load-more is wired only when the host asks for it; the adapter then calls onLoadMore
        // when the list reaches its end.
        if(viewInterface.isEnableLoadMore()){
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter,view,position);
            }
        });

        // The header layout must contain a headRecyclerView, since its layout manager is set on
        // the lookup result without a check. The nested adapter reports follow and like taps back
        // here. The praiseNum argument of the like callbacks is not passed on, because the request
        // handlers count from this provider's own praiseNum.
        if (quickRecyclerView.getHeaderView() != null) {
            headRecyclerView = quickRecyclerView.getHeaderView().findViewById(R.id.headRecyclerView);
            headRecyclerView = quickRecyclerView.getHeaderView().findViewById(R.id.headRecyclerView);
            headRecyclerView.setLayoutManager(new LinearLayoutManager(quickRecyclerView.getContext()));
            postDetailHeadAdapter = new PostDetailHeadAdapter(postDetailHeadItemEntities, new PostDetailHeadAdapter.onPostDetailOptCallBack() {
                @Override
                public void follow(String userId, String followUserId) {
                    followRequest(userId, followUserId);
                }

                @Override
                public void unFollow(String userId, String followUserId) {
                    unFollowRequest(userId, followUserId);
                }

                @Override
                public void addLike(int praiseNum, String threadId, String userId) {
                    addLikeRequest(threadId, userId);
                }

                @Override
                public void cancelLike(int praiseNum, String threadId, String userId) {
                    cancelLikeRequest(threadId, userId);
                }
            });
            headRecyclerView.setAdapter(postDetailHeadAdapter);
        }
    }

    public void onDestroy(){
        // Cancels only the stored thread-detail and comment-list requests, so their handlers stop
        // touching views after the screen goes away. Follow, like, comment and favorite requests
        // are not stored, so they are not cancelled here.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if(subscriptionThread != null && !subscriptionThread.isUnsubscribed()){
            subscriptionThread.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        // Fetches the header detail and the first comment page side by side. If a comment request
        // is already running, only the detail request goes out.
        requestThreadInfo();
        requestCommentData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, CommentBean newData){
        // Inserts one comment at the given index of the data list without a request; pageNum is
        // left unchanged.
        listAdapter.addData(position, newData);
    }

    @Override
    public void onLoadMore() {
        // Called by the adapter's load-more module; the loading guard drops it while another page
        // is being fetched.
        requestCommentData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * 跟帖详情
     */
    protected void requestThreadInfo() {
        // A null or empty user id is sent as an empty string, so the detail still loads when no
        // user is signed in.
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        subscriptionThread = MyRetrofit.getWebApi()
                .loadThreadInfo("loadThreadInfo",threadId, TextUtils.isEmpty(userId) ? "" : userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadInfoBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadInfoBean> httpResult) {
                        ThreadInfoBean data = httpResult.getData();
                        // The server sends the like and favorite flags as ints, and only 1 counts
                        // as true. Each flag goes to the host at once, and praiseNum is stored
                        // before the header rebuild that shows it.
                        if (data != null) {
                            // 是否赞过
                            isLike = data.getIsLike() == 1;
                            if(viewInterface != null){
                                viewInterface.isAddLike(isLike);
                            }

                            // 是否收藏
                            isFavorite = data.getIsFavorite() == 1;
                            if(viewInterface != null){
                                viewInterface.isFavorite(isFavorite);
                            }

                            // 获取赞数
                            praiseNum = data.getPraiseNum();
                            refreshHeadView(data);
                        } else {
                            // A success response with no data leaves the cached flags and the
                            // header untouched.
                            ToastUtil.showToast("数据异常！");
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 刷新头部信息
     * @param threadInfoBean
     */
    private void refreshHeadView(ThreadInfoBean threadInfoBean){
        // Does nothing when there is no header view, since the head adapter is created only with
        // one. Clearing first keeps repeated refreshes to a single entry, built from the thread
        // type and the bean.
        if(postDetailHeadAdapter != null){
            postDetailHeadItemEntities.clear();
            PostDetailHeadItemEntity postDetailHeadItemEntity = new PostDetailHeadItemEntity(threadInfoBean.getThreadType(),threadInfoBean);
            postDetailHeadItemEntities.add(postDetailHeadItemEntity);
            // setNewInstance is given the list object the adapter already holds, and the explicit
            // notifyDataSetChanged makes sure the rebuilt entry is drawn.
            postDetailHeadAdapter.setNewInstance(postDetailHeadItemEntities);
            postDetailHeadAdapter.notifyDataSetChanged();;
        }
    }

    /**
     * 获取全部评论列表
     */
    protected void requestCommentData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        // Refresh asks for firstPageIndex and load-more asks for pageNum. With the default
        // firstPageIndex of 1, a refresh gets page 1 and leaves pageNum at 2, and the next
        // load-more gets page 2. The value is captured here so the handler advances from the page
        // actually requested.
        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        // The page size of 10 here must match the size check in onRequestSuccess that ends
        // load-more.
        subscription = MyRetrofit.getWebApi()
                .loadCommentList("loadCommentList", threadId, requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<CommentResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<CommentResultBean> httpResult) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // The header count shows the thread's total comment count. A null list
                        // leaves the previous text unchanged.
                        CommentResultBean resultBean = httpResult.getData();
                        // A missing result body is treated as a null list, which onRequestSuccess
                        // handles as no page received.
                        List<CommentBean> listBean = resultBean != null ? resultBean.getCommentBeans() : null;
                        //刷新评论数
                        refreshCommentCount(resultBean);
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // When comments are already shown, the error is only toasted so the list
                        // stays. When there are none, the empty view switches to its error state
                        // and shows the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                // 2: 请求出错
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        // Only a failed load-more marks the module as failed; a failed refresh
                        // only stops the spinner below.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // Reset here as on success so the next refresh or load-more can go out.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 设置空Button
     */
    private void setEmptyButton() {
        // Sets status 1 and shows an empty image, a text and a button that calls
        // viewInterface.gotoComment so the user can write the first reply.
        if (quickRecyclerView.getEmptyView() != null) {
            quickRecyclerView.getEmptyView().setStatus(1);
            quickRecyclerView.getEmptyView().setEmptyImage(R.mipmap.forum_empty);
            quickRecyclerView.getEmptyView().setEmptyText("暂无跟帖");
            quickRecyclerView.getEmptyView().setEmptyBtn("马上抢沙发", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewInterface != null) {
                        viewInterface.gotoComment();
                    }
                }
            });
        }
    }

    /**
     * 刷新评论数
     */
    private void refreshCommentCount(CommentResultBean resultBean) {
        // The header must contain a commentCount TextView. The number comes from getTotalCount,
        // not from the size of the page just loaded, so a page of 10 out of 37 comments shows 37.
        if (resultBean == null || resultBean.getCommentBeans() == null) {
            return;
        }
        if (quickRecyclerView.getHeaderView() != null) {
            TextView commentCount = quickRecyclerView.getHeaderView().findViewById(R.id.commentCount);
            commentCount.setText("全部评论（" + resultBean.getTotalCount() + "）");
        }
    }

    /**
     * 数据显示
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<CommentBean> listBean) {
        // A non-null list, even an empty one, counts as a page received: refresh replaces the
        // data, load-more appends, and pageNum moves past the requested page.
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            //页码控制 下一页
            pageNum = requestPageNum + 1;
            //加载完成
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            //请求结果正常
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            // A null list on refresh clears the old comments. A null list on load-more keeps what
            // is shown and leaves pageNum as it was, so the same page is asked for next time.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }
        //显示空数据
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            // Runs after either branch, so an empty first page and a cleared refresh both end in
            // the empty state with its button.
            setEmptyButton();
        }
        //禁用加载更多
        if(listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A short page marks the end. With 23 comments, pages of 10, 10 and 3 come back, and
            // the third stops load-more; a null list also stops it. With exactly 20 comments, one
            // more request that returns fewer than 10 is needed before load-more ends.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);//true 不加载
            }
        }

        // Cleared together with stopping the refresh spinner so the next refresh or load-more can
        // go out.
        loading = false;
        //刷新重置
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * 关注请求
     *
     * @param userId
     * @param followUserId
     */
    private void followRequest(String userId, String followUserId) {
        // On success the button is redrawn directly and every head entry's bean gets isFollow 1,
        // so a later rebind of the header row shows the same state. The response body is not read,
        // and a failure only shows a toast.
        MyRetrofit.getWebApi().follow("follow", userId, followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> httpResult) {
                        refreshFollow(true);
                        for(PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities){
                            postDetailHeadItemEntity.getData().setIsFollow(1);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 取消关注请求
     *
     * @param userId
     * @param followUserId
     */
    private void unFollowRequest(String userId, String followUserId) {
        // Mirrors followRequest, setting isFollow to 0 and drawing the not-following style.
        MyRetrofit.getWebApi().unFollow("unFollow", userId, followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> httpResult) {
                        refreshFollow(false);
                        for(PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities){
                            postDetailHeadItemEntity.getData().setIsFollow(0);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 更新关注状态
     *
     * @param followPoster
     */
    private void refreshFollow(boolean followPoster) {
        // Patches careBtn in the header directly instead of rebinding the head row, so the header
        // must contain a view with that id. false gives the not-following text and colours; true
        // gives the following ones.
        if(quickRecyclerView != null && quickRecyclerView.getHeaderView() != null){
            TextView careBtn = quickRecyclerView.getHeaderView().findViewById(R.id.careBtn);
            if (!followPoster) {
                careBtn.setText("关注");
                careBtn.setTextColor(ContextCompat.getColor(quickRecyclerView.getContext(), R.color.color_FFAC0C));
                careBtn.setBackgroundResource(R.drawable.not_care_bg_shape);
            } else {
                careBtn.setText("已关注");
                careBtn.setTextColor(ContextCompat.getColor(quickRecyclerView.getContext(), R.color.black));
                careBtn.setBackgroundResource(R.drawable.care_bg_shape);
            }
        }
    }

    /**
     * 赞请求
     *
     * @param threadId
     * @param userId
     */
    public void addLikeRequest(String threadId, String userId) {
        // The count is updated locally instead of refetched. A thread at 5 likes becomes 6, the
        // button shows the new count of 6, and every head entry gets 6 and isLike 1. If the server
        // rejects the like, only a toast appears and nothing local changes.
        MyRetrofit.getWebApi().addLike("addLike", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        isLike = true;
                        praiseNum++;
                        refreshLike(praiseNum, true);
                        for(PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities){
                            postDetailHeadItemEntity.getData().setPraiseNum(praiseNum);
                            postDetailHeadItemEntity.getData().setIsLike(1);
                        }
                        if(viewInterface != null){
                            viewInterface.isAddLike(isLike);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 取消赞
     *
     * @param threadId
     * @param userId
     */
    public void cancelLikeRequest(String threadId, String userId) {
        // The reverse of addLikeRequest: a count of 6 becomes 5, every head entry gets isLike 0,
        // and the button switches to the not-liked style.
        MyRetrofit.getWebApi().cancelLike("cancelLike", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        isLike = false;
                        praiseNum--;
                        refreshLike(praiseNum, false);
                        for(PostDetailHeadItemEntity postDetailHeadItemEntity : postDetailHeadItemEntities){
                            postDetailHeadItemEntity.getData().setPraiseNum(praiseNum);
                            postDetailHeadItemEntity.getData().setIsLike(0);
                        }
                        if(viewInterface != null){
                            viewInterface.isAddLike(isLike);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 更新点赞状态
     *
     * @param praiseNum
     * @param isLike
     */
    public void refreshLike(int praiseNum, boolean isLike) {
        // Liked uses black text, the support background and the black icon; not liked uses red
        // text, the other background and the red icon. The label is rebuilt from the praiseNum
        // argument in both cases, so passing 12 shows 12.
        if(quickRecyclerView != null && quickRecyclerView.getHeaderView() != null){
            TextView supportBtn = quickRecyclerView.getHeaderView().findViewById(R.id.supportBtn);
            if (isLike) {
                supportBtn.setTextColor(ContextCompat.getColor(quickRecyclerView.getContext(), R.color.black));
                supportBtn.setBackgroundResource(R.drawable.support_bg_shape);
                Drawable drawable = quickRecyclerView.getContext().getResources().getDrawable(R.mipmap.btn_zan_black);
                // setCompoundDrawables draws a drawable at its current bounds, so the bounds are
                // set to its intrinsic size first; without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                supportBtn.setCompoundDrawables(drawable, null, null, null);
            } else {
                supportBtn.setTextColor(ContextCompat.getColor(quickRecyclerView.getContext(), R.color.color_EA4934));
                supportBtn.setBackgroundResource(R.drawable.not_support_bg_shape);
                Drawable drawable = quickRecyclerView.getContext().getResources().getDrawable(R.mipmap.btn_zan_red);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                supportBtn.setCompoundDrawables(drawable, null, null, null);
            }
            //更新赞数
            supportBtn.setText("赞" + " (" + praiseNum + ")");
        }
    }

    /**
     * 发表评论
     *
     * @param threadId
     * @param userId
     * @param content
     */
    public void comment(String threadId, String userId, String content, String parentPostId) {
        // On success the host is told first, then the list is refreshed from firstPageIndex so the
        // new comment shows in server order. If a comment page request is still in flight, the
        // loading guard drops that refresh.
        MyRetrofit.getWebApi().comment("comment", threadId, userId, content, parentPostId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<String>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<String> httpResult) {
                        if (viewInterface != null) {
                            viewInterface.commentSuccess();
                        }
                        //刷新数据
                        requestCommentData(RequestType.REQUEST_TYPE_REFRESH);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 收藏
     *
     * @param userId
     * @param itemId
     */
    public void favorite(String userId, String itemId) {
        // itemId is passed before userId, the reverse of this method's parameter order. The raw
        // ResponseBody is not read: onNext and onCompleted both mark the post as favorited and
        // notify the host, so one normal response notifies twice. A failure does nothing and the
        // flag stays as it was.
        MyRetrofit.getWebApi().favoritePost("favorite", itemId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        isFavorite = true;
                        if (viewInterface != null) {
                            viewInterface.isFavorite(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        isFavorite = true;
                        if (viewInterface != null) {
                            viewInterface.isFavorite(true);
                        }
                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param userId
     * @param itemId
     */
    public void unFavorite(String userId, String itemId) {
        // Unlike favorite, only onNext changes the state, so the host is told once; completion and
        // errors do nothing.
        MyRetrofit.getWebApi().unFavoritePost("unFavorite", itemId, userId)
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
                        isFavorite = false;
                        if (viewInterface != null) {
                            viewInterface.isFavorite(false);
                        }
                    }
                });
    }

    /**
     * Row binding is handed to viewInterface.convert. Implementing LoadMoreModule is what gives
     * this adapter a module from getLoadMoreModule in the adapter library. The private constructor
     * is still reachable from the enclosing provider, which creates the adapter in
     * initAdapterView.
     */
    class BaseListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean item) {
            viewInterface.convert(helper, item);
        }
    }

    // 获取后端请求页
    public int getRequestPageNum(RequestType requestType) {
        // Applies the same rule as requestCommentData, so a caller can learn which page the next
        // request of a given type would ask for; it changes no state.
        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        return requestPageNum;
    }

    /**
     * Hooks the hosting screen implements. getItemLayoutResId and isEnableLoadMore are read once
     * at binding, convert is called for each row, and the rest react to taps and request results.
     */
    public interface QuickRecyclerViewInterface<T>{

        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void convert(BaseViewHolder helper, T item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void gotoComment();

        void commentSuccess();

        /**
         * Called with the like state after thread info loads and after each successful like or
         * unlike.
         */
        void isAddLike(boolean isAddLike);

        /**
         * Called after thread info loads and when favorite or unFavorite succeeds; one favorite
         * request can call it twice.
         */
        void isFavorite(boolean isFavorite);

        /**
         * Used only for comment-page errors while comments are on screen; other errors go straight
         * to ToastUtil.
         */
        void showToast(String msg);

    }
}
