/*
 * Loads auto shows page by page from the web API and feeds them into a QuickRecyclerView's
 * adapter, while a host implementing QuickRecyclerViewInterface supplies row layout, row binding,
 * click handling and toasts. Hosts call setFirstPageIndex, then bindQuickRecyclerView, which
 * builds the adapter, and then onPullRefresh; later pages arrive through onLoadMore from the
 * adapter's load-more module. Both paths go through requestData, whose result is applied on the
 * main thread by onRequestSuccess or the error handler, which share the loading flag and pageNum.
 */
package com.melvitro.car.ui.tradeshow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.AutoShowBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradeShowListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;
    protected QuickRecyclerViewInterface<AutoShowBean> viewInterface;
    public BaseListAdapter listAdapter;
    /**
     * True while a request is in flight; requestData drops any new refresh or load-more until a
     * callback resets it.
     */
    protected boolean loading;
    /**
     * Page requested by refresh; stays 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;
    /**
     * Next page for load-more, set to one past the last page that succeeded.
     */
    protected int pageNum;
    protected Subscription subscription;

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    public interface QuickRecyclerViewInterface<T> {
        void convert(BaseViewHolder helper, T item);

        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String message);
    }

    /**
     * Row binding is forwarded to the host, so this adapter only adds load-more support via
     * LoadMoreModule.
     */
    class BaseListAdapter extends BaseQuickAdapter<AutoShowBean, BaseViewHolder> implements LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AutoShowBean item) {
            viewInterface.convert(helper, item);
        }
    }

    public TradeShowListDataProvider(QuickRecyclerViewInterface<AutoShowBean> iTradeShow) {
        viewInterface = iTradeShow;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Null until bindQuickRecyclerView has created the adapter.
     */
    public List<AutoShowBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    /**
     * Does nothing before binding; the empty-view status follows whether the new list has rows.
     */
    public void setData(List<AutoShowBean> value) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(value);
            if (value == null || value.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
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
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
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
     * Cancels a pending request so its callbacks no longer run.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(TradeShowListDataProvider.RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Needs bindQuickRecyclerView first, since listAdapter is only created there.
     */
    public void addData(int position, AutoShowBean data) {
        listAdapter.addData(position, data);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        // Refresh always restarts at firstPageIndex; load-more uses pageNum. With firstPageIndex
        // 1: refresh asks for page 1 and sets pageNum to 2, load-more then asks for 2 and sets 3.
        final int requestPageNum = (requestType == RequestType.REQUEST_TYPE_REFRESH) ? firstPageIndex : pageNum;
        // The page size of 10 must match the below-10 check in onRequestSuccess that ends
        // load-more. The request runs on an io thread and delivers on the main thread, where views
        // can be touched.
        subscription = MyRetrofit.getWebApi().loadAutoShow("loadAutoShow", requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<AutoShowBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<AutoShowBean>> httpResult) {
                        // Skips results when no view has been bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<AutoShowBean> listBean = httpResult.getData();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String message) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // With rows already shown, the error goes to a toast so the list stays
                        // visible; with none, it goes into the empty view as status 2.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(message);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(message);
                        }
                        // Marks only a failed load-more; pageNum is left unchanged, so the next
                        // load-more asks for the same page.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<AutoShowBean> listBean) {
        // A null list leaves pageNum alone; on refresh it still clears the rows, on load-more the
        // existing rows stay.
        if (listBean != null) {
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Advances from the page actually requested, captured in requestData.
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
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A page shorter than the requested 10, or none at all, is taken as the last one, e.g.
            // 7 rows stops further load-more.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Same choice requestData makes, for callers that need the page a request would use.
     */
    public int getRequestPageNum(RequestType requestType) {
        return (requestType == RequestType.REQUEST_TYPE_REFRESH) ? firstPageIndex : pageNum;
    }

    /**
     * Hook for subclasses to adjust a non-null page before it reaches the adapter; does nothing
     * here.
     */
    protected void onPreSetData(List<AutoShowBean> listBean) {

    }

}
