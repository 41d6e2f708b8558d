/*
 * Fills a QuickRecyclerView with RecommendMediaBean rows fetched ten at a time from the web API's
 * loadMediaList call. bindQuickRecyclerView has to run first, because it builds the
 * AllMediaAdapter and stores the view that every later call reads. Pull-to-refresh and load-more
 * both go through requestData, which uses the loading flag to allow one request at a time and
 * picks the page number. On the main thread, onRequestSuccess or the observer's onError then
 * updates the adapter, the empty-view status, the load-more state and pageNum, and finally clears
 * loading and stops the refresh spinner. onDestroy cancels the latest pending request.
 */
package com.melvitro.car.ui.home.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.RecommendMediaBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.home.adapter.AllMediaAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllMediaDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Holds only the most recent request, since each requestData call overwrites it, so onDestroy
     * can unsubscribe from it.
     */
    protected Subscription subscription;
    protected QuickRecyclerViewInterface viewInterface;
    /**
     * Set true at the start of requestData and cleared once success or error handling finishes;
     * any refresh or load-more that arrives in between is dropped.
     */
    protected boolean loading;
    protected QuickRecyclerView quickRecyclerView;

    /**
     * Page asked for on refresh; with the default of 1, a successful refresh leaves pageNum at 2.
     */
    private int firstPageIndex = 1;
    public AllMediaAdapter listAdapter;

    public AllMediaDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    /**
     * Next page for load-more, written only on a non-null success, so a failed request leaves it
     * unchanged and a retry asks for the same page.
     */
    protected int pageNum = 1;

    public AllMediaAdapter getListAdapter() {
        return listAdapter;
    }

    public List<RecommendMediaBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the whole list and sets empty-view status 1 when the list is null or empty, 0
     * otherwise; before binding there is no adapter and nothing happens.
     */
    public void setData(List<RecommendMediaBean> dataBeans) {
        if (listAdapter != null) {
            listAdapter.setNewData(dataBeans);
            if (dataBeans == null || dataBeans.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    /**
     * Returns 0 until bindQuickRecyclerView has created the adapter.
     */
    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }


    /**
     * Must be called before any request, because requestData reads the bound view's context and
     * the callbacks use the adapter created here.
     */
    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Copies the view's header, footer and empty view into a new adapter; the header-with-empty
     * flag is applied only when a header exists. The starting load-more end state comes from the
     * view, and this provider is registered as the load-more listener so that scrolling to the end
     * calls onLoadMore.
     */
    private void initAdapterView() {
        listAdapter = new AllMediaAdapter();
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }


    /**
     * Stops delivery of the pending response so that no callback touches the adapter after the
     * screen is gone.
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

    public void addData(int i, RecommendMediaBean bean) {
        listAdapter.addData(i, bean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }


    /**
     * Refresh asks for firstPageIndex and load-more asks for pageNum; for example, after a refresh
     * of page 1 and one load-more of page 2, the next load-more requests page 3.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        if (LocationHelper.location != null) {
            LocationHelper.location.getLongitude();
            LocationHelper.location.getLatitude();
        }
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // The page size of 10 sent here is the same threshold the success handler uses to decide
        // that no further pages exist; the network work runs on the io scheduler and the results
        // arrive on the main thread, where the adapter can be changed.
        subscription = MyRetrofit.getWebApi().loadMediaList("loadMediaList", requestPageNum, 10, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ArrayList<RecommendMediaBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ArrayList<RecommendMediaBean>> resultBean) {
                        // Skips handling when no view has been bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<RecommendMediaBean> listBean = resultBean.getData();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String code) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // A toast is used only when rows are already on screen; on an empty list
                        // the error text goes into the empty view with status 2. The load-more
                        // failure mark is applied only while load-more is enabled.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(code);
                            if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(code);
                            }
                        }
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Refresh replaces the rows and load-more appends them; a null list clears the rows on refresh
     * and leaves them as they are on load-more.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<RecommendMediaBean> listBean) {
        if (listBean != null) {
            ArrayList<RecommendMediaBean> dataList = (ArrayList<RecommendMediaBean>) listBean;
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(dataList);
            } else {
                listAdapter.addData(dataList);
            }
            pageNum = requestPageNum + 1;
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
        // Runs after the branch above, so a refresh that returns an empty list ends with status 1
        // even though status 0 was just set.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // Ends load-more on a short page: 10 rows leave it open, while 7 rows or a null list end
        // it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }


    /**
     * Makes the same page choice as requestData without starting a request.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * Host-screen callbacks for error messages and item taps.
     */
    public interface QuickRecyclerViewInterface {
        void showToast(String message);

        void onItemClick(BaseQuickAdapter ad, View view, int i);
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

}
