/*
 * Feeds a staggered grid of thread video posts from the web API, one page at a time.
 * bindQuickRecyclerView must run first: it stores the view, registers this provider with it and
 * builds the adapter, and every later call relies on both. Pull-to-refresh and load-more both go
 * through requestData, which fetches ten items on an IO thread and hands the result to
 * onRequestSuccess or onError on the main thread. The loading flag, pageNum and the single
 * subscription field are the state shared between these steps. The host interface supplies the
 * item layout, cell binding, clicks and toasts.
 */
package com.melvitro.car.ui.circle.dataprovider;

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
import com.melvitro.car.repository.CurrentUserRepository;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmallVideoProvider implements QuickStaggeredGridView.DataProvider, OnLoadMoreListener {
    /**
     * Optional callback that gets the requested page number and the raw list after each successful
     * response has been applied. The list it gets may be null.
     */
    protected OnGetDataListener onGetDataListener;

    /**
     * Tells requestData whether to restart from firstPageIndex and replace the list, or to fetch
     * pageNum and append.
     */
    public enum  RequestType{
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    protected QuickStaggeredGridView quickRecyclerView;

    //是否正在加载数据
    protected boolean loading;

    /**
     * Host callbacks: item layout id, cell binding, whether load-more is on, item clicks and error
     * toasts.
     */
    protected QuickRecyclerViewInterface<ThreadInfoBean> viewInterface;
    /**
     * Page number sent on refresh; it stays 0 unless set before the first request.
     */
    private int firstPageIndex;
    /**
     * Next page to ask for on load-more; set to the requested page plus one after each non-null
     * response.
     */
    protected int pageNum;
    /**
     * Holds only the latest request, which onDestroy cancels.
     */
    protected Subscription subscription;
    public BaseListAdapter listAdapter;

    public SmallVideoProvider(QuickRecyclerViewInterface<ThreadInfoBean> viewInterface) {
        this.viewInterface=viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns the adapter's own list, or null before binding.
     */
    public List<ThreadInfoBean> getData() {
        if(listAdapter!=null){
            return listAdapter.getData();
        }
        return null;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Replaces the adapter contents without a request and assumes the bound view has an empty
     * view. It sets status 1 for a null or empty list and 0 otherwise, the same values the request
     * callbacks use.
     */
    public void setData(List<ThreadInfoBean> propertyBeans) {
        if(listAdapter!=null){
            listAdapter.setNewInstance(propertyBeans);
            if (propertyBeans == null || propertyBeans.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        if(listAdapter!=null){
            return listAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickStaggeredGridView quickRecyclerView) {
        // The view is stored before initAdapterView runs, because that method reads the view's
        // header, footer and empty view.
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Builds the adapter from the host's item layout and attaches the bound view's header, footer
     * and empty view. Load-more is wired only when the host enables it; with it off, the adapter
     * has no load-more listener.
     */
    private void initAdapterView() {
        // 设置适配器
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        //如果有头部视图，则设置头部布局
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);//设置头部布局
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());//设置在空视图模式下是否显示头部
        }
        //如果有底部视图，则设置底部布局
        View  footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        //设置空视图
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        //如果支持上拉加载，则执行相关设置
        if (viewInterface.isEnableLoadMore()) {
            // 设置加载是否结束的视图
            listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
            //设置上拉加载的监听
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        //设置子项的点击监听
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter,view, position);
            }
        });
    }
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
     * Inserts one item at the given adapter position. It needs binding first, since listAdapter is
     * null until then.
     */
    public void addData(int position, ThreadInfoBean propertyBean) {
        listAdapter.addData(position, propertyBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    //加载数据
    protected void requestData(final  RequestType requestType)
    {
        // Drops a refresh or load-more that arrives while a request is running. The flag is
        // cleared in both onRequestSuccess and onError.
        if (loading) {
            return;
        }
        loading = true;
        //数据请求页码
        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        //连接数据接口并执行相关操作
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Asks for ten items of the chosen page, running the request on an IO thread and the
        // callbacks on the main thread so they can touch views. Example: with firstPageIndex 1, a
        // refresh asks for page 1 and success sets pageNum to 2. The next load-more asks for page
        // 2; if it fails, pageNum stays 2, so a retry asks for the same page.
        subscription = MyRetrofit.getWebApi()
                .loadThreadVideoList("loadThreadVideoList", currentUserId,requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadVideoResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadVideoResultBean> httpResult) {
                        // Ignores the response if no view was bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // Subclass hook that sees the raw result before the list is applied.
                        onPreGetHttpResult(httpResult);
                       ArrayList<ThreadInfoBean> listBean = (ArrayList<ThreadInfoBean>)httpResult.getData().getThreads();
                       onRequestSuccess(requestType, requestPageNum, listBean);
                       if(onGetDataListener!=null){
                            onGetDataListener.onGetData(requestPageNum ,listBean);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // With items already shown, the error only goes to a toast. With an empty
                        // list, it is shown in the empty view as status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        // Marks the pending load-more as failed so the adapter can offer it again.
                        // A refresh does not touch the load-more state here.
                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        loading = false;
                        // Stops the pull-to-refresh spinner on failure as well as on success.
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Applies a page: a refresh replaces the list and a load-more appends. A null list leaves
     * pageNum unchanged and clears the list only on refresh. Afterwards an empty adapter gets
     * empty status 1, and a list shorter than the page size of 10 ends load-more. Example: a
     * load-more that returns 7 items appends them, sets pageNum to requestPageNum plus one, then
     * calls loadMoreEnd(true).
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, ArrayList<ThreadInfoBean> listBean) {
        if (listBean != null) {
            // Subclass hook that runs only for a non-null list, before the list reaches the
            // adapter.
            onPreSetData(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            //更新页码
            pageNum = requestPageNum + 1;
            //重置加载是否结束的标识
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            //重置异常视图标识
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            //如果是刷新操作，则清空数据
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }
        //如果空视图存在，则获取数据后根据是否有数据改变其显示状态
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        //如果支持上拉加载，则执行相关设置
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            //如果没有数据，或者数据没有达到请求数量，则标识数据已经加载完毕
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        //重置正在加载标识
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Makes the same page choice as requestData, without sending a request.
     */
    public int getRequestPageNum(RequestType requestType){
        return requestType==RequestType.REQUEST_TYPE_REFRESH?firstPageIndex:pageNum;
    }
    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    public interface OnGetDataListener{
        void onGetData(int pageNum,ArrayList<ThreadInfoBean> listBean);
    }

    /**
     * Empty by default; subclasses override it to inspect the response before it is applied.
     */
    protected void onPreGetHttpResult(GsonHttpResult<ThreadVideoResultBean> httpResult){

    }

    protected void onPreSetData(ArrayList<ThreadInfoBean> listBean) {

    }

    /**
     * Host-supplied behaviour; convert binds each ThreadInfoBean to its cell.
     */
    public interface QuickRecyclerViewInterface <T>{
        int getItemLayoutResId();
        void convert(BaseViewHolder helper, ThreadInfoBean item);
        boolean isEnableLoadMore();
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
        void showToast(String msg);
    }
    /**
     * Inner class so convert can reach the provider's viewInterface. Implementing LoadMoreModule
     * gives it the library's load-more module, which the provider uses through
     * getLoadMoreModule(). The private constructor means only this provider creates it.
     */
    public class BaseListAdapter extends BaseQuickAdapter<ThreadInfoBean, BaseViewHolder> implements LoadMoreModule {
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, ThreadInfoBean item) {
            viewInterface.convert(helper,item);
        }
    }

}
