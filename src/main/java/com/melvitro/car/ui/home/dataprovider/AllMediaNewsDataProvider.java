/*
 * Fills a QuickRecyclerView with news for one medium, fetched ten at a time from the web API's
 * loadLatestMediaNews call using the mediaId given to the constructor. Each AllMediaItemBean in
 * the response's news list is wrapped in an AllMediaItemEntity before it reaches the
 * AllMediaNewsAdapter. The request-type enum and the host callback interface come from
 * AllMediaRecommendNewsDataProvider. bindQuickRecyclerView must run first; after that,
 * pull-to-refresh and load-more share requestData, which uses the loading flag to run one request
 * at a time, and the success or error handler updates the list, empty view, load-more state and
 * pageNum. onDestroy unsubscribes from the latest request.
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

public class AllMediaNewsDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Overwritten by each request, so onDestroy can cancel only the most recent one.
     */
    protected Subscription subscription;
    /**
     * Receives error toasts and forwarded item clicks.
     */
    protected AllMediaRecommendNewsDataProvider.QuickRecyclerViewInterface viewInterface;
    /**
     * True from the start of requestData until its handler finishes; further refresh or load-more
     * calls are ignored while it is set.
     */
    protected boolean loading;
    protected QuickRecyclerView quickRecyclerView;

    /**
     * Has no initializer, so a refresh asks for page 0 unless setFirstPageIndex is called first.
     */
    private int firstPageIndex;
    /**
     * Sent with every request to choose the medium whose news is loaded.
     */
    private String mediaId;
    public AllMediaNewsAdapter listAdapter;

    public AllMediaNewsDataProvider(String mediaId,AllMediaRecommendNewsDataProvider.QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        this.mediaId = mediaId;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    /**
     * Also starts at 0, so a load-more made before any successful request asks for page 0; each
     * non-null success sets it to the requested page plus one.
     */
    protected int pageNum ;

    public AllMediaNewsAdapter getListAdapter() {
        return listAdapter;
    }

    public List<AllMediaItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the whole list and sets empty-view status 1 for a null or empty list, 0 otherwise;
     * it does nothing before binding.
     */
    public void setData(List<AllMediaItemEntity> dataBeans) {
        if (listAdapter != null) {
            listAdapter.setNewData(dataBeans);
            if (dataBeans == null || dataBeans.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    /**
     * Returns 0 before the adapter exists.
     */
    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }


    /**
     * Must precede every request, because requestData reads the bound view's context and the
     * handlers use the adapter created here.
     */
    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Builds the adapter from the view's header, footer and empty view; the header-with-empty flag
     * is applied only when a header exists. It takes the starting load-more end state from the
     * view, registers this provider for load-more, and forwards item taps to viewInterface.
     */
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
     * Prevents a late response from updating the list after the screen is torn down.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(AllMediaRecommendNewsDataProvider.RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int i, AllMediaItemEntity bean) {
        listAdapter.addData(i, bean);
    }

    @Override
    public void onLoadMore() {
        requestData(AllMediaRecommendNewsDataProvider.RequestType.REQUEST_TYPE_MORE);
    }


    /**
     * With the default fields, a refresh requests page 0, and a load-more after that success
     * requests page 1.
     */
    protected void requestData(final AllMediaRecommendNewsDataProvider.RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        final int requestPageNum = requestType == AllMediaRecommendNewsDataProvider.RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        if (LocationHelper.location != null) {
            LocationHelper.location.getLongitude();
            LocationHelper.location.getLatitude();
        }
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // The page size of 10 here matches the threshold at which load-more is ended; the network
        // call runs on the io scheduler, and the handlers run on the main thread, where the
        // adapter may be changed.
        subscription = MyRetrofit.getWebApi().loadLatestMediaNews("loadLatestMediaNews", requestPageNum,10,mediaId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<AllMediaListResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<AllMediaListResultBean> resultBean) {
                        // Skips handling when no view is bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // The rows sit inside the result object's news list rather than directly
                        // in the data field.
                        List<AllMediaItemBean> listBean = resultBean.getData().getNews();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String code) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // If rows are already showing, the error becomes a toast, and a load-more
                        // is marked as failed. With no
                        // rows, the empty view shows status 2 with the error text. pageNum is
                        // unchanged, so a retry asks for the same page.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(code);
                            if (requestType == AllMediaRecommendNewsDataProvider.RequestType.REQUEST_TYPE_MORE) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(code);
                            }
                        }
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Refresh replaces the rows and load-more appends them; a null list clears the rows on refresh
     * and leaves existing rows untouched on load-more.
     */
    protected void onRequestSuccess(final AllMediaRecommendNewsDataProvider.RequestType requestType, int requestPageNum, List<AllMediaItemBean> listBean) {
        if (listBean != null) {
            // The converted list has exactly one entity per bean, in the same order, so listBean's
            // size below equals the number of rows added.
            ArrayList<AllMediaItemEntity> dataList = getEntities(listBean);
            if (requestType == AllMediaRecommendNewsDataProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(dataList);
            } else {
                listAdapter.addData(dataList);
            }
            // Example: a refresh of page 0 sets pageNum to 1, so the next load-more requests page
            // 1.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == AllMediaRecommendNewsDataProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }
        // Checked after the branch above, so an empty news list on refresh ends with status 1 and
        // overrides the 0 set earlier.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // Ends load-more when a page comes back short: 10 items leave it open, while 4 items or a
        // null list close it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Always returns a new list, so an empty news list gives an empty list rather than null and
     * still counts as a successful page.
     */
    private ArrayList<AllMediaItemEntity> getEntities(List<AllMediaItemBean> listBean) {
        ArrayList<AllMediaItemEntity> dataList = new ArrayList<>();
        for (AllMediaItemBean mediaBean : listBean) {
            // each bean becomes an item of type 2
            AllMediaItemEntity entity = new AllMediaItemEntity(2, mediaBean);
            dataList.add(entity);
        }
        return dataList;
    }

    /**
     * Makes the same page choice as requestData without sending anything.
     */
    public int getRequestPageNum(AllMediaRecommendNewsDataProvider.RequestType requestType) {
        return requestType == AllMediaRecommendNewsDataProvider.RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public interface QuickRecyclerViewInterface {
        void showToast(String message);

        void onItemClick(BaseQuickAdapter ad, View view, int i);
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

}
