/*
 * Feeds a QuickRecyclerView with used-car listings, fetched page by page from the web API and
 * filtered by the conditions passed to setSelectCondition. bindQuickRecyclerView must run first.
 * It registers this object as the view's data provider and builds the adapter with its header,
 * footer, empty view and load-more hook, so pull-to-refresh and scrolling to the end both lead
 * into requestData. A response goes through onRequestSuccess, which replaces or appends rows,
 * advances pageNum, sets the empty-view and load-more states and hands the whole list to the host
 * through QuickRecyclerViewInterface. The loading flag lets only one request run at a time, and
 * onDestroy cancels the pending subscription.
 */
package com.melvitro.car.ui.secondhand;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.bean.UsedCarConditionBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.secondhand.adapter.SelectUsedCarListAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectSecondCarListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;
    protected QuickRecyclerViewInterface viewInterface;

    /**
     * Filter values sent with every request. setSelectCondition resets all of them and then fills
     * only those whose condition type was checked, so the unset ones go to the API as null.
     */
    String price;
    String year;
    String mileage;
    String brand;
    String level;

    /**
     * Page to ask for on the next load-more; it is set to one past the last page that came back
     * with a non-null list.
     */
    protected int pageNum;

    /**
     * Page number used by a refresh; it stays 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;

    public SelectSecondCarListDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    /**
     * Returns null until bindQuickRecyclerView has created the adapter.
     */
    public SelectUsedCarListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null rather than an empty list when the view is not yet bound.
     */
    public List<UsedCarBean> getData(){
        if (listAdapter != null){
           return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the rows without any request; before binding it does nothing.
     */
    public void setData(List<UsedCarBean> data){
        if (listAdapter != null){
            listAdapter.setNewData(data);
            // empty view status: 0 = has content, 1 = no content
            if (data != null && data.size() != 0){
                quickRecyclerView.getEmptyView().setStatus(0);
            }
            else {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
    }

    /**
     * Reports 0 before binding, so it cannot tell "not bound" from "bound but empty".
     */
    public int getDataSize(){
        if (listAdapter != null){
            return listAdapter.getData().size();
        }
        return 0;
    }

    /**
     * Callbacks to the host screen: a toast for errors while rows are already shown, the full list
     * after each successful load, and row taps forwarded from the adapter.
     */
    public interface QuickRecyclerViewInterface {
        void showToast(String message);
        void onGetDataFinish(List<UsedCarBean> data);
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * REFRESH asks for firstPageIndex and replaces the rows; MORE asks for pageNum and appends.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH, REQUEST_TYPE_MORE;
    }

    /**
     * Set when requestData starts and cleared by onRequestSuccess or onError; while it is set,
     * further requests are dropped.
     */
    protected boolean loading;

    /**
     * Holds only the latest request, so onDestroy can cancel it.
     */
    protected Subscription subscription;

    public SelectUsedCarListAdapter listAdapter;

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        // Registering as the data provider lets the view call onPullRefresh on this object.
        quickRecyclerView.setDataProvider(this);
        // The adapter is created only here, so every method that uses listAdapter needs this call
        // to have happened first.
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new SelectUsedCarListAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null){
            listAdapter.setHeaderView(headerView);
            // Whether the header stays visible next to the empty view is taken from the view's own
            // setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null){
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // The starting load-more end state comes from the view; onRequestSuccess ends load-more
        // again later when a page comes back short.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        // Reaching the end of the list calls onLoadMore, which asks for the next page.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Cancels an in-flight request so its callbacks no longer update the list; the loading flag is
     * left as it was.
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
     * Inserts a single row at the given position without going to the server.
     */
    public void addData(int position, UsedCarBean dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Clears every filter, then maps each checked condition by type: 0 adds to the brand list, 1
     * price, 2 year, 3 mileage, 4 level. For types 1 to 4 a later entry overwrites an earlier one,
     * and other types are ignored. It only stores the values; the next requestData sends them.
     */
    public void setSelectCondition(List<UsedCarConditionBean.ConditionBean> checkedConditions) {
        price = null;
        year = null;
        mileage = null;
        brand = null;
        level = null;
        StringBuilder brandBuilder = new StringBuilder();
        for (UsedCarConditionBean.ConditionBean bean : checkedConditions) {
            switch (bean.getType()){
                case 0:
                    brandBuilder.append(bean.getValue());
                    brandBuilder.append(",");
                    break;
                case 4:
                    level = bean.getValue();
                    break;
                case 3:
                    mileage = bean.getValue();
                    break;
                case 2:
                    year = bean.getValue();
                    break;
                case 1:
                    price = bean.getValue();
                    break;
                default:
                    break;
            }
        }
        // Example: checked brands a and b build "a,b," and the trailing comma is cut, giving
        // "a,b". With no brand checked, brand is left as an empty string rather than null.
        brand = brandBuilder.toString();
        if (!TextUtils.isEmpty(brand)){
            brand = brand.substring(0,brand.length()-1);
        }
    }

    protected void requestData(final RequestType requestType) {
        // A call made while a request is in flight is dropped, not queued, so a refresh during a
        // load-more does nothing.
        if (loading) {
            return;
        }

        loading = true;

        // Kept in a final local so onRequestSuccess can set pageNum to one past the page actually
        // asked for. Example: with firstPageIndex 1, a refresh asks for page 1, success sets
        // pageNum to 2, and the next load-more asks for page 2.
        final int requestPageNum = (requestType == RequestType.REQUEST_TYPE_REFRESH) ? firstPageIndex : pageNum;

        // The page size is fixed at 10, which matches the short-page test in onRequestSuccess. The
        // call runs on the io scheduler and delivers its results on the main thread.
        subscription = MyRetrofit.getWebApi().loadUsedcarListByCondition("loadUsedcarListByCondition",requestPageNum, 10, price, year, mileage, brand, "0", level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<UsedCarBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<UsedCarBean>> httpResult) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<UsedCarBean> data = httpResult.getData();
                        onRequestSuccess(requestType, requestPageNum, data);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // If rows are already on screen they stay, and the error only goes to a
                        // toast. With an empty list, the empty view switches to its failed state
                        // and shows the message instead.
                        if (listAdapter.getData().size() > 0){
                            viewInterface.showToast(msg);
                        }
                        else if (quickRecyclerView.getEmptyView() != null) {
                            // empty view status 2 = load failed
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        // A failed load-more marks the footer as failed and leaves pageNum
                        // untouched, so the next load-more asks for the same page again.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // Cleared on failure as well, or every later request would be blocked.
                        loading = false;
                        if (quickRecyclerView != null) {
                            if (quickRecyclerView.getSwipeRefreshLayout() != null) {
                                quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<UsedCarBean> listBean) {
        // A null list leaves pageNum unchanged. On refresh it clears the rows, and on load-more it
        // keeps them.
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Any non-null list advances the page, even an empty one. Example: requestPageNum 3
            // gives pageNum 4.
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
        // Overrides the content status set above whenever the adapter ended up empty, for example
        // after a refresh that returned an empty list.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A page with fewer than 10 rows, or no list at all, is treated as the last page.
            // Example: 7 rows end load-more, while exactly 10 rows leave it on, so one more
            // request fires at the end.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }

        loading = false;
        if (quickRecyclerView != null) {
            if (quickRecyclerView.getSwipeRefreshLayout() != null) {
                quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
            }
        }
        // The host receives the adapter's whole list, not just the page that just arrived.
        viewInterface.onGetDataFinish(listAdapter.getData());
    }

    /**
     * Gives the same page choice requestData would make, without starting a request.
     */
    public int getRequestPageNum(RequestType requestType) {
        return (requestType == RequestType.REQUEST_TYPE_REFRESH) ? firstPageIndex : pageNum;
    }
}
