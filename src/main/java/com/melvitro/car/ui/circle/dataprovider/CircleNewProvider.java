/*
 * Feeds a QuickRecyclerView with a car series' thread list, fetched ten per page over the web API,
 * and when enabled fills the list header with a horizontal row of recommended clubs.
 * bindQuickRecyclerView must run first; it stores the view, registers this object as its data
 * provider and builds CircleListItemAdapter, whose load-more module calls onLoadMore. A pull
 * refresh starts two independent requests: getHotCircle for the header and requestData for page
 * firstPageIndex of the threads. requestData shares the loading flag, pageNum and subscription
 * with onRequestSuccess and onDestroy, and getEntities turns the returned threads into typed
 * items.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.HotCarCircleListActivity;
import com.melvitro.car.ui.circle.adapter.CircleClubAdapter;
import com.melvitro.car.ui.circle.adapter.CircleListItemAdapter;
import com.melvitro.car.ui.circleClub.ClubDetailActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleNewProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    public enum RequestType {
        REQUEST_TYPE_REFRESH, REQUEST_TYPE_MORE
    }

    // 系列id
    private String seriesId;
    // 是否显示热门论坛头部
    private boolean showHotCircleHeader = false;

    /**
     * Page asked for on every refresh; pageNum restarts from here, so with 1 a refresh loads page
     * 1 and the next load-more page 2.
     */
    private int firstPageIndex;

    /**
     * Set only by initHeaderView; until then refreshHeadView skips its update.
     */
    private RecyclerView headRecyclerView;
    private CircleClubAdapter circleClubAdapter;
    protected QuickRecyclerView quickRecyclerView;
    public CircleListItemAdapter listAdapter;

    protected Subscription subscription;
    /**
     * True while a thread request is in flight; refreshes or load-mores issued meanwhile are
     * dropped, and both callbacks clear it.
     */
    protected boolean loading;
    /**
     * Next page for load-more, advanced only on a successful non-null result, so a failed page is
     * requested again next time.
     */
    protected int pageNum;
    protected QuickRecyclerViewInterface viewInterface;

    public CircleNewProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setShowHotCircleHeader(boolean showHotCircleHeader) {
        this.showHotCircleHeader = showHotCircleHeader;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CircleItemEntity> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    /**
     * Replaces the thread list and sets the empty view status to 1 for a null or empty list and 0
     * otherwise; before bindQuickRecyclerView there is no adapter and nothing happens.
     */
    public void setData(List<CircleItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewData(data);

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
        // Must run before any request, since both requestData and getHotCircle take the context
        // from the stored view.
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Builds the thread adapter and attaches the view's header, footer and empty view; the header
     * attached here is the same container that initHeaderView later fills with club content.
     */
    private void initAdapterView() {
        //初始化adapter
        listAdapter = new CircleListItemAdapter(true);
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
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        //加载更多占位
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        //加载更多监听
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Runs on each club fetch that returns at least one club: it inflates a fresh header layout
     * with a new horizontal CircleClubAdapter and swaps it into the header container. The header
     * view must be a FrameLayout for the cast to work; with no header view nothing is built and
     * refreshHeadView does nothing.
     */
    private void initHeaderView() {
        if (quickRecyclerView.getHeaderView() != null) {
            FrameLayout headerView = (FrameLayout) quickRecyclerView.getHeaderView();
            View v = LayoutInflater
                    .from(quickRecyclerView.getHeaderView().getContext())
                    .inflate(R.layout.fragment_circle_news_header, headerView, false);
            headRecyclerView = v.findViewById(R.id.headRecyclerView);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(quickRecyclerView.getContext());
            mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            headRecyclerView.setLayoutManager(mLayoutManager);
            circleClubAdapter = new CircleClubAdapter();
            headRecyclerView.setAdapter(circleClubAdapter);
            circleClubAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Takes the club at the clicked position and opens ClubDetailActivity with its
                    // id under CLUB_ID, plus a CLUB_NAME extra.
                    ClubBean clubBean = (ClubBean) circleClubAdapter.getData().get(position);
                    if (clubBean != null) {
                        Intent mIntent = new Intent(quickRecyclerView.getContext(), ClubDetailActivity.class);
                        mIntent.putExtra("CLUB_ID", clubBean.getClubId());
                        mIntent.putExtra("CLUB_NAME", "");
                        quickRecyclerView.getContext().startActivity(mIntent);
                    }
                }
            });

            // The more link opens HotCarCircleListActivity from the view's context.
            v.findViewById(R.id.moreClub).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    quickRecyclerView.getContext().startActivity(new Intent(quickRecyclerView.getContext(), HotCarCircleListActivity.class));
                }
            });
            // Clearing first means repeated refreshes replace the club row instead of stacking
            // copies.
            headerView.removeAllViews();
            headerView.addView(v);
        }
    }

    /**
     * Cancels only the latest thread request; the club request from getHotCircle is not kept in
     * subscription.
     */
    public void onDestroy() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        // getHotCircle is not guarded by loading, so the club row is refetched on every pull even
        // when requestData drops the refresh because a thread request is still pending.
        getHotCircle();
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, CircleItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Does nothing unless showHotCircleHeader is set. A non-empty result rebuilds the header and
     * loads the clubs into it; a null or empty result leaves any earlier header as it was, and an
     * error only shows a toast.
     */
    private void getHotCircle() {
        if (showHotCircleHeader) {
            MyRetrofit.getWebApi().loadRecommendRVCircleClub("loadRecommendRVCircleClub",
                    CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext()),
                    "10")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<ClubBean>>>() {
                        @Override
                        protected void onSuccess(GsonHttpResult<List<ClubBean>> httpResult) {
                            List<ClubBean> clubBeanList = httpResult.getData();
                            if (clubBeanList != null && clubBeanList.size() > 0) {
                                initHeaderView();
                                refreshHeadView(clubBeanList);
                            }
                        }

                        @Override
                        protected void onError(String msg) {
                            ToastUtil.showToast(msg);
                        }
                    });
        }
    }

    private void refreshHeadView(List<ClubBean> clubBeanList) {
        // Both are created together in initHeaderView, so this check skips the update when the
        // header was never built.
        if (headRecyclerView != null && circleClubAdapter != null) {
            circleClubAdapter.setNewInstance(clubBeanList);
            circleClubAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Skips the call while another thread request is in flight; otherwise fetches the page chosen
     * by the request type for the current user and seriesId, then handles the result on the main
     * thread.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;

        // Refresh always restarts at firstPageIndex; load-more uses pageNum as left by the last
        // success.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        final String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        subscription = MyRetrofit.getWebApi().loadThreadList("loadThreadList",
                userId,
                seriesId,null,
                requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        // Leaves the list alone when no view is bound.
                        if(quickRecyclerView==null){
                            return;
                        }

                        List<ThreadInfoBean> listBean = httpResult.getData().getThreads();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if(quickRecyclerView==null){
                            return;
                        }

                        // With threads already shown the error is only toasted; with an empty list
                        // the empty view switches to status 2 and shows the message.
                        if (listAdapter.getData().size() > 0) {
                             viewInterface.showToast(msg);
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        loading = false;
                        // Unlike the display choice above, a failed load-more is flagged whether
                        // or not the list has items, so the load-more footer can offer a retry.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // The spinner is stopped on every error so a pull refresh does not stay
                        // shown.
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null){
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Applies a page of threads: a refresh replaces the list, a load-more appends, then the empty
     * view and load-more state follow from the result size.
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {
            List<CircleItemEntity> listItem = getEntities(listBean);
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
            // A null list on refresh clears the old threads; on load-more it keeps them and leaves
            // pageNum unchanged.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }
        //显示缺省view
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            // Checked after both branches, so an empty result overrides the status 0 set above.
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        //不满一页时结束加载更多
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)){
            // A short page, such as 4 threads against the page size of 10, or a null list ends
            // load-more so no further page is asked for.
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // Cleared before stopping the spinner so the next pull or load-more can run.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null){
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Gives each thread a view type from its details list: two or more entries give 2, exactly one
     * entry of type video gives 3, and anything else, including a null or empty list, gives 1.
     * Threads keep their order.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> listItem = new ArrayList<>();
        for (ThreadInfoBean threadInfoBean : listBean) {
            int type;
            List<DetailsListBean> detailsList = threadInfoBean.getDetailsList();
            if (detailsList != null && detailsList.size() >= 2) {
                type = 2;
            } else if (detailsList != null && detailsList.size() == 1 && detailsList.get(0).getType().equals("video")) {
                type = 3;
            } else {
                type = 1;
            }
            listItem.add(new CircleItemEntity(type, threadInfoBean));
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
     * Host callbacks for thread clicks and for errors that arrive while the list already has
     * items.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);
    }
}
