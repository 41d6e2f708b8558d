/*
 * Feeds a QuickRecyclerView with pages of videos for one series, fetched through the web API's
 * loadVideoBySeries call at ten items per page. The caller builds it with a series id and a view
 * interface, may set the first page index, then calls bindQuickRecyclerView, which creates the
 * adapter and wires the header, footer, empty view, load-more and item clicks. Pull-refresh and
 * load-more both go through requestData, which uses the loading flag so only one request runs at a
 * time. The request runs on an IO thread, and its result arrives on the main thread at
 * onRequestSuccess or the error branch. pageNum holds the next page to load, and onDestroy cancels
 * the pending subscription.
 */
package com.melvitro.car.ui.choosecar.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.GetVideoListResultBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeriesVideoDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Chooses whether a request replaces the list starting from the first page or appends the next
     * page.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * Callbacks the host screen supplies: the item layout, per-item binding, click handling,
     * toasts, and whether load-more is enabled.
     */
    public interface QuickRecyclerViewInterface<T> {

        public boolean isEnableLoadMore();
        public int getItemLayoutResId();
        public void convert(BaseViewHolder helper, T item);
        public void onItemClick(BaseQuickAdapter adapter, View view, int position);
        public void showToast(String msg);
    }

    protected QuickRecyclerView quickRecyclerView;
    public BaseListAdapter listAdapter;
    protected QuickRecyclerViewInterface<GetVideoListResultBean.VideoBean> viewInterface;

    /**
     * Stays 0 unless setFirstPageIndex runs before the first refresh.
     */
    private int firstPageIndex; // 第一页的页码
    /**
     * Next page for load-more; after each non-null result it becomes the requested page plus one,
     * so refreshing page 1 sets it to 2.
     */
    protected int pageNum;
    /**
     * True while a request is in flight; requestData returns at once while it is set.
     */
    protected boolean loading;
    /**
     * Latest request, kept so onDestroy can cancel it.
     */
    protected Subscription subscription;
    private String seriesId;

    public SeriesVideoDataProvider(String seriesId, QuickRecyclerViewInterface<GetVideoListResultBean.VideoBean> viewInterface) {
        this.seriesId=seriesId;
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null until bindQuickRecyclerView has created the adapter.
     */
    public List<GetVideoListResultBean.VideoBean> getData() {
        if(listAdapter!=null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the list without a request and does nothing before binding; non-empty data sets
     * empty-view status 0, and null or empty data sets status 1.
     */
    public void setData(List<GetVideoListResultBean.VideoBean> data) {
        if(listAdapter!=null) {
            listAdapter.setNewData(data);
            if(data!=null&&data.size()!=0) {
                quickRecyclerView.getEmptyView().setStatus(0);
            } else {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
    }

    public int getDataSize() {
        if(listAdapter!=null) {
            return listAdapter.getData().size();
        }
        return 0;
    }

    /**
     * Must run before any request, because requestData and its callbacks read the listAdapter and
     * quickRecyclerView set here.
     */
    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);

        initAdapterView();
    }

    /**
     * Creates the adapter with the interface's item layout and attaches whatever header, footer
     * and empty view the QuickRecyclerView provides.
     */
    private void initAdapterView() {
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        View view = quickRecyclerView.getHeaderView();
        if (view != null) {
            listAdapter.setHeaderView(view);
            // The view decides whether the header stays shown while the empty view is displayed.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        view = quickRecyclerView.getFooterView();
        if (view != null) {
            listAdapter.setFooterView(view);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        // The load-more listener is attached only when the interface enables it; the initial end
        // state comes from the view's loadMoreEnd().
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

    /**
     * Cancels an unfinished request so its callbacks do not touch the views after the host is
     * gone.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Inserts one item at the given index; the provider must already be bound.
     */
    public void addData(int position,GetVideoListResultBean.VideoBean dataBean) {
        listAdapter.addData(position,dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Shared path for refresh and load-more; a call made while another request is loading is
     * dropped rather than queued.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;

        // Refresh always restarts at firstPageIndex, and load-more continues at pageNum; with
        // firstPageIndex 1 and two pages loaded, load-more asks for page 3.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        // Page size 10 here is the same number onRequestSuccess compares against to detect the
        // last page.
        subscription = MyRetrofit.getWebApi().loadVideoBySeries("loadVideoBySeries", requestPageNum, 10, seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<GetVideoListResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<GetVideoListResultBean> httpResult) {
                        // Ignores the result when no view has been bound.
                        if (quickRecyclerView == null) {
                            return;
                        }

                        List<GetVideoListResultBean.VideoBean> listBean = httpResult.getData().getItems();

                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        // If items are already shown, the list is kept and the error becomes a
                        // toast, and a failed load-more marks the load-more footer as failed.
                        // Otherwise the empty view switches to status 2 and shows the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                            if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        // Clears the flag and stops the refresh spinner so the next request can
                        // start.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * 请求成功
     *
     * @param requestType
     * @param requestPageNum
     * @param listBean
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum,  List<GetVideoListResultBean.VideoBean> listBean) {
        // A non-null list replaces the data on refresh or is appended on load-more. pageNum
        // advances only in this branch.
        if (listBean != null) {
            // Hook that lets subclasses adjust the list before it reaches the adapter.
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(listBean);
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
        } else {
            // A null result on refresh clears the list; on load-more it keeps both the list and
            // pageNum.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }
        // Whenever the list ends up empty, this overrides the status 0 set above with status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A page shorter than 10, or null, ends load-more. For example, 7 items end it; exactly 10
        // allow one more request, and that request may return an empty page, which then ends it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Same page rule that requestData uses, exposed so callers can see which page a request would
     * ask for.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }



    /**
     * Empty by default.
     */
    protected void onPreSetData(List<GetVideoListResultBean.VideoBean> listBean) {
    }

    /**
     * Implements LoadMoreModule so that getLoadMoreModule works on this adapter; each item is
     * bound through the view interface.
     */
    class BaseListAdapter extends BaseQuickAdapter<GetVideoListResultBean.VideoBean, BaseViewHolder> implements LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetVideoListResultBean.VideoBean item) {
            viewInterface.convert(helper, item);
        }
    }
}
