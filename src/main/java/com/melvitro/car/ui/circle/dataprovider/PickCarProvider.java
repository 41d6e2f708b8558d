/*
 * Feeds a paged list of circle threads into a QuickRecyclerView. Binding creates the adapter and
 * wires up the header, footer, empty view, load-more listener and item clicks. Pull-to-refresh and
 * load-more both go through requestData, which fetches up to 10 threads off the main thread and
 * applies the result on the main thread. Between requests the provider keeps three pieces of
 * state: a loading flag, the next page number and the current subscription. bindQuickRecyclerView
 * must run before any request or data method, since those use the view and the adapter it sets up.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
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

public class PickCarProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    protected QuickRecyclerView quickRecyclerView;
    public CircleListItemAdapter listAdapter;
    /**
     * Set to true when a request starts and cleared when its result or error is handled. While it
     * is true, further refresh and load-more calls are dropped, so requests never overlap.
     */
    protected boolean loading;
    /**
     * The page the next load-more asks for. Java starts it at 0, and it advances only after a
     * non-null result. With firstPageIndex 1, a refresh asks for page 1 and sets this to 2, so
     * load-more then asks for 2 and then 3.
     */
    protected int pageNum;
    /**
     * Stays 0 unless set. It is read only when a refresh picks its page.
     */
    private int firstPageIndex;
    private String subjectId;
    public enum RequestType {
        REQUEST_TYPE_REFRESH, REQUEST_TYPE_MORE
    }

    public PickCarProvider(String subjectId, QuickRecyclerViewInterface viewInterface){
        this.subjectId = subjectId;
        this.viewInterface = viewInterface;
    }

    protected QuickRecyclerViewInterface viewInterface;
    public  interface  QuickRecyclerViewInterface{
        void  onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);
    }


    /**
     * Has an effect only if called before the refresh it should apply to.
     */
    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }


    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null until bindQuickRecyclerView has created the adapter.
     */
    public List<CircleItemEntity> getData(){
        if (listAdapter != null){
            return listAdapter.getData();
        }
        return null;
    }

    // Empty view status: 0 = content, 1 = no data, 2 = error
    public void setData(List<CircleItemEntity> data){
        // Does nothing before binding. Replaces the list without touching pageNum or the loading
        // flag.
        if (listAdapter != null) {
            listAdapter.setNewData(data);
            if (data == null || data.size() == 0){
                quickRecyclerView.getEmptyView().setStatus(1);
            }else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }

        }
    }

    public int getDataSize(){
        if (listAdapter != null){
            return listAdapter.getData().size();
        }
        return 0;
    }


    /**
     * Registers this object as the view's data provider, then builds the adapter that every other
     * method relies on.
     */
    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        this.quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Adds the header only if the view supplies one, and lets it show alongside the empty view
     * when the view asks for that. Load-more calls come back into this provider, and item clicks
     * are passed to viewInterface.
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
        // Starts the load-more module in whatever end state the view reports.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter,view,position);

            }
        });
    }

    /**
     * Holds only the latest request, because each requestData call overwrites it.
     */
    protected Subscription subscription;



    /**
     * Unsubscribes the pending request so that its success or error callback never runs
     * afterwards.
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
     * Inserts a single item at the given index and needs the adapter from binding.
     */
    public void addData(int position, CircleItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void  onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Works out the page, then subscribes to the thread list with the network call on the IO
     * scheduler and the callbacks on the main thread.
     */
    protected void requestData(final RequestType requestType) {
        if (loading){
            return;
        }
        loading = true;

        // A refresh always starts again from firstPageIndex. A load-more uses pageNum as the last
        // success left it.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());

        // Page size is 10, the same number onRequestSuccess uses to decide that the list has
        // ended.
        subscription = MyRetrofit.getWebApi().loadThreadList("loadThreadList", userId, null, "1", requestPageNum, 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {

                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        // Skips handling when no view is bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // The thread list may be null, and onRequestSuccess handles that case.
                        List<ThreadInfoBean> listBean = httpResult.getData().getThreads();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        // With items already shown, the error is toasted so the list stays
                        // visible, and a failed load-more is reported to the load-more module.
                        // With none, the empty view switches to the error state.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                            // Marks load-more as failed only for a load-more request, and only
                            // while load-more is enabled.
                            if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        // Clearing the flag and stopping the refresh spinner lets the user retry.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Applies a fetched page: a refresh replaces the list and a load-more appends to it. It then
     * updates the empty view and the load-more state, and finally clears the loading flag.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {
            ArrayList<CircleItemEntity> entities = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(entities);
            } else {
                listAdapter.addData(entities);
            }

            // Counts from the requested page, not the old value, so after a refresh pageNum is
            // firstPageIndex + 1.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }else {
            // A null result on a refresh clears the list. On a load-more it leaves the shown items
            // as they are.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }

        // Runs after the status-0 update above, so an empty result still shows the no-data state.
        if (quickRecyclerView.getEmptyView() != null &&  listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A page shorter than the page size means there is nothing more to load
        if(listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    // Item type: 1 = default, 2 = two or more attachments, 3 = single video
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        // Builds one entity per thread, in the order they arrived.
        ArrayList<CircleItemEntity> entities = new ArrayList<>();
        for (ThreadInfoBean news : listBean) {
            List<DetailsListBean> detailsList = news.getDetailsList();
            // Three attachments give type 2. A single "video" attachment gives 3, and a single
            // attachment of any other type, or none at all, gives 1.
            int itemtype = 1;
            if (detailsList != null && detailsList.size() >= 2) {
                itemtype = 2;
            }else if(detailsList != null && detailsList.size() == 1) {
                if (detailsList.get(0).getType().equals("video")){
                    itemtype = 3;
                }
            }

            entities.add(new CircleItemEntity(itemtype, news));

        }
        return entities;
    }


    /**
     * Uses the same rule as requestData, so callers can see which page a request would ask for
     * without sending it.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }



}
