/*
 * Loads a paged list of thread items for one series and thread type from the web API and shows
 * them in a staggered grid through a quick adapter. The grid view calls bindQuickRecyclerView,
 * which builds the adapter, attaches the header, footer and empty views, and wires load-more and
 * item clicks back into this provider. Pull-to-refresh and load-more both go through requestData.
 * Each request runs on the IO scheduler, and its result is handled on the main thread by
 * onRequestSuccess or onError, which share the loading flag, pageNum and the adapter's data. Row
 * layout, row binding, clicks and toasts are delegated to the supplied view interface.
 */
package com.melvitro.car.ui.circleClub.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.ThreadVideoResultBean;
import com.melvitro.car.components.quickrecyclerview.QuickStaggeredGridView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarClubSmallVideoProvider implements QuickStaggeredGridView.DataProvider, OnLoadMoreListener {
    /**
     * Callbacks the hosting screen supplies: the row layout, whether load-more paging is on, how
     * to bind one ThreadInfoBean to a row, what a row click does, and how to show an error when
     * rows are already visible.
     */
    public interface QuickRecyclerViewInterface<T> {
        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void convert(BaseViewHolder helper, ThreadInfoBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);
    }

    public interface OnGetDataListener {
        void onGetData(int pageNum, ArrayList<ThreadInfoBean> listBean);
    }

    /**
     * Selects the page requestData asks for: REFRESH restarts at firstPageIndex and replaces the
     * rows, while MORE asks for pageNum and appends.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * Adapter with the load-more module enabled; it is an inner class so convert can forward every
     * row to the outer viewInterface.
     */
    public class BaseListAdapter extends BaseQuickAdapter<ThreadInfoBean, BaseViewHolder> implements LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThreadInfoBean item) {
            viewInterface.convert(helper, item);
        }
    }
    public BaseListAdapter listAdapter;
    protected QuickStaggeredGridView quickRecyclerView;
    /**
     * Page a refresh starts from; it is 0 unless setFirstPageIndex is called.
     */
    private int firstPageIndex;
    /**
     * Next page a load-more asks for, set to the last successful page plus one; with
     * firstPageIndex 1 and a successful refresh it becomes 2.
     */
    protected int pageNum;
    /**
     * True while a request is in flight, so a second refresh or load-more is dropped instead of
     * racing the first; onRequestSuccess and onError clear it.
     */
    protected boolean loading;
    /**
     * Last request started, kept so onDestroy can cancel it.
     */
    protected Subscription subscription;
    protected OnGetDataListener onGetDataListener;
    protected QuickRecyclerViewInterface<ThreadInfoBean> viewInterface;
    private String seriesId;
    private String threadType;
    /**
     * The series id and thread type are passed unchanged as filters in every list request.
     */
    public CarClubSmallVideoProvider(String seriesId_,String threadType_, QuickRecyclerViewInterface<ThreadInfoBean> viewInterface_) {
        viewInterface = viewInterface_;
        seriesId=seriesId_;
        threadType=threadType_;
    }

    public void setFirstPageIndex(int pageIndex) {
        firstPageIndex = pageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns the adapter's live list, or null before bindQuickRecyclerView has created the
     * adapter.
     */
    public List<ThreadInfoBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Replaces the rows directly without a request and does nothing before binding; a null or
     * empty list sets empty-view status 1, and anything else sets status 0.
     */
    public void setData(List<ThreadInfoBean> list) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(list);
            if (list != null && list.size() != 0) {
                quickRecyclerView.getEmptyView().setStatus(0);
            } else {
                quickRecyclerView.getEmptyView().setStatus(1);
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
    public void bindQuickRecyclerView(QuickStaggeredGridView quickRecyclerView_) {
        quickRecyclerView = quickRecyclerView_;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * The adapter is attached to the RecyclerView first, and then the optional header and footer
     * and the empty view are added to it.
     */
    private void initAdapterView() {
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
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
        // When load-more is off, no listener is registered, so the adapter never calls onLoadMore.
        if (viewInterface.isEnableLoadMore()) {
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());//如果为true,则隐藏下拉加载view;
            //启用下来加载
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Cancels an in-flight request so its callbacks do not update the list after the screen is
     * gone.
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
     * Inserts one item at the given position; listAdapter is null until bindQuickRecyclerView has
     * run.
     */
    public void addData(int addIndex, ThreadInfoBean newfx) {
        listAdapter.addData(addIndex, newfx);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Requests always ask for 10 items. The page is fixed in requestPageNum before the call, so
     * the callbacks use the page actually requested.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        subscription = MyRetrofit.getWebApi().loadThreadListByType("loadThreadListByType", "",requestPageNum, 10, threadType, seriesId, currentUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        // If the view reference is gone, the result is ignored.
                        if (null == quickRecyclerView) {
                            return;
                        }
                        List<ThreadInfoBean> listBean=httpResult.getData().getThreads();
                        CarClubSmallVideoProvider.this.onRequestSuccess(requestType,requestPageNum,listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (null == quickRecyclerView) {
                            return;
                        }
                        // When rows are already shown, the error is only toasted and the list
                        // stays; when there are none, the empty view gets status 2 and the
                        // message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        // Only a failed load-more is reported to the load-more module; a failed
                        // refresh just stops the refresh spinner below.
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
     * Empty hooks for subclasses; onPreSetData receives each non-null page before it reaches the
     * adapter.
     */
    protected void onPreGetHttpResult(GsonHttpResult<ThreadVideoResultBean> httpResult) {

    }

    protected void onPreSetData(List<ThreadInfoBean> listBean) {

    }


    /**
     * Example with firstPageIndex 1: a refresh returning 10 items replaces the rows, sets pageNum
     * to 2 and keeps load-more open. A load-more for page 2 returning 4 items appends them, sets
     * pageNum to 3 and, since 4 < 10, ends load-more.
     */
    protected void onRequestSuccess(final RequestType requestType,final int requestPageNum,List<ThreadInfoBean> listBean) {
        //网络请求完成后处理逻辑
        if (listBean != null) {
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            // A null page on refresh clears the rows; on load-more, the existing rows and pageNum
            // stay as they were.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }

        }
        // Checked after both branches, so a list left empty gets status 1 even though status 0 was
        // set above.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A null page or one shorter than the page size of 10 is taken as the last page, and
        // loadMoreEnd(true) stops further load-more calls.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Returns the page the next request of this type would ask for, using the same rule as
     * requestData.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }


}
