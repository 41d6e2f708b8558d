/*
 * Fills a QuickRecyclerView with 10-item pages from loadUserFollowMediaNewsList, keyed by the
 * current user id, running the call on the IO scheduler and the callbacks on the main thread.
 * bindQuickRecyclerView must come first: it builds the AllMediaNewsAdapter, adds the header,
 * footer and empty views, and registers this object for pull-to-refresh and load-more. Both events
 * call requestData, which sends a single request at a time under the loading flag and picks the
 * page from firstPageIndex or pageNum. On success the list is replaced or extended, and the empty
 * view moves among statuses 0 (content), 1 (empty) and 2 (error).
 */
package com.melvitro.car.ui.home.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.AllMediaItemBean;
import com.melvitro.car.bean.AllMediaListResultBean;
import com.melvitro.car.bean.entity.AllMediaItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.home.adapter.AllMediaNewsAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FocusNewsDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;

    /**
     * 当前第几页
     */
    protected int pageNum;

    /**
     * True while a request is in flight; requestData returns at once if it is set, so a second
     * refresh or load-more is ignored rather than queued.
     */
    protected boolean loading;
    protected Subscription subscription;
    public AllMediaNewsAdapter listAdapter;
    /**
     * Page sent by every refresh; it is 0 unless set before the first request.
     */
    private int firstPageIndex;

    protected QuickRecyclerViewInterface viewInterface;

    public FocusNewsDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex){
        this.firstPageIndex = firstPageIndex;
    }

    public AllMediaNewsAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Gives null before binding, because the adapter does not exist yet.
     */
    public List<AllMediaItemEntity> getData(){
        if(listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Ignored before binding; once bound, it swaps in the given list and shows empty status 1 when
     * that list is null or has no items.
     */
    public void setData(List<AllMediaItemEntity> data){
        if(listAdapter != null){
            listAdapter.setNewData(data);
            if(data == null || data.size() == 0){
                quickRecyclerView.getEmptyView().setStatus(1);
            }else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        if(listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new AllMediaNewsAdapter(true);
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
        // The footer starts in the end state the view asks for, and later load-more events reach
        // onLoadMore.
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
     * Unsubscribes only the most recent request, so late results no longer reach the adapter.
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

    public void addData(int position, AllMediaItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;

        //自己计算请求参数pageNum是多少
        final int requestPageNum = getRequestPageNum(requestType);
        if(LocationHelper.location != null ) {
            LocationHelper.location.getLongitude(); //经度
            LocationHelper.location.getLatitude();//纬度
        }

        String uid = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());

        // Page size 10 matches the under-10 check that ends load-more in onRequestSuccess.
        subscription = MyRetrofit.getWebApi().loadUserFollowMediaNewsList("loadUserFollowMediaNewsList",requestPageNum,10,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<AllMediaListResultBean>>() {

                    @Override
                    protected void onSuccess(GsonHttpResult<AllMediaListResultBean> httpResult) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<AllMediaItemBean> listBean = httpResult.getData().getNews();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        // With items on screen, the error is shown as a toast and the list stays.
                        // With none, the empty view shows error status 2 and the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }

                        loading = false;
                        // Unlike the toast branch, the load-more failure state is set whether or
                        // not the list has items, but only when load-more is enabled.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Example with firstPageIndex 0: a refresh asks for page 0, gets 10 items, replaces the list
     * and sets pageNum to 1. A load-more asks for page 1, gets 4 items, appends them, sets pageNum
     * to 2 and ends load-more since 4 is less than 10.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<AllMediaItemBean> listBean) {
        if (listBean != null) {
            ArrayList<AllMediaItemEntity> entities = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(entities);
            } else {
                listAdapter.addData(entities);
            }
            pageNum = requestPageNum + 1;

            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            // Status 0 here can be replaced by 1 just below when the list is still empty, such as
            // after a refresh that returned no items.
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }

        } else {
            // With no list in the response, pageNum is kept; only a refresh clears what is shown.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }

        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // Fewer than 10 items, or none, marks the last page; a full page keeps load-more
            // active.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        // Reset on both success and error so the next pull or scroll can request again.
        loading = false;

        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private ArrayList<AllMediaItemEntity> getEntities(List<AllMediaItemBean> listBean) {
        ArrayList<AllMediaItemEntity> list = new ArrayList<>();
        for (AllMediaItemBean bean :listBean) {
            // Wraps every server item as an adapter entity of type 2, keeping order; an empty
            // input returns an empty list.
            AllMediaItemEntity entity = new AllMediaItemEntity(2, bean);
            list.add(entity);
        }
        return list;
    }

    /**
     * 根据请求来获取对应的pagenum参数，通过自己的请求方式确定
     */
    public int getRequestPageNum(RequestType requestType) {
        // Refresh always restarts at firstPageIndex; load-more continues from pageNum, one past
        // the last page that arrived.
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * Host screen callbacks: showToast gets error text when items are already listed, and
     * onItemClick gets each tap passed straight from the adapter.
     */
    public interface QuickRecyclerViewInterface {
        void showToast(String str);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

    }

}
