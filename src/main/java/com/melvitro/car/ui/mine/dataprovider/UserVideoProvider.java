/*
 * Loads pages of one user's video threads into a staggered grid through a quick adapter, and
 * handles pull-to-refresh and load-more. bindQuickRecyclerView must run before any request, since
 * it builds the adapter and wires in the view's header, footer, empty view and load-more module.
 * Refresh and load-more both go through requestData. It fetches a page of 10 on an IO thread and
 * hands the result, on the main thread, to onRequestSuccess or to the error handler. Two fields
 * are shared across these calls: pageNum holds the next page to fetch, and loading blocks
 * overlapping requests. Subclasses can hook in through onPreGetHttpResult and onPreSetData, and an
 * OnGetDataListener is told of each successful page.
 */
package com.melvitro.car.ui.mine.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.ThreadVideoResultBean;
import com.melvitro.car.components.quickrecyclerview.QuickStaggeredGridView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.circle.dataprovider.SmallVideoProvider;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserVideoProvider implements QuickStaggeredGridView.DataProvider, OnLoadMoreListener {
    /**
     * Page index sent on refresh; it stays 0 until setFirstPageIndex is called.
     */
    private int firstPageIndex;
    protected QuickStaggeredGridView quickRecyclerView;
    public BaseListAdapter listAdapter;
    protected QuickRecyclerViewInterface<ThreadInfoBean> viewInterface;
    /**
     * Next page for load-more, set to the fetched page plus one after each non-null result; with
     * firstPageIndex 1, a refresh leaves it at 2.
     */
    protected int pageNum;
    /**
     * Set when a request starts and cleared in both result paths; while it is true, requestData
     * ignores new calls.
     */
    protected boolean loading;
    protected Subscription subscription;
    protected OnGetDataListener onGetDataListener;
    private String userId;

    public UserVideoProvider(QuickRecyclerViewInterface<ThreadInfoBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }


    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }
    /**
     * Returns null until bindQuickRecyclerView has created the adapter.
     */
    public  List<ThreadInfoBean> getData(){
        if (listAdapter!= null) {
          return   listAdapter.getData();
        }
        return  null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Does nothing before binding; it sets empty-view status 1 for a null or empty list and 0
     * otherwise, the same codes onRequestSuccess uses.
     */
    public void setData(List<ThreadInfoBean> list){
        if (listAdapter!= null) {
            listAdapter.setNewInstance(list);
            if (list == null || list.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int  getDataSize(){
        if (listAdapter!= null) {
           return  listAdapter.getData().size();
        }
        return  0;
    }

    @Override
    public void bindQuickRecyclerView(QuickStaggeredGridView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        // Registers this provider with the view, which then calls onPullRefresh on this object.
        quickRecyclerView.setDataProvider(this);
        //初始化
        initAdapterView();

    }

    private void initAdapterView() {
        //Adapter需自己定义，继承自BaseQuickAdapter即可
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        //HeaderView
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Whether the header stays shown alongside the empty view follows the grid's own
            // setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        //FooterView
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        // 空view
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        //loadMore
        if (viewInterface.isEnableLoadMore()) {
            // The initial ended state of load-more comes from the view's loadMoreEnd value.
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        //itemClick
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });

    }

    /**
     * Cancels an in-flight request so its callbacks do not touch the view after teardown; the
     * loading flag is not reset.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        // Uses SmallVideoProvider's RequestType, not the nested enum below; requestData compares
        // against that type.
        requestData(SmallVideoProvider.RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Needs a bound adapter; unlike getData, there is no null check here.
     */
    public void addData (int position,  ThreadInfoBean dataBean){
        listAdapter.addData(position,(ThreadInfoBean)dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(SmallVideoProvider.RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final SmallVideoProvider.RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;
        // A refresh restarts at firstPageIndex and load-more continues at pageNum; with index 0
        // and two pages loaded, load-more asks for page 2.
        final int requestPageNum = requestType == SmallVideoProvider.RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        // The page size of 10 passed here must match the size check in onRequestSuccess that ends
        // load-more.
        subscription = MyRetrofit.getWebApi().loadUserVideoThreadList( "loadUserThreadList", requestPageNum, 10,"2",userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadVideoResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadVideoResultBean> t) {
                        // Stops if the provider was never bound to a view.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        //获得结果
                        onPreGetHttpResult(t);
                        // The cast only succeeds if the bean's thread list is an ArrayList.
                        ArrayList<ThreadInfoBean> listBean = (ArrayList<ThreadInfoBean>) t.getData().getThreads();
                        //出来返回数据
                        onRequestSuccess(requestType, requestPageNum, listBean);
                        //获得结果的监听，回调
                        if (onGetDataListener != null) {
                            onGetDataListener.onGetData(requestPageNum, listBean);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // When items are already shown, the error goes to a toast and the list is
                        // kept; otherwise the empty view shows status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }
                        // Only a load-more request marks the load as failed, so the module can
                        // offer a retry.
                        if (requestType == SmallVideoProvider.RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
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
     * 设置子类设置前的数据
     *
     * @param listBean
     */
    protected void onPreSetData(ArrayList<ThreadInfoBean> listBean) {
    }

    /**
     * 设置子类获取结果前的数据
     *
     * @param t
     */
    protected void onPreGetHttpResult(GsonHttpResult<ThreadVideoResultBean> t) {
    }

    /**
     * 获得结果后设置给Adapter
     *
     * @param requestType
     * @param requestPageNum
     * @param listBean
     */
    protected void onRequestSuccess(final SmallVideoProvider.RequestType requestType, int requestPageNum, ArrayList<ThreadInfoBean> listBean) {
        if (listBean != null) {
            onPreSetData(listBean);
            if (requestType == SmallVideoProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            // Only a non-null list advances the page; a null result leaves pageNum unchanged.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            // A null refresh result clears the list, while a null load-more result keeps what is
            // shown.
            if (requestType == SmallVideoProvider.RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }
        // Runs after both branches, so any request that leaves the adapter empty ends with status
        // 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A short page means no more data: for example, 7 items (fewer than the page size of 10),
        // or a null list, mark load-more as ended.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }



    /**
     * 获得请求的页数
     *
     * @param requestType
     * @return
     */
    public int getRequestPageNum(RequestType requestType) {
        // Follows the same page rule as requestData, but takes this class's own RequestType.
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * 获取结果的监听，回调
     *
     * @param onGetDataListener
     */
    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }


    /**
     * 数据接口
     *
     * @param <T>
     */
    public interface QuickRecyclerViewInterface<T> {

        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void convert(BaseViewHolder helper, ThreadInfoBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);

    }

    /**
     * Passes each item's binding to viewInterface; implementing LoadMoreModule is what gives the
     * adapter a load-more module.
     */
    public class BaseListAdapter extends BaseQuickAdapter<ThreadInfoBean, BaseViewHolder> implements LoadMoreModule {
        /**
         * A private constructor, so only this provider creates the adapter.
         */
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, ThreadInfoBean item) {
            viewInterface.convert(helper, item);
        }

    }

    /**
     * Only getRequestPageNum uses this enum; requestData uses SmallVideoProvider's.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE;
    }

    /**
     * QuickRecyclerView获取数据的事件
     */
    public interface OnGetDataListener {


        /**
         * 获取数据后回调
         *
         * @param requestPageNum
         * @param listBean
         */
        void onGetData(int requestPageNum, ArrayList<ThreadInfoBean> listBean);

    }


}
