/*
 * Pages through the news of one car series into a QuickRecyclerView through a NewsAdapter with
 * load-more, 10 items per request. After setSeriesId and bindQuickRecyclerView, pull refresh asks
 * for firstPageIndex and the adapter's load-more asks for pageNum. Both go through requestData,
 * where a loading flag allows only one request at a time. Each successful page is mapped to
 * NewsItemEntity by display mode, then replaces or extends the list and advances pageNum.
 * Load-more ends when fewer than 10 items arrive, and the whole list is then reported to the host
 * through onDataFinish. onDestroy cancels a pending request.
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
 * 车系详情界面：资讯
 */
public class SeriesDetailNewsProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {


    /**
     * Receives item clicks, error toasts for a non-empty list, and the full list after each
     * successful page.
     */
    protected QuickRecyclerViewInterface viewInterface;

    /**
     * Stays null until bindQuickRecyclerView runs.
     */
    public NewsAdapter listAdapter;

    protected QuickRecyclerView quickRecyclerView;

    /**
     * Set by requestData and cleared in both callbacks; while it is true, further refresh and
     * load-more calls are dropped.
     */
    protected boolean loading;
    /**
     * The page requested on refresh; defaults to 1.
     */
    private int firstPageIndex = 1;
    /**
     * The next page for load-more. It stays 0 until a success sets it to the requested page plus
     * one, so a refresh of page 1 makes it 2.
     */
    protected int pageNum;
    /**
     * Holds the latest request so onDestroy can cancel it.
     */
    protected Subscription subscription;

    /**
     * Sent with every request, so it must be set before the first refresh.
     */
    private String seriesId;

    public SeriesDetailNewsProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }


    /**
     * Takes effect on the next refresh only.
     */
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
     * Only replaces the adapter contents; this provider registers no empty view.
     */
    public void setData(List<NewsItemEntity> list) {
        if (listAdapter != null) {
            listAdapter.setNewData(list);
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
     * The header is attached only when one exists, and isHeaderAndEmpty then decides whether it
     * stays shown with an empty list. Registering this class as the load-more listener is what
     * routes scrolling to onLoadMore.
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
     * Cancels a request still in flight so its callbacks do not update views after the host is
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
     * The loading guard drops overlapping calls, so a load-more fired during a refresh is ignored.
     * The page number is captured here and passed to the callbacks. The page size 10 must match
     * the size check in onRequestSuccess.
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

                        // The news list may be null; onRequestSuccess handles that case.
                        List<NewsBean> listBean = result.getData().getNews();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) return;

                        // The toast appears only when items are already shown; an empty list gets
                        // no message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        }
                        // Clearing loading lets the user retry. loadMoreFail runs only for a
                        // load-more with the module enabled, and any refresh spinner is stopped.
                        loading = false;
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore())
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
    }


    /**
     * Example: page 3 returning 10 items is appended, sets pageNum to 4 and completes load-more.
     * If it returns 7 items, load-more is also ended. A null list clears the adapter on refresh,
     * and on load-more it leaves both the list and pageNum unchanged. In both null cases load-more
     * is ended.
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

        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }
        //不满一页，不再加载更多,加载完毕
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        // Cleared only after the adapter is updated, so a new request cannot start against stale
        // contents.
        loading = false;

        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);

        // Passes the whole adapter list, not just the new page.
        viewInterface.onDataFinish(listAdapter.getData());
    }

    /**
     * Display mode 2 becomes type 2, mode 3 becomes type 3, and any other mode becomes type 1;
     * order is kept.
     */
    private ArrayList<NewsItemEntity> getEntities(List<NewsBean> listNews) {
        ArrayList<NewsItemEntity> dataList = new ArrayList<>();
        for (NewsBean newsBean : listNews) {
            int type = 1;
            if (newsBean.getDisplayMode() == 2) {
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
     * The host implements this to receive clicks, messages and the list after each page.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String message);

        void onDataFinish(List<NewsItemEntity> listData);
    }


}
