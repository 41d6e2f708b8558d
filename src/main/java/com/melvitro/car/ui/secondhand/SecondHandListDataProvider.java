/*
 * Loads the recommended used-car list, ten items per page, into a UsedCarListAdapter that it
 * creates on a QuickGridView, handling both pull refresh and load-more. A refresh requests
 * firstPageIndex and replaces the list; load-more requests pageNum and appends. Each success sets
 * pageNum one past the page just loaded. The loading flag lets one list request run at a time and
 * is cleared on success or error, which also stops the swipe refresh spinner.
 * bindQuickRecyclerView must be called before any request, because the result handlers use the
 * adapter it builds.
 */
package com.melvitro.car.ui.secondhand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.components.quickrecyclerview.QuickGridView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.secondhand.adapter.UsedCarListAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecondHandListDataProvider implements QuickGridView.DataProvider, OnLoadMoreListener {
    protected QuickGridView quickRecyclerView;
    protected QuickRecyclerViewInterface viewInterface;
    public UsedCarListAdapter listAdapter;
    /**
     * The page number a refresh requests; it stays 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;
    /**
     * The next page for load-more, set to the last successfully loaded page plus one.
     */
    protected int pageNum;
    /**
     * True while a list request is in flight; requestData returns at once while it is set.
     */
    protected boolean loading;
    /**
     * The latest list request, kept so onDestroy can cancel it.
     */
    protected Subscription subscription;

    public SecondHandListDataProvider(QuickRecyclerViewInterface quickRecyclerViewInterface) {
        viewInterface = quickRecyclerViewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public UsedCarListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Null until bindQuickRecyclerView has created the adapter.
     */
    public List<UsedCarBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    public void setData(List<UsedCarBean> data) {
        if (listAdapter != null) {
            listAdapter.setNewData(data);
            // Status 1 is the same one onRequestSuccess sets for an empty list; status 0 is for a
            // list with items.
            if (data == null || data.size() == 0) {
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
    public void bindQuickRecyclerView(QuickGridView quickRecyclerView) {
        // The grid gets this provider first; initAdapterView then reads the grid's header, footer
        // and empty views, so those must already be set on it.
        this.quickRecyclerView = quickRecyclerView;
        this.quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new UsedCarListAdapter();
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
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Item clicks are passed to the host unchanged, and the host decides what to open.
                viewInterface.onItemClick(mAdapter,view,position);
            }
        });
    }

    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        // The list request goes first; the host callback runs even when requestData returned early
        // because a request was already in flight.
        requestData(RequestType.REQUEST_TYPE_REFRESH);
        viewInterface.onPullRefresh();
    }

    public void addData(int index, UsedCarBean positionsBean) {
        listAdapter.addData(index, positionsBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        // A refresh or load-more that arrives during a request is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        // For example, with firstPageIndex 1, a refresh asks for page 1 and sets pageNum to 2;
        // later load-more calls then ask for pages 2 and 3 in turn.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        subscription = MyRetrofit.getWebApi().loadRecommendUsedcar("loadRecommendUsedcar", requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<UsedCarBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<UsedCarBean>> httpResult) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<UsedCarBean> listBean=httpResult.getData();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // If items are already shown, the error goes to a toast and a failing
                        // load-more is marked as failed; if there are none, the empty view shows
                        // status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            //数据请求失败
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
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    protected void onRequestSuccess(RequestType requestType, int pageNum, List<UsedCarBean> listBean) {
        // A null list leaves pageNum unchanged. On refresh it clears the adapter; on load-more the
        // existing items stay.
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Uses the page number the request was made with, not the current field value.
            this.pageNum = pageNum + 1;

            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }
        if (quickRecyclerView.getEmptyView() != null) {
            // Checked after either branch, so an empty or cleared list always shows empty status
            // 1.
            if (listAdapter.getData().size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
        //结束加载
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A page shorter than the requested size of 10 is taken as the last one: for example,
            // 7 items ends load-more, while 10 items allows another request.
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
     * Chooses the same page as requestData, without sending a request or changing any state.
     */
    public int getRequestPageNum(RequestType requestType) {
        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        return requestPageNum;
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onPullRefresh();

        void showToast(String msg);
    }
}
