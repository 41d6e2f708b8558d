/*
 * Loads a paged list of clubs for the current user from the web API and shows them in a
 * QuickRecyclerView through a quick adapter. bindQuickRecyclerView creates the adapter and
 * connects the header, footer, empty view, load-more and item clicks, and pull-to-refresh and
 * load-more both call requestData. Results arrive on the main thread and pass through
 * onPreGetHttpResult, then onRequestSuccess, then the optional OnGetDataListener. The loading flag
 * keeps only one request in flight at a time. Row layout, binding, clicks and toasts come from the
 * supplied view interface.
 */
package com.melvitro.car.ui.circleClub.dataprovider;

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

public class ClubListProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    /**
     * Screen-side callbacks: row layout id, whether load-more paging is on, binding one ClubBean
     * to a row, row clicks, and a toast for errors when rows are already visible.
     */
    public interface QuickRecyclerViewInterface<T> {
        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void convert(BaseViewHolder helper, ClubBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);
    }

    /**
     * Receives the page number and clubs of each successful response, after the adapter has been
     * updated.
     */
    public interface OnGetDataListener {
        void onGetData(int pageNum, ArrayList<ClubBean> listBean);
    }

    /**
     * REFRESH requests firstPageIndex and replaces the rows; MORE requests pageNum and appends.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * Inner class so convert can hand every row to the outer viewInterface; implementing
     * LoadMoreModule gives it the load-more module used below.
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
    public BaseListAdapter listAdapter;
    protected QuickRecyclerView quickRecyclerView;
    /**
     * Page a refresh starts from; it stays 0 unless setFirstPageIndex sets it.
     */
    private int firstPageIndex;
    /**
     * Page the next load-more asks for, set to requestPageNum + 1 after each non-null page.
     */
    protected int pageNum;
    /**
     * Guards requestData against overlapping requests; it is reset in both onRequestSuccess and
     * onError.
     */
    protected boolean loading;
    /**
     * Held only so onDestroy can unsubscribe the pending call.
     */
    protected Subscription subscription;
    protected OnGetDataListener onGetDataListener;
    protected QuickRecyclerViewInterface<ClubBean> viewInterface;

    public ClubListProvider(QuickRecyclerViewInterface<ClubBean> viewInterface_) {
        viewInterface = viewInterface_;
    }

    public void setFirstPageIndex(int pageIndex) {
        firstPageIndex = pageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null before bindQuickRecyclerView, otherwise the adapter's own list.
     */
    public List<ClubBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Sets rows without a network call; ignored before binding. An empty or null list sets
     * empty-view status 1, and a non-empty one sets status 0.
     */
    public void setData(List<ClubBean> list) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(list);
            if (list != null && list.size() != 0) {
                quickRecyclerView.getEmptyView().setStatus(0);
            } else {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
    }

    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }


    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView_) {
        quickRecyclerView = quickRecyclerView_;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * The adapter is set on the RecyclerView before header, footer and empty views are attached to
     * it; header and footer are skipped when the view has none.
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
        // Without load-more enabled, no listener is set and paging happens only through refresh.
        if (viewInterface.isEnableLoadMore()) {
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());//如果为true,则隐藏下拉加载view;
            //启用下来加载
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
     * Stops a pending request so its callbacks no longer touch the list after teardown.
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
     * Requires a bound adapter, since listAdapter is created in bindQuickRecyclerView.
     */
    public void addData(int addIndex, ClubBean newfx) {
        listAdapter.addData(addIndex, newfx);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Returns at once while a request is running. The current user id and the chosen page are sent
     * with a fixed page size of 10; requestPageNum is captured so the callbacks see the page that
     * was requested.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        subscription = MyRetrofit.getWebApi().loadUserNotJoinRVCircleClub("loadUserNotJoinRVCircleClub", currentUserId, requestPageNum, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LoadClubResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LoadClubResultBean> httpResult) {
                        // The result is dropped when no view is bound.
                        if (null == quickRecyclerView) {
                            return;
                        }
                        // Subclass hook that sees the whole response before the club list is taken
                        // out of it.
                        onPreGetHttpResult(httpResult);
                        // The cast requires getClubs to return an ArrayList at runtime; any other
                        // List type throws ClassCastException here.
                        ArrayList<ClubBean> listBean=(ArrayList<ClubBean>)httpResult.getData().getClubs();
                        ClubListProvider.this.onRequestSuccess(requestType,requestPageNum,listBean);
                        // The listener runs after onRequestSuccess, so the adapter already holds
                        // this page; it may receive null when the response had no list.
                        if (onGetDataListener != null) {
                            onGetDataListener.onGetData(requestPageNum, listBean);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        if (null == quickRecyclerView) {
                            return;
                        }
                        // When rows already exist, the message is only toasted; otherwise the
                        // empty view shows status 2 with the message text.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        // Only a failed load-more marks the load-more module as failed; a failed
                        // refresh only stops the spinner.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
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
     * Empty hooks; onPreGetHttpResult runs before the list is extracted, and onPreSetData runs
     * with each non-null page before the adapter changes.
     */
    protected void onPreGetHttpResult(GsonHttpResult<LoadClubResultBean> httpResult) {

    }

    protected void onPreSetData(ArrayList<ClubBean> listBean) {

    }


    /**
     * Example with firstPageIndex 0: a refresh returning 6 clubs replaces the rows, sets pageNum
     * to 1 and, since 6 < 10, ends load-more so onLoadMore is not triggered again.
     */
    protected void onRequestSuccess(final RequestType requestType,final int requestPageNum,ArrayList<ClubBean> listBean) {
        //网络请求完成后处理逻辑
        if (listBean != null) {
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            // A null list on refresh empties the adapter, while a null list on load-more leaves
            // the rows and pageNum unchanged.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }

        }
        // Runs after either branch, so an empty result overrides the status 0 set above with
        // status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // Fewer than 10 items, or none, marks the last page, and loadMoreEnd(true) stops further
        // load-more requests.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Returns the page a request of this type would use, computed the same way as in requestData.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }


}
