/*
 * Loads, page by page, the clubs the current user has not joined into a QuickRecyclerView, ten per
 * request. bindQuickRecyclerView must be called first: it registers this object as the view's data
 * provider and builds the adapter, whose rows and clicks are handed to the
 * QuickRecyclerViewInterface. Pull-to-refresh and load-more both go through requestData, which
 * uses the loading flag to allow one request at a time and asks for firstPageIndex or pageNum.
 * onRequestSuccess then replaces or appends rows, advances pageNum and sets the empty view and the
 * load-more end state. onDestroy unsubscribes the latest request.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.bean.LoadClubResultBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarClubProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    protected QuickRecyclerView quickRecyclerView;
    public BaseListAdapter listAdapter;
    protected QuickRecyclerViewInterface<ClubBean> viewInterface;
    /**
     * Page that the next load-more asks for; after each non-null result it becomes the requested
     * page plus one.
     */
    protected int pageNum;
    /**
     * Page that a refresh asks for; it is 0 unless setFirstPageIndex changes it.
     */
    private int firstPageIndex;
    /**
     * True from the start of a request until its success or error handler runs; while true, new
     * requests are dropped.
     */
    protected boolean loading;
    /**
     * Holds only the latest request, so onDestroy can cancel it.
     */
    protected Subscription subscription;
    protected OnGetDataListener onGetDataListener;

    public CarClubProvider(QuickRecyclerViewInterface<ClubBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null before bindQuickRecyclerView has created the adapter.
     */
    public List<ClubBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    /**
     * Replaces rows without a network call and leaves pageNum unchanged. It does nothing before
     * binding, because listAdapter is created there together with quickRecyclerView.
     */
    public void setData(List<ClubBean> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);
            // empty view status: 0 = content, 1 = empty, 2 = error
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
    public void bindQuickRecyclerView(QuickRecyclerView recyclerView) {
        this.quickRecyclerView = recyclerView;
        // The field must be set before initAdapterView, which reads the header, footer and empty
        // views from it.
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Lets the header show together with the empty view when the recycler view asks for
            // it.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footView = quickRecyclerView.getFooterView();
        if (footView != null) {
            listAdapter.setFooterView(footView);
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

    public void onDestroy() {
        // Unsubscribing stops the pending request's callbacks from running after the screen has
        // gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Inserts one club at index without changing pageNum.
     */
    public void addData(int index, ClubBean t) {
        listAdapter.addData(index, t);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        // A refresh or load-more that arrives while a request is pending is dropped, not queued.
        if (loading){
            return;
        }
        loading = true;
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Example: with firstPageIndex 1 and two pages already loaded, a refresh asks for page 1
        // and a load-more for page 3.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        // page size 10
        subscription = MyRetrofit.getWebApi()
                .loadUserNotJoinRVCircleClub("loadUserNotJoinRVCircleClub", currentUserId, requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LoadClubResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LoadClubResultBean> result) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        onPreGetHttpResult(result);
                        ArrayList<ClubBean> data = (ArrayList<ClubBean>) result.getData().getClubs();
                        onRequestSuccess(requestType, requestPageNum, data);
                        if (onGetDataListener != null) {
                            // The listener gets the same page number and list after the adapter
                            // has been updated.
                            onGetDataListener.onGetData(requestPageNum, data);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // If rows are already shown, the error is a toast and load-more is marked
                        // failed so it can be retried. With no rows, the empty view switches to
                        // its error status and shows the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(message);
                            if (requestType == RequestType.REQUEST_TYPE_MORE
                                    && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(message);
                        }
                        // This clears loading on the error path, as onRequestSuccess does on the
                        // success path; without it, no later request could start.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Hook for subclasses, called with the raw result before its clubs are read.
     */
    protected void onPreGetHttpResult(GsonHttpResult<LoadClubResultBean> result) {

    }

    /**
     * Hook for subclasses, called with a non-null page before it reaches the adapter.
     */
    protected void onPreSetData(ArrayList<ClubBean> data) {

    }

    protected void onRequestSuccess(RequestType requestType, int requestPageNum, ArrayList<ClubBean> data) {

        if (data != null) {
            onPreSetData(data);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(data);
            } else {
                listAdapter.addData(data);
            }
            // pageNum comes from the requested page rather than being incremented, so a refresh of
            // page 1 resets it to 2.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            // A null result clears the rows on refresh. On load-more it leaves both the rows and
            // pageNum as they were.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }
        // Runs after the content status is set above, so an empty list still ends in the empty
        // status.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // A page shorter than 10 marks the last page, for example 7 clubs. When the last page
        // holds exactly 10, the next request returns fewer and then ends load-more.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (data == null || data.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Uses the same rule as requestData to give the page a request of this type would ask for.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    public interface OnGetDataListener {
        void onGetData(int requestPageNum, ArrayList<ClubBean> data);
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * The class is non-static so convert can reach viewInterface, and its private constructor lets
     * only this provider create it.
     */
    public class BaseListAdapter extends BaseQuickAdapter<ClubBean, BaseViewHolder> implements LoadMoreModule {
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClubBean item) {
            viewInterface.convert(helper, item);
        }
    }


    /**
     * Supplied by the screen: the row layout, whether load-more is on, row binding, item clicks
     * and error toasts.
     */
    public interface QuickRecyclerViewInterface<T> {
        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void convert(BaseViewHolder helper, ClubBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);
    }
}
