/*
 * Loads one thread's comments page by page from the web API into a QuickRecyclerView and keeps the
 * adapter, empty view, load-more footer and refresh spinner in step with each result.
 * bindQuickRecyclerView must run first, because it creates the adapter that every later call uses.
 * A pull refresh asks for firstPageIndex and replaces the list. A load-more asks for pageNum and
 * appends. Both go through requestCommentData, which the loading flag keeps to one request at a
 * time. Item layout, item binding, clicks, totals and toasts are passed to the
 * QuickRecyclerViewInterface given to the constructor.
 */
package com.melvitro.car.ui.display.tiktok;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.bean.CommentResultBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TiktokCommentDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * REFRESH replaces the list with the first page, and MORE appends the next page.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    protected QuickRecyclerView quickRecyclerView;

    /**
     * The page number a refresh asks for. It defaults to 1.
     */
    private int firstPageIndex = 1;
    /**
     * The page the next load-more asks for. It is set to the requested page plus one after each
     * non-null result. For example, a refresh of page 1 sets it to 2, and the following load-more
     * fetches page 2 and sets it to 3.
     */
    protected int pageNum = 0;
    protected String threadId;
    /**
     * Blocks overlapping requests. It is set when a request starts and cleared on success,
     * error or a change of thread, so a refresh issued while a load-more is running is dropped.
     */
    protected boolean loading;

    /**
     * Supplies the item layout and binding, and receives clicks, the server's total count and
     * error messages.
     */
    protected QuickRecyclerViewInterface<CommentBean> viewInterface;
    /**
     * The list request in flight. It is cancelled when the thread changes and in onDestroy.
     */
    protected Subscription subscription;
    protected Subscription subscriptionThread;

    /**
     * Null until bindQuickRecyclerView runs.
     */
    public BaseListAdapter listAdapter;

    /**
     * Callbacks that let the host screen decide how rows look and react to list events without
     * subclassing the provider.
     */
    public interface QuickRecyclerViewInterface<T> {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void convert(BaseViewHolder helper, T item);

        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void onLoadSuccess(int totalCount);

        void showToast(String string);

        void gotoComment();

        void commentSuccess();
    }

    public TiktokCommentDataProvider(QuickRecyclerViewInterface<CommentBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setThreadId(String threadId) {
        // This is a null-safe comparison. Only a real change of thread cancels the pending request
        // and clears loading, so the refresh for the new thread is not dropped. Setting the same
        // id leaves a running request alone.
        if (this.threadId == null ? threadId != null : !this.threadId.equals(threadId)) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            loading = false;
        }
        this.threadId = threadId;
    }

    public void setFirstPageIndex(int index) {
        firstPageIndex = index;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CommentBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        // Before binding there is no adapter, so callers get null and not an empty list.
        return null;
    }

    public void setData(List<CommentBean> list){
        if (listAdapter != null) {
            listAdapter.setNewInstance(list);
            // Status 1 is the status setEmptyButton uses for its no-comments page, and status 0 is
            // the status set after a successful load. Before binding this method does nothing.
            if(list == null || list.size() == 0){
                quickRecyclerView.getEmptyView().setStatus(1);
            }else{
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        return listAdapter != null ? listAdapter.getData().size() : 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Whether the header stays visible while the empty view shows is taken from the
            // QuickRecyclerView's own setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }

        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // The load-more listener is only attached when the interface enables it. Later load-more
        // calls check isEnableLoadMore before touching the module.
        if (viewInterface.isEnableLoadMore()) {
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    public void onDestroy() {
        // Only the list request is cancelled. Requests started by comment() are not tracked.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestCommentData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, CommentBean commentBean) {
        // Needs a prior bind, since listAdapter is used directly.
        listAdapter.addData(position, commentBean);
    }

    @Override
    public void onLoadMore() {
        requestCommentData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Starts one page request and returns at once while another is running, so a refresh during a
     * load-more is lost and not queued. The page size of 10 sent here is the same 10 that the
     * end-of-data check in onRequestSuccess compares against.
     */
    protected void requestCommentData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        // Held in a final local so the callbacks record the page actually requested, even if
        // pageNum changes meanwhile.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        subscription = MyRetrofit.getWebApi()
                .loadCommentList("loadCommentList", threadId, requestPageNum,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<CommentResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<CommentResultBean> httpResult) {
                        // A result that arrives before binding is dropped.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        if (viewInterface != null) {
                            // The total is reported before the page is applied, so the title can
                            // update even when the page itself is null.
                            viewInterface.onLoadSuccess(httpResult.getData().getTotalCount());
                        }
                        List<CommentBean> commentBeans = httpResult.getData().getCommentBeans();
                        onRequestSuccess(requestType, requestPageNum, commentBeans);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // When rows are already shown, the error appears as a toast and the list
                        // is kept. An empty list instead switches the empty view to status 2 with
                        // the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        // Only a failed load-more marks the footer as failed, so the user can
                        // retry from it. A failed refresh leaves the footer untouched.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // Clearing the flag here lets the next refresh or load-more start.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Turns the empty view into the no-comments page with its own image and text.
     */
    private void setEmptyButton() {
        if (quickRecyclerView.getEmptyView() != null) {
            quickRecyclerView.getEmptyView().setStatus(1);
            quickRecyclerView.getEmptyView().setEmptyImage(R.mipmap.forum_empty);
            quickRecyclerView.getEmptyView().setEmptyText("暂无评论");
        }
    }

    /**
     * A non-null page is applied and advances pageNum. A null page clears the list on refresh, but
     * on load-more it leaves both the rows and pageNum unchanged.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<CommentBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewInstance(null);
        }

        // This runs after the status 0 above, so a refresh that returns an empty list still ends
        // on the no-comments page.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            setEmptyButton();
        }

        // a page shorter than the page size means there is nothing more to load
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            // For example, a page of 7 items ends loading, while a full page of 10 leaves it open.
            // When the total is an exact multiple of 10, it takes one more short or null page to
            // end.
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // Cleared only after all adapter changes, so a new request cannot start against a
        // half-updated list.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Posts a comment and, on success, notifies the interface and reloads from the first page.
     * That reload is dropped if a list request is already running.
     */
    public void comment(String threadId, String userId, String text, String parentpostId) {
        MyRetrofit.getWebApi().comment("comment", threadId, userId, text, parentpostId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<String>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<String> httpResult) {
                        if (viewInterface != null) {
                            viewInterface.commentSuccess();
                        }
                        requestCommentData(RequestType.REQUEST_TYPE_REFRESH);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Row binding is passed on to viewInterface. Implementing LoadMoreModule gives the adapter the
     * load-more module used throughout the provider.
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

    /**
     * Repeats the page choice made in requestCommentData without starting a request.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }
    
}
