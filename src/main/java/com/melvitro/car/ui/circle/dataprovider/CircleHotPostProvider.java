/*
 * Feeds a QuickRecyclerView with a club's hot posts, fetched ten per page over the web API and
 * turned into typed items for CirclePostListItemAdapter. bindQuickRecyclerView must run first: it
 * stores the view, registers this object as its data provider and builds the adapter, whose
 * load-more module calls onLoadMore while the view's pull refresh calls onPullRefresh. Both go
 * through requestData, which checks the loading flag, picks the page and on the main thread passes
 * results to onRequestSuccess or handles the error. pageNum, loading and subscription are shared
 * by these calls, and onDestroy cancels the latest request.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.LoadThreadForClubResultBean;
import com.melvitro.car.bean.ThreadForClubBean;
import com.melvitro.car.bean.ThreadForClubDetailsListBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.adapter.CirclePostListItemAdapter;
import com.melvitro.car.ui.circle.entity.CirclePostItemEntity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleHotPostProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    public enum RequestType {
        REQUEST_TYPE_REFRESH, REQUEST_TYPE_MORE
    }

    // 俱乐部id
    private String clubId;

    /**
     * Page asked for on every refresh; pageNum restarts from here, so with 1 a refresh loads page
     * 1 and the following load-more loads page 2.
     */
    private int firstPageIndex;

    protected QuickRecyclerView quickRecyclerView;
    public CirclePostListItemAdapter listAdapter;

    protected Subscription subscription;
    /**
     * True while a request is in flight; a refresh or load-more issued meanwhile is dropped, not
     * queued, and both the success and error paths clear it.
     */
    protected boolean loading;
    /**
     * Next page for load-more, advanced only by a successful non-null result, so after a failure
     * the same page is asked for again.
     */
    protected int pageNum;
    protected QuickRecyclerViewInterface viewInterface;

    public CircleHotPostProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public CirclePostListItemAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CirclePostItemEntity> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    /**
     * Replaces the list and sets the empty view status to 1 for a null or empty list and 0
     * otherwise; before bindQuickRecyclerView there is no adapter and nothing happens.
     */
    public void setData(List<CirclePostItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);
            if (data == null || data.size() == 0){
                quickRecyclerView.getEmptyView().setStatus(1);
            }else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        return listAdapter != null ? listAdapter.getData().size() : 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        // Must be called before any request, because requestData takes the context from the stored
        // view.
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        //初始化adapter
        listAdapter = new CirclePostListItemAdapter(true);
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        // 头部、尾部、默认view
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        // The adapter gets the same empty view whose status setData and the request callbacks
        // later switch.
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        //加载更多占位
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        //加载更多监听
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Item clicks are passed unchanged to the host interface.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Only the most recent request can be cancelled, since each requestData call overwrites
     * subscription.
     */
    public void onDestroy() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, CirclePostItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Refresh and load-more share this path; the call is skipped outright while loading is set.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;

        final String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Refresh always restarts at firstPageIndex; load-more uses pageNum as left by the last
        // success.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        subscription = MyRetrofit.getWebApi().loadHotThreadForClub("loadHotThreadForClub",
                requestPageNum, 10, userId, clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LoadThreadForClubResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LoadThreadForClubResultBean> httpResult) {
                        // Leaves the list alone when no view is bound.
                        if(quickRecyclerView==null){
                            return;
                        }

                        List<ThreadForClubBean> listBean = httpResult.getData().getClubs();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if(quickRecyclerView==null){
                            return;
                        }

                        // With items already shown the error is only toasted and a pending
                        // load-more is marked failed; with an empty list the empty view switches
                        // to status 2 and shows the message instead.
                        if (listAdapter.getData().size() > 0) {
                             viewInterface.showToast(msg);
                            if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        // Cleared before the spinner is stopped so the next pull or load-more can
                        // start.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null){
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Applies a page of posts: a refresh replaces the list, a load-more appends, then the empty
     * view and the load-more state are set from the result size.
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<ThreadForClubBean> listBean) {
        if (listBean != null) {
            List<CirclePostItemEntity> listItem = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listItem);
            } else {
                listAdapter.addData(listItem);
            }
            // Example: firstPageIndex 1, a refresh of page 1 sets pageNum to 2, the next load-more
            // requests 2 and sets 3.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            //隐藏缺省view
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }

        } else {
            // A null list on refresh clears the old items; on load-more it keeps them and leaves
            // pageNum unchanged.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }

        }
        //显示缺省view
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            // Runs after either branch, so an empty result overrides the status 0 set above.
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        //不满一页时结束加载更多
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)){
            // A short page, such as 7 posts against the page size of 10, or a null list ends
            // load-more so no further page is asked for.
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null){
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Gives each post a view type from its details list: two or more entries give 2, exactly one
     * entry of type video gives 3, and anything else, including a null or empty list, gives 1.
     * Posts keep their order.
     */
    private ArrayList<CirclePostItemEntity> getEntities(List<ThreadForClubBean> listBean) {
        ArrayList<CirclePostItemEntity> listItem = new ArrayList<>();
        for (ThreadForClubBean threadForClubBean : listBean) {
            int type;
            List<ThreadForClubDetailsListBean> detailsList = threadForClubBean.getDetailsList();
            if (detailsList != null && detailsList.size() >= 2) {
                type = 2;
            } else if (detailsList != null && detailsList.size() == 1 && detailsList.get(0).getType().equals("video")) {
                type = 3;
            } else {
                type = 1;
            }
            listItem.add(new CirclePostItemEntity(type, threadForClubBean));
        }
        return listItem;
    }

    /**
     * Reports the page the next request of this type would fetch, by the same rule requestData
     * uses.
     */
    public int getRequestPageNum(RequestType requestType) {
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        return requestPageNum;
    }

    /**
     * Host callbacks for item clicks and for errors that arrive while the list already has items.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);
    }
}
