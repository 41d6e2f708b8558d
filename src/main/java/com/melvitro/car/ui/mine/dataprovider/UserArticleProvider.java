/*
 * Feeds a QuickRecyclerView with one user's thread list, loaded page by page from
 * loadUserThreadList with the fixed type argument "3" and ten items per page.
 * bindQuickRecyclerView creates the CircleListItemAdapter and wires up header, footer, empty view,
 * load-more and item clicks, so it must run before any request or setData call. Pull-to-refresh
 * and load-more both go through requestData, which uses the loading flag to allow one request at a
 * time. The response is handled on the main thread by onRequestSuccess or the error handler, which
 * update the adapter, the page counter, the empty-view status and the refresh spinner.
 */
package com.melvitro.car.ui.mine.dataprovider;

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
import com.melvitro.car.ui.circle.adapter.CircleListItemAdapter;
import com.melvitro.car.ui.circle.dataprovider.SquareProvider;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserArticleProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    /**
     * Created in initAdapterView and null until bindQuickRecyclerView runs; the null checks in
     * getData, setData and getDataSize rely on that.
     */
    public CircleListItemAdapter listAdapter;

    protected QuickRecyclerView quickRecyclerView;
    /**
     * Page to ask for on the next load-more, set to one past the last page that returned a
     * non-null list. Example: with firstPageIndex 1, a refresh fetches page 1 and leaves this at
     * 2, so the next load-more fetches page 2.
     */
    protected int pageNum;
    /**
     * True while a request is in flight; requestData drops new calls until a success or error
     * handler clears it.
     */
    protected boolean loading;

    /**
     * Page number used by every refresh; it stays 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;


    protected QuickRecyclerViewInterface viewInterface;

    /**
     * Holds only the most recent request, which onDestroy cancels.
     */
    protected Subscription subscription;
    /**
     * Sent with each request, so it should be set before the first refresh; otherwise null is
     * passed.
     */
    private String userId;

    /**
     * Implemented by the hosting screen, which receives item clicks and the error messages shown
     * while the list already has rows.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String message);

    }

    public UserArticleProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageNum) {
        this.firstPageIndex = firstPageNum;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CircleItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Replaces the adapter contents directly, without a request, and sets the empty view to match;
     * it does nothing before binding.
     */
    public void setData(List<CircleItemEntity> data) {
        if (listAdapter != null) {
            this.listAdapter.setNewData(data);
            // empty view status: 0 = has content, 1 = empty, 2 = error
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
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView rv) {
        // Binding order matters: the view gets this provider first, then the adapter is built
        // against the view's header, footer and empty view.
        this.quickRecyclerView = rv;
        this.quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new CircleListItemAdapter(false);
        quickRecyclerView.getRecyclerView()
                .setAdapter(listAdapter);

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

        // The initial load-more end state comes from the view's configuration, and this provider
        // is registered as the load-more listener.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });

    }


    public void onDestroy() {
        // Cancels the pending request so its handlers no longer run against a discarded view.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(SquareProvider.RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int pos, CircleItemEntity data) {
         listAdapter.addData(pos, data);
    }


    @Override
    public void onLoadMore() {
        requestData(SquareProvider.RequestType.REQUEST_TYPE_MORE);
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE,
    }

    /**
     * Shared path for refresh and load-more. The page is fixed before the call, so the handlers
     * record the page that was actually requested.
     */
    protected void requestData(final SquareProvider.RequestType requestType) {
        // A second trigger during a request is ignored rather than queued.
        if (loading) {
            return;
        }
        loading = true;
        final int requestPageIndex = getRequestPageNum(requestType);

        // Network work runs on the IO scheduler and results are delivered on the Android main
        // thread, where the adapter is touched.
        subscription = MyRetrofit.getWebApi().loadUserThreadList("loadUserThreadList",requestPageIndex,10,"3",userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        // Skips handling if no view was bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<ThreadInfoBean> listBean = httpResult.getData().getThreads();
                        onRequestSuccess(requestType, requestPageIndex, listBean);

                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // With rows on screen the error becomes a toast; with an empty list it is
                        // shown in the empty view as status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);

                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }

                        // The load-more footer is marked failed only for load-more requests.
                        if (requestType == SquareProvider.RequestType.REQUEST_TYPE_MORE) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // Cleared here and in onRequestSuccess so the next refresh or load-more
                        // can run.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);

                        }
                    }
                });
    }

    /**
     * A non-null list replaces the data on refresh or is appended on load-more, and advances
     * pageNum. A null list clears the adapter on refresh, leaves it untouched on load-more, and
     * keeps pageNum unchanged.
     */
    protected void onRequestSuccess(final SquareProvider.RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {

        if (listBean != null) {
            ArrayList<CircleItemEntity> listTestModels = getEntities(listBean);
            if (requestType == SquareProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listTestModels);
            } else {
                listAdapter.addData(listTestModels);
            }

            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            // Set to 0 here, then corrected to 1 below if the adapter is still empty, as happens
            // when a refresh returns an empty list.
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == SquareProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }

        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // A page shorter than ten, or no list at all, ends load-more. Example: a page of 7 threads
        // appends them and shows the end footer. A page of exactly 10 leaves load-more open, so
        // only the next, shorter response ends it.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Maps each thread to a list row whose type depends on its details. Two or more entries give
     * 2, exactly one entry of type "video" gives 3, and anything else gives 1, including a null or
     * empty list or a single non-video entry.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> listTestModels = new ArrayList<>();
        for (ThreadInfoBean datasBean : listBean) {
            // item type: 1 = text, 2 = images, 3 = video
            int itemType = 1;
            List<DetailsListBean> detailsList = datasBean.getDetailsList();
            if (detailsList != null && detailsList.size() >= 2) {
                itemType = 2;
            } else if (detailsList != null && detailsList.size() == 1 && (detailsList.get(0).getType().equals("video"))) {
                itemType = 3;
            }
            listTestModels.add(new CircleItemEntity(itemType, datasBean));
        }
        return listTestModels;
    }

    /**
     * Refresh always asks for firstPageIndex; load-more asks for pageNum.
     */
    public int getRequestPageNum(SquareProvider.RequestType requestType) {
        return requestType == SquareProvider.RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }
}
