/*
 * Loads one user's threads page by page from loadUserThreadList and feeds them to a
 * CircleListItemAdapter inside a QuickRecyclerView, giving each thread a layout type as a
 * CircleItemEntity. bindQuickRecyclerView must run first: it creates the adapter and wires the
 * header, footer, empty view, load-more and item clicks, and the request callbacks depend on that
 * adapter. onPullRefresh and onLoadMore both go through requestData, where a loading flag allows
 * only one request at a time. onRequestSuccess or the error handler then updates the rows, the
 * page counter, the empty view and the refresh spinner. The host receives clicks and error toasts
 * through QuickRecyclerViewInterface.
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

public class UserAllDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * The page number sent on every refresh; it stays 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;
    /**
     * Set when a request starts and cleared by the success or error handler. While it is true,
     * further refresh and load-more calls are dropped.
     */
    protected boolean loading;
    /**
     * The next page to ask for on load more, always one past the last page that loaded
     * successfully.
     */
    protected int pageNum;
    /**
     * Holds only the latest request, so that onDestroy can unsubscribe it.
     */
    protected Subscription subscription;
    protected QuickRecyclerView quickRecyclerView;
    protected QuickRecyclerViewInterface viewInterface;
    public CircleListItemAdapter listAdapter;

    private String userId;

    public UserAllDataProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int first) {
        this.firstPageIndex = first;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null before bindQuickRecyclerView and the adapter's live list afterwards.
     */
    public List<CircleItemEntity> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Does nothing before binding. It sets empty-view status 1 for a null or empty list and 0
     * otherwise, the same values onRequestSuccess uses.
     */
    public void setData(List<CircleItemEntity> list) {
        if (listAdapter != null) {
            listAdapter.setNewData(list);
            if (list == null || list.size() == 0) {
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
     * Each call builds a new adapter and sets it on the recycler view, so binding again drops any
     * rows already loaded.
     */
    private void initAdapterView() {
        // 绑定适配器
        listAdapter = new CircleListItemAdapter(false);
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        // 头部，底部 ,  空视图
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Whether the header stays visible next to the empty view follows the view's own
            // isHeaderAndEmpty setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());


        // The load-more module's starting end state comes from the view's loadMoreEnd() flag.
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
     * Unsubscribing the request in flight stops its results from reaching the handlers after the
     * host is gone.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(SquareProvider.RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Requires binding first, because listAdapter is null until then.
     */
    public void addData(int pos, CircleItemEntity bean) {
        listAdapter.addData(pos, bean);
    }

    @Override
    public void onLoadMore() {
        requestData(SquareProvider.RequestType.REQUEST_TYPE_MORE);
    }


    protected void requestData(final SquareProvider.RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        // A refresh always asks for firstPageIndex, and load more asks for pageNum. For example,
        // with a first page of 1 and two pages loaded, pageNum is 3.
        final int requestPageNum = requestType == SquareProvider.RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        // Asks for 10 threads per page; the last-page test in onRequestSuccess relies on that same
        // size.
        subscription = MyRetrofit.getWebApi()
                .loadUserThreadList("loadUserThreadList", requestPageNum, 10, "", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        // Responses for a provider that was never bound are ignored.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<ThreadInfoBean> recommendBeans = httpResult.getData().getThreads();
                        onRequestSuccess(requestType, requestPageNum, recommendBeans);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // If rows are already on screen, the error appears only as a toast and the
                        // content stays. If the list is empty, the message goes into the empty
                        // view with status 2.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        loading = false;
                        // Marks the failed load-more attempt. pageNum is unchanged, so the next
                        // attempt asks for the same page.
                        if (requestType == SquareProvider.RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });

    }


    protected void onRequestSuccess(final SquareProvider.RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        // A null thread list clears the rows on refresh. On load more it leaves both the rows and
        // pageNum as they were.
        if (listBean != null) {
            ArrayList<CircleItemEntity> entities = getEntities(listBean);
            if (requestType == SquareProvider.RequestType.REQUEST_TYPE_REFRESH) {
                // A refresh replaces the whole list, while load more appends to it.
                listAdapter.setNewInstance(entities);
            } else {
                listAdapter.addData(entities);
            }
            // For example, a refresh of page 1 sets pageNum to 2, so the next load more asks for
            // page 2.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }

        } else if (requestType == SquareProvider.RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewData(null);
        }


        // Runs after both branches, so an empty result still ends with status 1 even though status
        // 0 was set above.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // 最后一页
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> list = new ArrayList<>();
        int type;
        for (ThreadInfoBean bean : listBean) {
            List<DetailsListBean> detailsList = bean.getDetailsList();
            // item type: 2 for several details, 3 for a single video, 1 otherwise
            if (detailsList != null && detailsList.size() >= 2) {
                type = 2;
            } else if (detailsList != null && detailsList.size() == 1 && detailsList.get(0).getType().equals("video")) {
                type = 3;
            } else {
                type = 1;
            }
            list.add(new CircleItemEntity(type, bean));
        }
        return list;
    }

    /**
     * Makes the same choice requestData makes, so callers can tell which page a request of this
     * type would ask for.
     */
    public int getRequestPageNum(SquareProvider.RequestType requestType) {
        return requestType == SquareProvider.RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }


    /**
     * Host callbacks. showToast is used only by the error handler when rows already exist, and
     * onItemClick receives every adapter item click unchanged.
     */
    public interface QuickRecyclerViewInterface {

        void showToast(String msg);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }
}
