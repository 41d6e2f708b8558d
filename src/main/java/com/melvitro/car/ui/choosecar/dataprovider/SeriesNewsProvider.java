/*
 * Pages through the news of one car series into a QuickRecyclerView through a NewsAdapter, 10
 * items per request, and drives the view's empty view as it goes. After setSeriesId and
 * bindQuickRecyclerView, pull refresh asks for firstPageIndex and the adapter's load-more asks for
 * pageNum. Both go through requestData, which a loading flag limits to one request at a time. A
 * success replaces or extends the list, advances pageNum, sets the empty-view status and ends
 * load-more when a page is short. A failure shows a toast when items exist and otherwise puts the
 * error into the empty view. onDestroy cancels a pending request.
 */
package com.melvitro.car.ui.choosecar.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.NewsBean;
import com.melvitro.car.bean.NewsResultBean;
import com.melvitro.car.bean.entity.NewsItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.ui.home.adapter.NewsAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车系
 */
public class SeriesNewsProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {


    /**
     * Receives item clicks and error toasts when the list already has items.
     */
    protected QuickRecyclerViewInterface viewInterface;

    /**
     * Stays null until bindQuickRecyclerView runs.
     */
    public NewsAdapter listAdapter;

    protected QuickRecyclerView quickRecyclerView;

    /**
     * Set by requestData and cleared in both callbacks; while it is true, refresh and load-more
     * calls are dropped.
     */
    protected boolean loading;
    /**
     * The page requested on refresh; defaults to 1.
     */
    private int firstPageIndex = 1;
    /**
     * The next page for load-more. It stays 0 until the first success, and a refresh of page 1
     * then makes it 2.
     */
    protected int pageNum;
    /**
     * Holds the latest request so onDestroy can cancel it.
     */
    protected Subscription subscription;
    /**
     * Sent with each request; set it before the first refresh.
     */
    private String seriesId;

    public SeriesNewsProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }


    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public NewsAdapter getListAdapter() {
        return listAdapter;
    }


    public List<NewsItemEntity> getData() {
        if (listAdapter != null)
            return listAdapter.getData();
        else return null;
    }

    /**
     * Sets empty-view status 1 for a null or empty list and 0 otherwise; the view is bound
     * whenever the adapter exists.
     */
    public void setData(List<NewsItemEntity> list) {
        if (listAdapter != null) {
            listAdapter.setNewData(list);
            if (list == null || list.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        if (listAdapter != null)
            return listAdapter.getData().size();
        else return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Registers the view's empty view with the adapter, so an empty list shows it. The header and
     * footer are attached only if present, and this class becomes the load-more listener.
     */
    private void initAdapterView() {
        listAdapter = new NewsAdapter(true);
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
        //设置数据全部加载完毕后是否显示底部View
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        //加载更多
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Passes item clicks through to the host unchanged.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Cancels a request still in flight so its callbacks do not touch views after the host is
     * gone.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }


    /**
     * A refresh restarts from firstPageIndex and replaces the list on success.
     */
    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, NewsItemEntity entity) {
        listAdapter.addData(position, entity);
    }

    /**
     * Called by the adapter's load-more module; asks for pageNum and appends the result.
     */
    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Overlapping calls are dropped by the loading guard. The page is chosen here and captured for
     * the callbacks, and the fixed size 10 matches the short-page check in onRequestSuccess.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) return;
        loading = true;

        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        double lon = 0;
        double lat = 0;
        if (LocationHelper.location != null) {
            lon = LocationHelper.location.getLongitude();
            lat = LocationHelper.location.getLatitude();
        }
        subscription = MyRetrofit
                .getWebApi()
                .loadAllNewsBySeries("loadAllNewsBySeries",
                        requestPageNum, 10, seriesId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<NewsResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<NewsResultBean> result) {
                        // Returns early when no view is bound.
                        if (quickRecyclerView == null) return;

                        List<NewsBean> listBean = result.getData().getNews();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) return;

                        // With items shown, the error becomes a toast and a failed load-more is
                        // marked so it can be retried. With no items, the empty view switches to
                        // status 2 and shows the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                            if (requestType == RequestType.REQUEST_TYPE_MORE)
                                listAdapter.getLoadMoreModule().loadMoreFail();
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        // Clearing loading allows a retry, and any refresh spinner is stopped.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
    }


    /**
     * Order matters here: a non-null page first sets status 0, and the later size check overrides
     * it to 1 when the adapter is still empty. For example, a refresh returning an empty list sets
     * 0 and then 1. A load-more returning 4 items with 20 already shown appends them, sets status
     * 0, advances pageNum and ends load-more.
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<NewsBean> listBean) {
        if (listBean != null) {
            ArrayList<NewsItemEntity> dataList = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) listAdapter.setNewData(dataList);
            else listAdapter.addData(dataList);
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
        // This runs for both branches, so a null page on refresh also ends at status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        //不满一页，不再加载更多,加载完毕
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        // Cleared after every view update, so no new request sees half-updated state.
        loading = false;

        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }

    /**
     * Items with display mode 2 or the video flag become type 2, mode 3 becomes type 3, and
     * everything else becomes type 1; the video check wins over mode 3.
     */
    private ArrayList<NewsItemEntity> getEntities(List<NewsBean> listNews) {
        ArrayList<NewsItemEntity> dataList = new ArrayList<>();
        for (NewsBean newsBean : listNews) {
            int type = 1;
            if (newsBean.getDisplayMode() == 2 || newsBean.isIsVideo()) {
                type = 2;
            } else if (newsBean.getDisplayMode() == 3) {
                type = 3;
            }
            dataList.add(new NewsItemEntity(type, newsBean));
        }
        return dataList;

    }

    /**
     * Applies the same page choice as requestData without sending anything.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * The host implements this to receive clicks and messages.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String message);
    }


}
