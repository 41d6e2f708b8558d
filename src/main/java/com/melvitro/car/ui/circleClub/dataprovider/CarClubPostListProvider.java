/*
 * Loads a paged list of threads for one series and thread type from loadThreadListByType, ten per
 * page, and feeds them to a CircleListItemAdapter shown in a QuickRecyclerView.
 * bindQuickRecyclerView must be called before any refresh or load-more, because requestData reads
 * the view's context and the adapter that binding creates. A refresh fetches firstPageIndex and
 * replaces the list, while load-more fetches pageNum and appends; each non-null page sets pageNum
 * to one past the page received. The loading flag allows only one request at a time, and the host
 * hears about totals, errors and clicks through QuickRecyclerViewInterface.
 */
package com.melvitro.car.ui.circleClub.dataprovider;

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

public class CarClubPostListProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
    protected QuickRecyclerView quickRecyclerView;
    protected QuickRecyclerViewInterface viewInterface;

    public CircleListItemAdapter listAdapter;

    protected Subscription subscription;

    /**
     * Page to request on the next load-more. It stays at 0 until a page has arrived.
     */
    protected int pageNum;
    /**
     * True while a request is in flight. Both the success and error paths clear it, and
     * requestData ignores calls while it is set.
     */
    protected boolean loading;

    /**
     * Page requested on refresh. It is 0 unless setFirstPageIndex is called before the first
     * request.
     */
    private int firstPageIndex;

    private String seriesId;

    private String threadType;

    public CarClubPostListProvider(String seriesId, String threadType, QuickRecyclerViewInterface provider) {
        viewInterface = provider;
        this.seriesId = seriesId;
        this.threadType = threadType;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Null before bindQuickRecyclerView has created the adapter; getDataSize reports 0 in the same
     * case.
     */
    public List<CircleItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the adapter contents directly and sets empty-view status 1 for a null or empty
     * list, 0 otherwise. It does nothing before binding.
     */
    public void setData(List<CircleItemEntity> data) {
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
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Header and footer are taken from the QuickRecyclerView only when it supplies them, and the
     * adapter reuses the view's empty view. Load-more goes back to this provider and item clicks
     * go to viewInterface.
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
     * Only the most recent request's subscription is held, so only that one is cancelled.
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

    public void addData(int index, CircleItemEntity threadInfoBean) {
        listAdapter.addData(index, threadInfoBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        // Page choice matches getRequestPageNum. With firstPageIndex 1, a refresh asks for page 1
        // and a success sets pageNum to 2, so the next load-more asks for page 2.
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        int requestPageNum;
        if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            requestPageNum = firstPageIndex;
        } else {
            requestPageNum = pageNum;
        }
        subscription = MyRetrofit.getWebApi().loadThreadListByType("loadThreadListByType",
                "", requestPageNum, 10, threadType, seriesId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
            @Override
            protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                if (quickRecyclerView == null) {
                    return;
                }
                if (viewInterface != null) {
                    // The host is told the server's total thread count on every successful
                    // response, refresh or load-more.
                    viewInterface.onThreadCountGet(httpResult.getData().getTotalCount());
                }
                List<ThreadInfoBean> list = httpResult.getData().getThreads();
                onRequestSuccess(requestType, requestPageNum, list);
            }

            @Override
            protected void onError(String msg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // With rows already shown the error is only toasted; on an empty list the empty
                // view switches to status 2 and shows the message. A failed load-more is marked
                // failed and pageNum is left as it was, so a retry asks for the same page.
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(msg);
                } else {
                    if (quickRecyclerView.getEmptyView() != null) {
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(msg);
                    }
                }
                if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                loading = false;
                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        });

    }

    /**
     * A null list advances nothing: on refresh it clears the adapter, on load-more it keeps the
     * rows, and in both cases load-more is closed. A non-null list replaces or appends rows and
     * sets pageNum to requestPageNum + 1.
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {
            ArrayList<CircleItemEntity> threadInfoBeans = getEntities(listBean);

            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(threadInfoBeans);
            } else {
                listAdapter.addData(threadInfoBeans);
            }

            pageNum = requestPageNum + 1;

            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
            }
        }
        // Status 1 overrides the 0 set above whenever the adapter ends up empty, such as after a
        // refresh that returns an empty list.
        if (quickRecyclerView.getEmptyView() != null) {
            if (listAdapter.getData().size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
        // A page shorter than the request size of 10 is taken as the last one. A page of 7 rows
        // closes load-more, while a full page of 10 leaves it open even if the next page turns out
        // empty.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            if (listBean == null || listBean.size() < 10)
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    // item type: 1 single/no media, 2 several media, 3 one video
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> entityArrayList = new ArrayList<>();
        for (ThreadInfoBean threadInfoBean : listBean) {

            List<DetailsListBean> pictureList = threadInfoBean.getDetailsList();
            int itemType;
            // Checks run in order, so two or more details give type 2 even when they are videos. A
            // single detail counts as type 3 only when its type string equals video.
            if (pictureList != null && pictureList.size() >= 2) {
                itemType = 2;
            } else if (pictureList != null && pictureList.size() == 1 && pictureList.get(0).getType().equals("video")) {
                itemType = 3;
            } else {
                itemType = 1;
            }
            entityArrayList.add(new CircleItemEntity(itemType, threadInfoBean));
        }
        return entityArrayList;
    }

    /**
     * Same page choice as requestData, without starting a request or touching loading.
     */
    public int getRequestPageNum(RequestType requestType) {
        int requestPageNum;
        if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            requestPageNum = firstPageIndex;
        } else {
            requestPageNum = pageNum;
        }
        return requestPageNum;
    }

    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }


    /**
     * Callbacks to the host: showToast for errors while rows are shown, onThreadCountGet with each
     * response's total count, and onItemClick for taps forwarded from the adapter.
     */
    public interface QuickRecyclerViewInterface {
        void showToast(String msg);

        void onThreadCountGet(int count);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }


}
