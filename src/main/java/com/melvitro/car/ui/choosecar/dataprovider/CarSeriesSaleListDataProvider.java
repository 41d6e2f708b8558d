/*
 * Loads one brand's car series from the web API and pages them into a QuickRecyclerView through an
 * inner BaseQuickAdapter subclass. A pull refresh or a load-more event calls requestData, which
 * sends brandId with the literal 0, runs the call on an IO thread and handles the response on the
 * main thread. Successful results replace or extend the adapter's data and advance pageNum. Errors
 * show a toast when rows exist, or the empty view's error state when there are none. The loading
 * flag keeps overlapping requests out, and onDestroy cancels the one still pending.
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

public class CarSeriesSaleListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * The page a refresh counts from; it must be changed before the first request for the change
     * to have any effect.
     */
    private int firstPageIndex = 1;
    /**
     * The page that the next load-more records. It starts at 0 and after each success is set to
     * one past the page just loaded.
     */
    protected int pageNum = 0;
    protected QuickRecyclerViewInterface<SeriesBean> viewInterface;
    public BaseListAdapter listAdapter;
    /**
     * Kept so that onDestroy can unsubscribe from the latest request.
     */
    protected Subscription subscription;
    /**
     * Guards requestData: it is true while a request is outstanding and reset by either handler.
     */
    protected boolean loading;
    protected QuickRecyclerView quickRecyclerView;
    private String brandId;

    public CarSeriesSaleListDataProvider(QuickRecyclerViewInterface<SeriesBean> viewInterface) {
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
        // Requires binding first, since the empty view is read without a null check. A null or
        // empty list gives status 1, and anything else gives status 0.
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


    /**
     * setDataProvider runs before initAdapterView, and initAdapterView needs quickRecyclerView to
     * be stored already.
     */
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        // The interface supplies both the row layout id and the convert logic that fills each row.
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // The header is kept next to the empty view only when the view's flag asks for it.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // The load-more listener is set only when the interface enables load-more; before that,
        // loadMoreEnd receives the view's own setting.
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
        // Cancelling here keeps late responses from updating a view that is being torn down.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }


    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }


    /*
     * 指定位置增添数据
     */
    public void addData(int position, SeriesBean dataBean) {
        // Inserts one series at a data index; this works only after bindQuickRecyclerView has
        // created the adapter.
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }


    protected void requestData(final RequestType requestType) {
        if (loading) return;
        loading = true;
        // Fixed before the asynchronous call so that the callback records the page chosen now,
        // even if pageNum changes in the meantime. The request itself carries brandId and the
        // literal 0; the page number is not sent.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ?
                firstPageIndex : pageNum;
        subscription = MyRetrofit.getWebApi().loadSeriesByBrandId("loadSeriesByBrandId", brandId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new MyGsonHttpObserver<GsonHttpResult<List<SeriesBean>>>() {
                            @Override
                            protected void onSuccess(GsonHttpResult<List<SeriesBean>> httpResult) {
                                // An unbound provider ignores the response.
                                if (quickRecyclerView == null) return;
                                List<SeriesBean> listBean = httpResult.getData();
                                onRequestSuccess(requestType, requestPageNum, listBean);
                            }

                            @Override
                            protected void onError(String msg) {
                                if (quickRecyclerView == null) return;
                                // If rows are already showing, the error is reported as a toast.
                                // Otherwise the empty view is set to status 2 together with the
                                // message.
                                if (listAdapter.getData().size() > 0) {
                                    viewInterface.showToast(msg);
                                } else if (quickRecyclerView.getEmptyView() != null) {
                                    quickRecyclerView.getEmptyView().setStatus(2);
                                    quickRecyclerView.getEmptyView().setErrorText(msg);
                                }
                                // The load-more footer is marked as failed only for load-more
                                // requests, and only while load-more is enabled.
                                if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore())
                                    listAdapter.getLoadMoreModule().loadMoreFail();
                                // Both the flag and the swipe spinner must be reset here, or every
                                // later refresh and load-more would be ignored.
                                loading = false;
                                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                            }
                        });
    }

    /**
     * Non-null results replace the data on refresh and are appended on load-more. Example: a
     * refresh from page 1 returns 12 items and pageNum becomes 2; a load-more then returns 3
     * items, which are appended, and pageNum becomes 3. A null result on refresh empties the list.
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
        // This runs after either branch, so an empty outcome always ends on status 1, even after
        // the status 0 set above.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0)
            quickRecyclerView.getEmptyView().setStatus(1);
        // Fewer than 10 items, or a null page, ends load-more. In the example above the 12-item
        // page keeps it open and the 3-item page closes it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10))
            listAdapter.getLoadMoreModule().loadMoreEnd(true);

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }

    /**
     * A hook for subclasses that is called before a non-null result reaches the adapter; it is
     * empty here.
     */
    protected void onPreSetData(List<SeriesBean> listBean) {

    }


    /**
     * Returns the page a request of this type would record: firstPageIndex for a refresh,
     * otherwise pageNum.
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
     * An inner class, so convert can use viewInterface. The LoadMoreModule interface is what gives
     * the adapter its getLoadMoreModule() support.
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
