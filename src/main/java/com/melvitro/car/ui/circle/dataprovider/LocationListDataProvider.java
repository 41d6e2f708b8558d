/*
 * Feeds a QuickRecyclerView with nearby place search results. bindQuickRecyclerView builds the
 * adapter and registers this object as the view's data provider. After that, pull-to-refresh and
 * load-more both go through requestData, which sends the current LocationHelper coordinates to the
 * keyword search endpoint on the IO scheduler. The result is handled on the main thread, where
 * onRequestSuccess or the error handler updates the adapter, the empty view and the refresh
 * spinner. The loading flag lets one request run at a time, and the last response is kept in
 * locationBeans so searchData can filter it locally without a network call.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.LocationBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.LocationHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 列表数据提供器
 */
public class LocationListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * onRequestSuccess uses this to choose whether a result replaces the list (refresh) or is
     * appended to it (more).
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * Callbacks the hosting screen supplies: the row layout, whether load-more is on, row binding,
     * click handling, and how to report an error while rows are already shown.
     */
    public interface QuickRecyclerViewInterface<T> {
        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void convert(BaseViewHolder helper, T item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String s);
    }

    protected QuickRecyclerViewInterface<LocationBean> viewInterface;

    protected QuickRecyclerView quickRecyclerView;
    /**
     * True while a request is in flight; requestData returns at once while it is set, so a refresh
     * arriving during a load-more (or the reverse) is dropped, not queued.
     */
    protected boolean loading;
    /**
     * Holds only the latest request's subscription, for onDestroy to cancel.
     */
    protected Subscription subscription;
    public BaseListAdapter listAdapter;
    /**
     * Copy of the most recent successful response, cleared and refilled on each success including
     * load-more, so it does not accumulate appended pages; searchData filters this list.
     */
    private List<LocationBean> locationBeans = new ArrayList<>();

    /**
     * Row binding is delegated to viewInterface.convert; implementing LoadMoreModule is what makes
     * getLoadMoreModule available for the paging calls below.
     */
    class BaseListAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> implements
            LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocationBean item) {
            viewInterface.convert(helper, item);
        }
    }


    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<LocationBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    /**
     * Filters locationBeans by case-sensitive substring match on title or address; with kw "park",
     * an entry whose address contains "park" is kept even if its title does not. The matches
     * replace the adapter contents, and the empty view gets status 0 if anything matched, 1 if
     * nothing did. A null or empty kw instead reloads from the server. listAdapter and
     * quickRecyclerView are used unchecked, so the provider must be bound first.
     */
    public void searchData(String kw){
        if(!TextUtils.isEmpty(kw)){
            List<LocationBean> beans = new ArrayList<>();
            for(LocationBean locationBean : locationBeans){
                if(locationBean.getTitle().contains(kw) || locationBean.getAddress().contains(kw))
                    beans.add(locationBean);
            }
            listAdapter.setNewInstance(beans);
            if(beans.size()>0){
                if(quickRecyclerView.getEmptyView() != null)
                    quickRecyclerView.getEmptyView().setStatus(0);
            }
            else{
                if(quickRecyclerView.getEmptyView() != null)
                    quickRecyclerView.getEmptyView().setStatus(1);
            }
        }else
            onPullRefresh();
    }

    /**
     * Does nothing before binding; empty view status becomes 1 for null or empty data, otherwise
     * 0.
     */
    public void setData(List<LocationBean> data) {
        if(listAdapter != null) {
            listAdapter.setNewInstance(data);
            if(data == null || data.size() == 0)
                quickRecyclerView.getEmptyView().setStatus(1);
            else
                quickRecyclerView.getEmptyView().setStatus(0);
        }
    }

    public int getDataSize() {
        return listAdapter != null ? listAdapter.getData().size() : 0;
    }

    public LocationListDataProvider(QuickRecyclerViewInterface<LocationBean> viewInterface) {
        this.viewInterface = viewInterface;
    }


    /**
     * Must run before the list methods are used, because initAdapterView creates listAdapter here.
     */
    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        this.quickRecyclerView.setDataProvider(this);

        initAdapterView();
    }


    /**
     * Header and footer are attached only when the view supplies them; load-more is wired only
     * when the screen enables it, making this provider the onLoadMore receiver.
     */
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
     * Cancels a pending request so its callbacks do not update views after the screen is gone.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }


    @Override
    public void onPullRefresh() {
        // Refresh sends an empty keyword; keyword narrowing is done locally by searchData.
        requestData(RequestType.REQUEST_TYPE_REFRESH, "");
    }

    /**
     * index 需要添加的位置(从0开始)
     * dataBean 添加的数据
     */
    public void addData(int index, LocationBean dataBean) {
        listAdapter.addData(index, dataBean);
    }


    @Override
    public void onLoadMore() {
        requestData( RequestType.REQUEST_TYPE_MORE, "");
    }


    /**
     * The arguments 1 and 10 are fixed for both request types; the 10 equals the threshold in
     * onRequestSuccess that ends load-more.
     */
    public void requestData(final RequestType requestType, String kw) {
        if (loading)
            return;

        loading = true;

        // With no location, no request is sent: the flag is cleared, the spinner stopped and a
        // load-more marked failed.
        if(LocationHelper.location == null) {
            loading = false;
            if(quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
            if(requestType == RequestType.REQUEST_TYPE_MORE && listAdapter != null
                    && listAdapter.getLoadMoreModule().isEnableLoadMore())
                listAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }

        // Coordinates are sent as decimal strings built by string concatenation.
        String latitude =  "" + LocationHelper.location.getLatitude();
        String longitude =  "" + LocationHelper.location.getLongitude();
        subscription = MyRetrofit.getWebApi().getSearchResultByKeyWord("getSearchResultByKeyWord", 1, 10, latitude, longitude, kw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<LocationBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<LocationBean>> httpResult) {
                        if (quickRecyclerView == null)
                            return;
                        List<LocationBean> data = httpResult.getData();
                        // locationBeans is refilled before the adapter update so searchData
                        // filters the rows just received.
                        locationBeans.clear();
                        locationBeans.addAll(data);
                        onRequestSuccess(requestType, data);
                    }


                    @Override
                    protected void onError(String s) {
                        if (quickRecyclerView == null)
                            return;

                        // When rows are already shown, the error is only toasted so they stay
                        // visible; otherwise the empty view switches to status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(s);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(s);
                        }

                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        loading = false;
                        if(quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
    }


    /**
     * Refresh replaces the adapter contents and more appends; a null list clears the adapter only
     * on refresh. The empty check after that overrides the earlier status 0, so a refresh
     * returning an empty list ends at status 1.
     */
    protected void onRequestSuccess(final RequestType requestType, List<LocationBean> listBean) {
        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            if (listAdapter.getLoadMoreModule().isEnableLoadMore())
                listAdapter.getLoadMoreModule().loadMoreComplete();
            if (quickRecyclerView.getEmptyView() != null)
                quickRecyclerView.getEmptyView().setStatus(0);
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewInstance(null);
        }

        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0)
            quickRecyclerView.getEmptyView().setStatus(1);

        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A short page marks the end: with 7 rows, loadMoreEnd(true) is called; with exactly
            // 10, load-more stays active and the next scroll to the end calls onLoadMore again.
            if (listBean == null || listBean.size() < 10)
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }


        // Cleared after the adapter is updated, so a new request can start only once this result
        // is applied.
        loading = false;
        if(quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);

    }


}
