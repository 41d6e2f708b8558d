/*
 * Fills a QuickGridView with the members of one club loaded over the network, acting as the grid's
 * data provider and as the adapter's load-more listener. bindQuickRecyclerView must run first: it
 * stores the grid, registers this provider and builds the BaseListAdapter, taking header, footer,
 * empty view and click handling from the grid and from QuickRecyclerViewInterface. Pull-to-refresh
 * and load-more both go through requestData, and the loading flag allows only one request at a
 * time. The response arrives on the main thread in onRequestSuccess or onError, which update the
 * rows, the empty-view status, the load-more state and the refresh spinner, then clear the flag.
 * onDestroy cancels a request still in flight.
 */
package com.melvitro.car.ui.circleClub.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.ClubMemberBean;
import com.melvitro.car.components.quickrecyclerview.QuickGridView;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubMemberProvider implements QuickGridView.DataProvider, OnLoadMoreListener {

    /**
     * Supplies the item layout, the load-more switch, row binding, click handling and toasts. The
     * adapter and the callbacks call back into it.
     */
    protected QuickRecyclerViewInterface<ClubMemberBean> viewInterface;
    protected QuickGridView quickRecyclerView;
    private int firstPageIndex;//开始页地址
    public BaseListAdapter listAdapter;
    private String clubId;
    /**
     * Page that the next load-more will report. After each successful non-null response it becomes
     * the requested page plus one.
     */
    protected int pageNum;
    /**
     * Set when a request starts and cleared only by the success or error handler. Refresh or
     * load-more calls made while it is set are dropped.
     */
    protected boolean loading;
    /**
     * The most recent request, kept so onDestroy can cancel it.
     */
    protected Subscription subscription;
    protected OnGetDataListener onGetDataListener;//拉取数据监听器

    public ClubMemberProvider(String clubId,QuickRecyclerViewInterface<ClubMemberBean> viewInterface) {
        this.viewInterface = viewInterface;
        this.clubId = clubId;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * 所有数据
     */
    public List<ClubMemberBean> getData() {
        // Null until bindQuickRecyclerView has created the adapter.
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces every row. It sets empty-view status 1 for null or empty data and 0 otherwise, and
     * does nothing before binding.
     */
    public void setData(List<ClubMemberBean> data) {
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

    /**
     * Entry point after construction. getData, setData, addData and both request paths rely on the
     * adapter and grid stored here.
     */
    @Override
    public void bindQuickRecyclerView(QuickGridView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        this.quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        // A new adapter is built on each bind, so rows held by an earlier adapter are not carried
        // over.
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        View header = quickRecyclerView.getHeaderView();
        if (header != null) {
            listAdapter.setHeaderView(header);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footer = quickRecyclerView.getFooterView();
        if (footer != null) {
            listAdapter.setFooterView(footer);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());


        // Load-more is wired only when the interface enables it. The grid's loadMoreEnd value sets
        // the starting state.
        if (viewInterface.isEnableLoadMore()) {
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

    /**
     * Cancels a pending request so its callbacks do not run after the screen is gone.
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
     * 增加一条数据
     *
     * @param dataBean 数据
     */
    public void addData(int position, ClubMemberBean dataBean) {
        // Needs the adapter from bindQuickRecyclerView; called before binding, listAdapter is
        // still null.
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        // Drops the call while another request is pending. The flag is reset in both handlers.
        if (loading) return;
        loading = true;

        // A refresh uses firstPageIndex and a load-more uses pageNum. With firstPageIndex 1, a
        // refresh reports page 1 and sets pageNum to 2, so the next load-more reports page 2 and
        // then sets it to 3.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        // The call carries only the method name and clubId. requestPageNum is only passed on to
        // onRequestSuccess and the listener.
        subscription = MyRetrofit.getWebApi().loadRVCircleClubMember("loadRVCircleClubMember", clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ArrayList<ClubMemberBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ArrayList<ClubMemberBean>> httpResult) {
                        // The grid reference is checked before any view is touched in the
                        // callback.
                        if (quickRecyclerView == null) return;
                        ArrayList<ClubMemberBean> data = httpResult.getData();
                        onRequestSuccess(requestType, requestPageNum, data);
                        if (onGetDataListener != null) onGetDataListener.onGetData(requestPageNum, data);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) return;

                        // When rows already exist, the message is shown as a toast so the list
                        // stays visible. When the list is empty, the empty view switches to status
                        // 2 and shows the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore())
                            listAdapter.getLoadMoreModule().loadMoreFail();

                        // Clearing the flag lets the next refresh or load-more go out.
                        loading = false;
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
    }

    /**
     * 请求结果
     *
     * @param requestType     请求类型
     * @param requestPageNum  请求页码
     * @param listBean        数据列表
     */

    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, ArrayList<ClubMemberBean> listBean) {
        // A non-null list replaces the rows on refresh or is appended on load-more. A null list
        // clears the rows only on refresh and leaves them as they are on load-more.
        if ((listBean != null)) {
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Example: a successful load-more reported as page 3 sets pageNum to 4.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore())
                listAdapter.getLoadMoreModule().loadMoreComplete();
            if (quickRecyclerView.getEmptyView() != null)
                quickRecyclerView.getEmptyView().setStatus(0);

        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewInstance(null);
        }
        // This runs after the branch above, so an empty result overrides the status 0 set there
        // with status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0)
            quickRecyclerView.getEmptyView().setStatus(1);

        // A short page ends load-more. A null list or 7 items ends it, while exactly 10 items
        // keeps it open.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }

    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    /**
     * Hook for subclasses. It runs before the rows change, so edits made to listBean here are what
     * the adapter receives.
     */
    protected void onPreSetData(ArrayList<ClubMemberBean> listBean) {

    }

    /**
     * 请求方式
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH, REQUEST_TYPE_MORE
    }

    /**
     * 拉取数据监听器
     */
    public interface OnGetDataListener {
        /**
         * Receives the requested page and the list as returned, which may be null.
         */
        public void onGetData(int pageIndex, ArrayList<ClubMemberBean> listBean);
    }


    /**
     * Row binding for the adapter's convert comes from convert here.
     */
    public interface QuickRecyclerViewInterface<T> {
        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);
        void showToast(String msg);
        void convert(BaseViewHolder helper, ClubMemberBean item);
    }

    /**
     * Implementing LoadMoreModule is what backs the getLoadMoreModule calls above. Instances are
     * created only in initAdapterView.
     */
    public class BaseListAdapter extends BaseQuickAdapter<ClubMemberBean, BaseViewHolder> implements LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ClubMemberBean bean) {
            viewInterface.convert(baseViewHolder, bean);
        }
    }
}
