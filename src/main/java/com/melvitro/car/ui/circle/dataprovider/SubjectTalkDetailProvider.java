/*
 * Loads the thread list for one subject into a QuickRecyclerView page by page, and fills the
 * header with the subject's info. bindQuickRecyclerView must run first, because it creates the
 * CircleListItemAdapter, wires the header, footer, empty view, load more and item clicks, and
 * registers this object as the data provider. Pull refresh asks for page firstPageIndex and
 * reloads the subject info, while load more asks for pageNum. Both go through requestData, and the
 * loading flag keeps that to one request at a time. Results become typed CircleItemEntity rows,
 * and each success or error updates the empty view, load-more state and swipe spinner.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.ThreadSubjectBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.adapter.CircleListItemAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubjectTalkDetailProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;
    public CircleListItemAdapter listAdapter;
    /**
     * True while a thread-list request is in flight; requestData returns at once while it is set,
     * so a refresh started during a load more is dropped, and both result handlers clear it.
     */
    protected boolean loading;
    protected Subscription subscription;
    protected Subscription headSubscription;

    protected QuickRecyclerViewInterface viewInterface;

    /**
     * Next page to ask for on load more; set to one past the page of the last successful non-null
     * result.
     */
    protected int pageNum;
    private String subjectId;
    /**
     * Page number used for a refresh; it stays 0 unless setFirstPageIndex is called before the
     * first refresh.
     */
    private int firstPageIndex;

    public SubjectTalkDetailProvider(String subjectId,QuickRecyclerViewInterface viewInterface) {
        this.subjectId = subjectId;
        this.viewInterface = viewInterface;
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
     * Replaces the rows and sets the empty view from the new list; nothing happens before the
     * adapter exists.
     */
    public void setData(List<CircleItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewData(data);
            // empty view status: 0 normal, 1 empty, 2 error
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
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Builds the adapter and attaches the header, footer and empty view held by quickRecyclerView;
     * headers stay visible alongside the empty view only when isHeaderAndEmpty() says so.
     */
    private void initAdapterView() {

        listAdapter = new CircleListItemAdapter(true);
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

        // Starts load more in the end state that quickRecyclerView.loadMoreEnd() reports, and
        // routes load-more triggers to onLoadMore of this object.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });

    }


    /**
     * Cancels a pending thread-list request so its callbacks are not delivered after the screen is
     * gone.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        // Refresh reloads both the list and the subject header; the two requests run independently
        // and either can finish first.
        requestData(PickCarProvider.RequestType.REQUEST_TYPE_REFRESH);
        loadSubjectInfo();
    }

    public void addData(int position, CircleItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(PickCarProvider.RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Fetches the subject's details for the header; a null payload or an error leaves the header
     * as it is.
     */
    protected void loadSubjectInfo() {
        headSubscription = MyRetrofit.getWebApi().loadSubjectInfo("loadSubjectInfo", subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadSubjectBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadSubjectBean> threadSubjectBeanGsonHttpResult) {
                        ThreadSubjectBean subjectBean = threadSubjectBeanGsonHttpResult.getData();
                        if (subjectBean != null) {
                            viewInterface.refreshHeadView(subjectBean);
                        }

                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }

    protected void requestData(final PickCarProvider.RequestType requestType) {
        if (loading) {
            return;
        }

        loading = true;

        // Refresh always restarts at firstPageIndex, and load more continues from pageNum. For
        // example, with firstPageIndex 1 a refresh asks for page 1 and success sets pageNum to 2,
        // so the next load more asks for page 2.
        final int requestPageNum;
        if (requestType == PickCarProvider.RequestType.REQUEST_TYPE_REFRESH) {
            requestPageNum = firstPageIndex;
        } else {
            requestPageNum = pageNum;
        }

        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
         subscription = MyRetrofit.getWebApi().loadThreadListBySubject("loadThreadListBySubject", userId,
                requestPageNum, 10,subjectId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> entity) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        List<ThreadInfoBean> listBean = entity.getData().getThreads();
                        onRequestSuccess(requestType,requestPageNum ,listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        // When rows are already showing, the error appears only as a toast and the
                        // list stays visible; with an empty list the empty view switches to its
                        // error state with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        loading = false;
                        // Only a failed load more marks the load-more footer as failed, which lets
                        // the user retry it; a failed refresh just stops the spinner.
                        if (requestType == PickCarProvider.RequestType.REQUEST_TYPE_MORE
                                && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });

    }

    /**
     * A refresh replaces the rows and a load more appends them. A null list clears the rows on
     * refresh and changes nothing on load more, and pageNum advances only for a non-null list.
     */
    protected void onRequestSuccess(final PickCarProvider.RequestType requestType,int requestPageNum,List<ThreadInfoBean> listBean) {

        if (listBean != null) {
            ArrayList<CircleItemEntity> entities = getEntities(listBean);
            if (requestType == PickCarProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(entities);
            } else {
                listAdapter.addData(entities);
            }
            // Derived from the page actually requested, not from the current pageNum, so a refresh
            // resets paging: after refreshing page 1, pageNum is 2.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == PickCarProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }


        // Checked after the update so that a page that is null or has zero threads shows the empty
        // state, overriding the status 0 set above.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A page shorter than the requested 10 is taken as the last one. Seven threads end load
        // more, while exactly 10 leave it open, so a final page of 10 needs one more request that
        // returns fewer.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;

        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Wraps each thread in a CircleItemEntity, with the item type chosen from its details list.
     * Three photos give 2. Two photos and a video give 1, since any non-photo entry drops the type
     * back to 1. A single video gives 3, and a single photo or a null or empty list gives 1.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {

        ArrayList<CircleItemEntity> list = new ArrayList<>();

        for (ThreadInfoBean item : listBean
        ) {

            List<DetailsListBean> detailsList = item.getDetailsList();

            // 1: plain item, 2: multiple photos only, 3: single video
            int itemType = 1;
            if (detailsList != null && detailsList.size() >= 2) {
                itemType = 2;
                for (DetailsListBean deature : detailsList) {
                    if (!deature.getType().equals("photo")) {
                        itemType = 1;
                    }
                }

            } else if (detailsList != null && detailsList.size() == 1) {
                if (detailsList.get(0).getType().equals("video")) {
                    itemType = 3;
                }
            }

            list.add(new CircleItemEntity(itemType, item));


        }

        return list;

    }

    /**
     * Returns the page requestData would ask for with the given type, by the same rule, without
     * sending a request.
     */
    public int getRequestPageNum(PickCarProvider.RequestType requestType) {
        final int requestPageNum;
        if (requestType == PickCarProvider.RequestType.REQUEST_TYPE_REFRESH) {
            requestPageNum = firstPageIndex;
        } else {
            requestPageNum = pageNum;
        }
        return requestPageNum;
    }

    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void refreshHeadView(ThreadSubjectBean data);

        void showToast(String msg);
    }


    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE,
    }

}
