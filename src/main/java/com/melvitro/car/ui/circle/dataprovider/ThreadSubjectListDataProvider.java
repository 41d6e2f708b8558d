/*
 * Loads the full list of thread subjects into a QuickRecyclerView with one request and no paging.
 * bindQuickRecyclerView must run first. It builds the inner BaseListAdapter from the layout and
 * binding logic that QuickRecyclerViewInterface supplies, attaches the header, footer and empty
 * view, and registers load more only if the interface enables it. Refresh and load more both call
 * requestData, and the loading flag keeps that to one request at a time. Results and errors then
 * update the rows, empty view, load-more state and swipe spinner.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.ThreadSubjectBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreadSubjectListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;
    public BaseListAdapter listAdapter;
    /**
     * Set while the subject-list request runs; requestData ignores calls while it is true, and
     * both result handlers clear it.
     */
    protected boolean loading;
    protected Subscription subscription;


    protected QuickRecyclerViewInterface<ThreadSubjectBean> viewInterface;

    public ThreadSubjectListDataProvider(QuickRecyclerViewInterface<ThreadSubjectBean> viewInterface) {
        this.viewInterface = viewInterface;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<ThreadSubjectBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }

    /**
     * Replaces the rows and sets the empty view from the new list; nothing happens before the
     * adapter exists.
     */
    public void setData(List<ThreadSubjectBean> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);
            // empty view status: 0 normal, 1 empty, 2 error
            if (data == null || data.size() == 0) {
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

    private void initAdapterView() {

        // The row layout comes from the view interface, so the same provider can show subjects
        // with different item layouts.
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

        // When the interface disables load more, no listener is set and the load-more module keeps
        // its initial state.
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
     * Cancels a pending request so its callbacks are not delivered after the screen is torn down.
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

    public void addData(int position, ThreadSubjectBean dataBean) {
        listAdapter.addData(position, dataBean);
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

        // The request carries no page or size, so a load more fetches the same full list again.
        subscription = MyRetrofit.getWebApi().loadThreadSubjectList("loadThreadSubjectList").
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<ThreadSubjectBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<ThreadSubjectBean>> entity) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        List<ThreadSubjectBean> listBean = entity.getData();
                        onRequestSuccess(requestType, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        // With rows already on screen, the error is shown as a toast and the list
                        // is kept; with none, the empty view switches to its error state and shows
                        // the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        // Marks the footer as failed only for a load more, so the user can retry
                        // it; a failed refresh only stops the spinner.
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
     * A refresh replaces the rows with the result and a load more appends it. A null result clears
     * the rows on refresh and leaves them untouched on load more.
     */
    protected void onRequestSuccess(final RequestType requestType, List<ThreadSubjectBean> listBean) {

        if (listBean != null) {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }


        // Runs after the update so that a null or zero-length result shows the empty state,
        // overriding the status 0 set above.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // The request returns the whole list, so every result marks the end and further load more stops.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;

        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Screen-side callbacks: click handling, binding a subject to a row view, whether load more is
     * wanted, the row layout id and showing error toasts.
     */
    public interface QuickRecyclerViewInterface<T> {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void convert(BaseViewHolder helper, T item);

        boolean isEnableLoadMore();

        int getItemLayoutResId();

        void showToast(String msg);
    }

    /**
     * An inner class, not static, so convert can reach viewInterface of the enclosing provider.
     * Implementing LoadMoreModule gives it the load-more module that the provider calls
     * throughout.
     */
    class BaseListAdapter extends BaseQuickAdapter<ThreadSubjectBean, BaseViewHolder> implements LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThreadSubjectBean item) {
            viewInterface.convert(helper, item);
        }

    }


    /**
     * Request kinds: refresh replaces the rows, and more appends to them.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE,
    }

}
