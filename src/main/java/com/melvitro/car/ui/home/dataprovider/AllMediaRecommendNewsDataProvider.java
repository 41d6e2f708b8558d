/*
 * Loads news pages of 10 items into a QuickRecyclerView through loadLatestMediaNews, running the
 * call on the RxJava IO scheduler and handling the result on the Android main thread.
 * bindQuickRecyclerView must run first: it creates the AllMediaNewsAdapter, attaches the header,
 * footer and empty views, and registers this object for pull-to-refresh and load-more. Both
 * callbacks go through requestData, where the loading flag allows one request at a time and
 * pageNum holds the next page to fetch. A refresh replaces the list and a load-more appends to it,
 * while the empty view gets status 1 for no data, 2 for an error and 0 otherwise.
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

public class AllMediaRecommendNewsDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;

    /**
     * 当前第几页
     */
    protected int pageNum;

    /**
     * Set when a request starts and cleared when it finishes, so a refresh and a load-more never
     * overlap; a call made while it is true is dropped.
     */
    protected boolean loading;
    protected Subscription subscription;
    public AllMediaNewsAdapter listAdapter;
    /**
     * Page number sent on refresh; it stays 0 unless setFirstPageIndex is called before the first
     * request.
     */
    private int firstPageIndex;

    protected QuickRecyclerViewInterface viewInterface;

    public AllMediaRecommendNewsDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex){
        this.firstPageIndex = firstPageIndex;
    }

    public AllMediaNewsAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null, not an empty list, until bindQuickRecyclerView has created the adapter.
     */
    public List<AllMediaItemEntity> getData(){
        if(listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Does nothing before binding; after binding it replaces the list and sets the empty view to 1
     * for a null or empty list, or 0 otherwise.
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
        // Sets the footer's initial end state from the view, then sends load-more events to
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
     * Cancels the request in flight so its callbacks no longer update the list; only the latest
     * subscription is held.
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

        // Asks for 10 items per page; onRequestSuccess uses the same 10 to detect the last page.
        subscription = MyRetrofit.getWebApi().loadLatestMediaNews("loadLatestMediaNews",requestPageNum,10,null,uid)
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

                        // If items are already shown, the error only produces a toast, so the list
                        // stays visible, and a failed load-more marks the footer as failed. If the
                        // list is empty, the empty view switches to error status 2 and shows the
                        // message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                            if (requestType == RequestType.REQUEST_TYPE_MORE) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }

                        // Cleared here as well as on success, so the next pull or scroll can start
                        // a request.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }

                });
    }

    /**
     * Example with firstPageIndex 1: a refresh sends page 1, receives 10 items, replaces the list
     * and sets pageNum to 2. A load-more then sends page 2, receives 7 items, appends them, sets
     * pageNum to 3 and ends load-more because 7 is less than 10.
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

            // Status 0 is overridden to 1 below if the list is still empty, for example after a
            // refresh that returns no items.
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }

        } else {
            // A null list leaves pageNum unchanged; on refresh it also clears the list.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }

        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A null page or one with fewer than 10 items ends load-more; a full page leaves it
            // open.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        loading = false;

        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private ArrayList<AllMediaItemEntity> getEntities(List<AllMediaItemBean> listBean) {
        ArrayList<AllMediaItemEntity> list = new ArrayList<>();
        for (AllMediaItemBean bean :listBean) {
            // Each server item becomes an entity of type 2 for the adapter, in server order; an
            // empty input gives an empty list.
            AllMediaItemEntity entity = new AllMediaItemEntity(2, bean);
            list.add(entity);
        }
        return list;
    }

    /**
     * 根据请求来获取对应的pagenum参数，通过自己的请求方式确定
     */
    public int getRequestPageNum(RequestType requestType) {
        // Refresh restarts from firstPageIndex, and load-more uses pageNum, which is one past the
        // last page received.
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * Callbacks to the hosting screen: showToast receives errors only when the list already has
     * items, and onItemClick receives each tap unchanged from the adapter.
     */
    public interface QuickRecyclerViewInterface {
        void showToast(String str);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

    }

}
