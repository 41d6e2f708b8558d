/*
 * Feeds a QuickRecyclerView with a paged list of ClubBean rows from loadUserNotJoinRVCircleClub
 * for the current user. The host supplies the row layout, row binding, click handling and whether
 * load-more is wanted through QuickRecyclerViewInterface, and the inner BaseListAdapter forwards
 * each row to its convert. bindQuickRecyclerView must run first to build that adapter. Refresh and
 * load-more then both go through requestData, guarded by the loading flag, and onRequestSuccess
 * merges the page and updates the empty view, load-more state and spinner.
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

public class HotCarCircleListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Null until bindQuickRecyclerView builds it, which the null checks in getData, setData and
     * getDataSize rely on.
     */
    public HotCarCircleListDataProvider.BaseListAdapter listAdapter;
    protected HotCarCircleListDataProvider.QuickRecyclerViewInterface<ClubBean> viewInterface;
    /**
     * Next page for load-more: the requested page plus one after any non-null result.
     */
    protected int pageNum;
    protected QuickRecyclerView quickRecyclerView;
    /**
     * Set while a request is in flight so overlapping refresh or load-more calls are dropped;
     * cleared on both success and error.
     */
    protected boolean loading;
    protected Subscription subscription;
    /**
     * Starting page for refresh; 0 unless set before the first request.
     */
    private int firstPageIndex;

    public HotCarCircleListDataProvider(HotCarCircleListDataProvider.QuickRecyclerViewInterface<ClubBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public HotCarCircleListDataProvider.BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<ClubBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the rows and sets the empty view to status 1 when the list is null or empty, 0
     * otherwise; does nothing before binding.
     */
    public void setData(List<ClubBean> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);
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
        // The layout id is read from the host only once, here, so the host must be able to answer
        // it when binding happens.
        listAdapter = new HotCarCircleListDataProvider.BaseListAdapter(viewInterface.getItemLayoutResId());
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
        // When the host turns load-more off, no listener is registered, so the adapter has nothing
        // to call back for more pages.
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
     * Cancels only the latest request, so its callbacks do not touch views that are being torn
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


    public void addData(int position, ClubBean dataBean) {
        listAdapter.addData(position, dataBean);
    }


    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Refresh requests firstPageIndex and load-more requests pageNum, 10 items each; calls made
     * while loading is true are ignored.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        String currentUserId= CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());

        subscription = MyRetrofit.getWebApi().loadUserNotJoinRVCircleClub("loadUserNotJoinRVCircleClub",currentUserId,requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LoadClubResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LoadClubResultBean> httpResult) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // The clubs list is cast to ArrayList to match onRequestSuccess, and
                        // getData() is expected to be non-null.
                        ArrayList<ClubBean> listBean = (ArrayList<ClubBean>) httpResult.getData().getClubs();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // With rows already shown it toasts, and marks load-more failed only for a
                        // load-more request with load-more enabled; with no rows the message goes
                        // to the empty view with status 2.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                            if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * A non-null list replaces the rows on refresh or is appended on load-more, and pageNum
     * advances; a null list clears on refresh and changes nothing on load-more. Any page shorter
     * than the 10 requested ends load-more: 10 then 3 clubs leave 13 rows, pageNum at
     * firstPageIndex + 2 and loadMoreEnd(true). Status 1 is applied after merging, so an empty
     * result overrides the 0 set just before.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, ArrayList<ClubBean> listBean) {
        if (listBean != null) {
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
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewInstance(null);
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
     * Inner rather than static so convert can reach the provider's viewInterface; the private
     * constructor leaves creation to the provider's own code. Implementing LoadMoreModule is what
     * gives it the load-more module the provider uses.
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

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * T is the row type passed to convert; this provider always uses ClubBean.
     */
    public interface QuickRecyclerViewInterface<T> {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String errorText);

        boolean isEnableLoadMore();

        int getItemLayoutResId();

        void convert(BaseViewHolder helper, T item);
    }

}
