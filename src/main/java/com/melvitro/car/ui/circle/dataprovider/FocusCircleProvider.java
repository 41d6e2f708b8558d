/*
 * Feeds a QuickRecyclerView with the current user's followed-thread list, fetched page by page.
 * bindQuickRecyclerView must run first: it stores the view, registers this provider with it and
 * builds the CircleListItemAdapter, and the other methods except the setters use that adapter or
 * view. Pull-to-refresh and load-more both go through requestData, which asks for 10 items at a
 * time and is guarded by the loading flag. It hands results to onRequestSuccess, which converts
 * and merges them and updates the empty view, load-more state and refresh spinner, while clicks
 * and error toasts go back through QuickRecyclerViewInterface.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.adapter.CircleListItemAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FocusCircleProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Created only in initAdapterView, so it is null until bindQuickRecyclerView has run; the null
     * checks in getData, setData and getDataSize cover that window.
     */
    public CircleListItemAdapter listAdapter;
    protected QuickRecyclerViewInterface viewInterface;
    /**
     * Next page to ask for on load-more; after each non-null result it is set to the requested
     * page plus one, so a refresh of page 1 leaves it at 2.
     */
    protected int pageNum;
    protected QuickRecyclerView quickRecyclerView;
    /**
     * True while a request is in flight; requestData drops any call made meanwhile, and both the
     * success and error paths clear it.
     */
    protected boolean loading;
    protected Subscription subscription;
    /**
     * Page number a refresh starts from; it stays 0 unless setFirstPageIndex is called before the
     * first request.
     */
    private int firstPageIndex;

    public FocusCircleProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CircleItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the rows outright and sets the empty view to status 1 for a null or empty list, 0
     * otherwise; does nothing before binding.
     */
    public void setData(List<CircleItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewData(data);
            if (data == null || data.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        } else {
            return 0;
        }
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new CircleListItemAdapter(true);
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
        // Seeds the load-more end state from the view's own loadMoreEnd() before any data arrives.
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
     * Unsubscribing the latest request keeps its callbacks from reaching views that are being torn
     * down.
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
     * Inserts one row at position; needs the adapter, so it only works after binding.
     */
    public void addData(int position, CircleItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }


    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Refresh always asks for firstPageIndex and load-more for pageNum, so a refresh restarts
     * paging even after several pages were loaded; the user id is read from the bound view's
     * context.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;

        String currentUserId=CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        subscription = MyRetrofit.getWebApi().loadFollowThreadList("loadFollowThreadList",currentUserId,requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // getData() is read without a null check, so the result body is expected
                        // to be present.
                        List<ThreadInfoBean> listBean = httpResult.getData().getThreads();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // With rows already on screen the error only toasts so they stay visible;
                        // with none, the empty view shows status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        // Only load-more needs loadMoreFail; a failed refresh just stops the
                        // spinner below.
                        if (requestType == RequestType.REQUEST_TYPE_MORE) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * A null list on refresh clears the adapter, while on load-more it leaves the rows and pageNum
     * unchanged. A page of fewer than 10 items (the size sent in requestData) ends load-more:
     * pages of 10 and then 4 items leave 14 rows and call loadMoreEnd(true). The status 1 check
     * runs after merging, so an empty but non-null refresh result overrides the 0 set just above.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {

            ArrayList<CircleItemEntity> entities = getEntities(listBean);

            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(entities);
            } else {
                listAdapter.addData(entities);
            }
            // Counts from the page actually requested, not the old pageNum, so a refresh from
            // firstPageIndex resets the sequence.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewData(null);
        }

        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Picks each thread's item type from its details list: two or more entries give 2, exactly one
     * whose type is "video" gives 3, and anything else, including a null or empty list or a single
     * non-video entry, gives 1. Input order is kept.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> list = new ArrayList<>();
        for (ThreadInfoBean bean : listBean) {
            int itemType;
            List<DetailsListBean> detailsList = bean.getDetailsList();
            if (detailsList != null && detailsList.size() >= 2) {
                itemType = 2;
            } else if (detailsList != null && detailsList.size() == 1 && detailsList.get(0).getType().equals("video")) {
                itemType = 3;
            } else {
                itemType = 1;
            }
            list.add(new CircleItemEntity(itemType, bean));
        }
        return list;
    }

    /**
     * Makes the same page choice as requestData, for callers that need it.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * Host callbacks: item clicks are forwarded unchanged, and showToast gets error messages only
     * when rows are already shown.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String errorText);
    }
}
