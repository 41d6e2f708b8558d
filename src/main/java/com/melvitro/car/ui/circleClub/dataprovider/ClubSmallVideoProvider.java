/*
 * Loads a club's thread list page by page from the web API and shows it in a staggered grid
 * through a quick adapter. bindQuickRecyclerView must be called first: it stores the view,
 * registers this object as its data provider and builds the adapter with header, footer, empty
 * view, load-more listener and item clicks passed on to the view interface. Pull-to-refresh and
 * load-more both go through requestData, whose loading flag stops a second request while one is
 * pending. onRequestSuccess then replaces or appends rows, advances pageNum and updates the empty
 * view, load-more and refresh spinner. onDestroy cancels the pending request.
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

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubSmallVideoProvider implements QuickStaggeredGridView.DataProvider, OnLoadMoreListener {
    /**
     * Created in initAdapterView, so it stays null until bindQuickRecyclerView; getData and
     * getDataSize return null and 0 before then.
     */
    public BaseListAdapter listAdapter;
    /**
     * 当前请求的数据是否还没收到；true时表示正在请求中
     */
    protected boolean loading;
    /**
     * 页码
     */
    protected int pageNum;
    /**
     * The club id and thread type are sent unchanged as arguments of every list request.
     */
    private String clubId;
    private String threadType;
    /**
     * RecyclerView 控件
     */
    protected QuickStaggeredGridView quickRecyclerView;

    /**
     * Holds the latest request; each requestData replaces it and onDestroy cancels it.
     */
    protected Subscription subscription;

    /**
     * Supplies the item layout, row binding, error toasts, the load-more switch and item click
     * handling.
     */
    protected QuickRecyclerViewInterface<ThreadInfoBean> viewInterface;

    /**
     * 第一页的页码
     */
    private int firstPageIndex;

    protected OnGetDataListener onGetDataListener;

    public ClubSmallVideoProvider(String clubId, String threadType, QuickRecyclerViewInterface<ThreadInfoBean> viewInterface) {
        this.viewInterface = viewInterface;
        this.clubId= clubId;
        this.threadType= threadType;
    }

    /**
     * Page number sent on every refresh; pageNum restarts from it after a successful refresh.
     */
    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Unchecked cast of the adapter's rows, which are ThreadInfoBean because BaseListAdapter is
     * typed to them.
     */
    public List<ThreadInfoBean> getData() {
        if (listAdapter != null) {
            return (List<ThreadInfoBean>) listAdapter.getData();
        } else {
            return null;
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Sets rows directly, with no request; null or empty data puts the empty view in status 1,
     * otherwise status 0. It does nothing before binding.
     */
    public void setData(List<ThreadInfoBean> data) {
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
        } else {
            return 0;
        }
    }

    /**
     * 绑定quickRecyclerView
     */
    @Override
    public void bindQuickRecyclerView(QuickStaggeredGridView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        // quickRecyclerView is assigned first because initAdapterView reads its recycler, header,
        // footer and empty views.
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        if (quickRecyclerView.getHeaderView() != null) {
            listAdapter.setHeaderView(quickRecyclerView.getHeaderView());
            // Lets the header stay visible while the empty view is shown, if the grid asks for
            // that.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        if (quickRecyclerView.getFooterView() != null) {
            listAdapter.setFooterView(quickRecyclerView.getFooterView());
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        if (viewInterface.isEnableLoadMore()) {
            // Load-more starts in its end state, with the grid's setting passed as the flag;
            // loadMoreComplete after a successful request re-arms it.
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    public void onDestroy() {
        // Cancels only a subscription that is still active.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Inserts one row at the given position; the adapter must already exist.
     */
    public void addData(int position, ThreadInfoBean dataBean) {
        listAdapter.addData(position, dataBean);
    }
    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * 发送网络请求获取数据
     * @param requestType 请求类型：刷新还是加载更多
     */
    protected void requestData(final RequestType requestType) {
        // Drops the call while a request is pending, so for example a load-more during a refresh
        // sends nothing.
        if (loading) {
            return;
        }
        loading = true;
        // Refresh asks for firstPageIndex and load-more for pageNum, the page after the last
        // success. With firstPageIndex 1: refresh asks for 1, success sets pageNum to 2, and the
        // next load-more asks for 2.
        int pageIndex = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // The page sent is captured so that the callback knows which page answered.
        final int requestPageNum = pageIndex;
        // Page size is 10, the same threshold onRequestSuccess uses to detect the last page.
        Observable<GsonHttpResult<ThreadForCircleResultBean>> observable = MyRetrofit.getWebApi().loadNewThreadForClub("loadClubThreadList", pageIndex, 10, currentUserId, clubId, threadType);
        // The request runs on the io scheduler, and callbacks come back on the main thread because
        // they update views.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> listGsonHttpResult) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        List<ThreadInfoBean> listBean = listGsonHttpResult.getData().getThreads();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String e) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        // With rows already shown, the error only appears as a toast; with none,
                        // the empty view switches to status 2 and shows the error text.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(e);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(e);
                        }
                        // Only a load-more request marks load-more as failed, so the user can
                        // retry it.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // Clearing loading lets the next refresh or load-more run; the refresh
                        // spinner is stopped as well.
                        loading = false;
                        if (quickRecyclerView != null &&
                                quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 请求成功后处理结果
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        // A refresh replaces all rows and a load-more appends them; pageNum becomes the answered
        // page plus one.
        if (listBean != null) {
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            pageNum = requestPageNum;
            pageNum++;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            // A null list clears the rows on refresh but leaves them untouched on load-more.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }
        // An empty adapter gets status 1 here, overriding the status 0 set above when an empty
        // list arrived.
        if (quickRecyclerView.getEmptyView() != null &&
                listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A null list or fewer than 10 rows (for example 7) marks the last page, so load-more
            // stops asking.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        loading = false;
        if (quickRecyclerView != null &&
                quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Gives the page requestData would send for this type, without sending a request.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    /**
     * 将请求结果显示到界面前，对数据进行预处理的方法
     * 可在此方法中实现请求成后修改数据，然后再显示到界面
     */
    protected void onPreSetData(List<ThreadInfoBean> listBean) {

    }

    /**
     * 得到请求结果后，对请求结果进行预处理的方法
     */
    protected void onPreGetHttpResult(GsonHttpResult<ThreadVideoResultBean> httpResult) {
    }

    public interface OnGetDataListener {
        void onGetData(int dataSize, ArrayList<ThreadInfoBean> data);
    }

    /**
     * Callbacks from the host screen; convert binds each row and showToast reports errors while
     * rows are on screen.
     */
    public interface QuickRecyclerViewInterface<T> {

        int getItemLayoutResId();

        void convert(BaseViewHolder helper, ThreadInfoBean item);

        void showToast(String message);

        boolean isEnableLoadMore();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

    }

    public enum RequestType {
        /** 请求类型之一：刷新 */
        REQUEST_TYPE_REFRESH,

        /** 请求类型之一：加载更多 */
        REQUEST_TYPE_MORE,
    }

    /**
     * Inner, not static, so convert can reach viewInterface; implementing LoadMoreModule is what
     * lets getLoadMoreModule be used.
     */
    public class BaseListAdapter extends BaseQuickAdapter<ThreadInfoBean, BaseViewHolder> implements LoadMoreModule {

        /**
         * Private, so only this provider creates the adapter.
         */
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThreadInfoBean item) {
            viewInterface.convert(helper, item);
        }
    }
}
