/*
 * Loads one brand's car series from the web API and pages them into a QuickRecyclerView through an
 * inner BaseQuickAdapter subclass. After setBrandId and bindQuickRecyclerView, a pull refresh or a
 * load-more event calls requestData, which runs the request on an IO thread and handles the result
 * on the main thread. On success the items are replaced or appended and pageNum moves forward. On
 * failure a toast is shown, or the empty view switches to its error state. The loading flag keeps
 * one request in flight at a time, and onDestroy cancels the pending subscription. The request's
 * last argument here is 1.
 */
package com.melvitro.car.ui.choosecar.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarSeriesNoSaleListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * The page a refresh counts from; setFirstPageIndex must be called before the first request
     * for the change to apply.
     */
    private int firstPageIndex = 1;
    /**
     * The page that the next load-more records. It stays 0 until a request succeeds, and then it
     * is set to one past the page just loaded.
     */
    protected int pageNum = 0;
    protected QuickRecyclerViewInterface<SeriesBean> viewInterface;
    public BaseListAdapter listAdapter;
    /**
     * Holds the latest request so that onDestroy can cancel it.
     */
    protected Subscription subscription;
    /**
     * Set when a request starts and cleared by its success or error handler; while it is set,
     * requestData ignores new calls.
     */
    protected boolean loading;
    protected QuickRecyclerView quickRecyclerView;
    private String brandId;

    public CarSeriesNoSaleListDataProvider(QuickRecyclerViewInterface<SeriesBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<SeriesBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    public void setData(List<SeriesBean> data) {
        if (listAdapter != null) {
            listAdapter.setNewData(data);
            if (data == null || data.size() == 0) quickRecyclerView.getEmptyView().setStatus(1);
            else quickRecyclerView.getEmptyView().setStatus(0);
        }
    }

    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }


    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        // Each row uses the layout id from the interface and is filled by the interface's convert
        // method.
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Whether the header stays visible while the empty view is shown is decided by the
            // view's own flag.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // Load-more is connected only when the interface enables it. loadMoreEnd is first called
        // with the view's own setting, and only then does this provider become the listener.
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
        // Unsubscribing stops the callbacks from touching the view after the screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }


    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }


    /*
     * 指定位置增添数据
     */
    public void addData(int position, SeriesBean dataBean) {
        // Inserts one series at a data index; the adapter must already exist from
        // bindQuickRecyclerView.
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }


    /**
     * The page number is captured now because pageNum may change before the callback runs. The
     * request itself sends brandId and the literal 1; the page number is used only to advance
     * pageNum afterwards. With the default firstPageIndex, a refresh records page 1 and a later
     * load-more records page 2.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) return;
        loading = true;
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ?
                firstPageIndex : pageNum;
        subscription = MyRetrofit.getWebApi().loadSeriesByBrandId("loadSeriesByBrandId", brandId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new MyGsonHttpObserver<GsonHttpResult<List<SeriesBean>>>() {
                            @Override
                            protected void onSuccess(GsonHttpResult<List<SeriesBean>> httpResult) {
                                // A missing view means the provider is not bound, so the result is
                                // dropped.
                                if (quickRecyclerView == null) return;
                                List<SeriesBean> listBean = httpResult.getData();
                                onRequestSuccess(requestType, requestPageNum, listBean);
                            }

                            @Override
                            protected void onError(String msg) {
                                if (quickRecyclerView == null) return;
                                // If rows are already showing, the message goes to a toast so the
                                // rows stay visible. Otherwise the empty view is set to status 2
                                // and shows the message.
                                if (listAdapter.getData().size() > 0) {
                                    viewInterface.showToast(msg);
                                } else if (quickRecyclerView.getEmptyView() != null) {
                                    quickRecyclerView.getEmptyView().setStatus(2);
                                    quickRecyclerView.getEmptyView().setErrorText(msg);
                                }
                                // Only a failed load-more marks the load-more footer as failed; a
                                // failed refresh does not touch it.
                                if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore())
                                    listAdapter.getLoadMoreModule().loadMoreFail();
                                // Clearing the flag lets the next refresh or load-more go through,
                                // and stopping the spinner ends a pull-to-refresh gesture.
                                loading = false;
                                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                            }
                        });
    }

    /**
     * A null list clears the adapter only on refresh; on load-more the existing rows stay.
     * Example: a refresh from page 1 returns 15 items, which become the whole list, and pageNum
     * becomes 2. A load-more then returns 4 items, which are appended, and pageNum becomes 3.
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<SeriesBean> listBean) {
        if (listBean != null) {
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore())
                listAdapter.getLoadMoreModule().loadMoreComplete();

            if (quickRecyclerView.getEmptyView() != null)
                quickRecyclerView.getEmptyView().setStatus(0);

        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewData(null);
        }
        // This check runs for every outcome, so a refresh that returns an empty list still ends on
        // status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0)
            quickRecyclerView.getEmptyView().setStatus(1);
        // A page of fewer than 10 items, or a null page, is treated as the last one. In the
        // example above the 15-item page keeps load-more open and the 4-item page ends it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10))
            listAdapter.getLoadMoreModule().loadMoreEnd(true);

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }

    /**
     * A hook that runs only for non-null results, before they reach the adapter; it does nothing
     * here.
     */
    protected void onPreSetData(List<SeriesBean> listBean) {

    }


    /**
     * Makes the same choice requestData makes: firstPageIndex for a refresh and pageNum for a
     * load-more.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ?
                firstPageIndex : pageNum;
    }


    public enum RequestType {
        REQUEST_TYPE_REFRESH, REQUEST_TYPE_MORE
    }

    public interface QuickRecyclerViewInterface<T> {
        boolean isEnableLoadMore();

        int getItemLayoutResId();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void convert(BaseViewHolder helper, T item);

        void showToast(String msg);
    }

    /**
     * An inner, non-static class, so convert can reach viewInterface. Implementing LoadMoreModule
     * is what makes getLoadMoreModule() available on this adapter.
     */
    class BaseListAdapter extends BaseQuickAdapter<SeriesBean, BaseViewHolder> implements LoadMoreModule {
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeriesBean item) {
            viewInterface.convert(helper, item);
        }
    }


}
