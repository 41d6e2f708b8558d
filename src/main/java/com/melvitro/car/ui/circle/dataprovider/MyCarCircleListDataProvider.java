/*
 * Feeds a QuickRecyclerView with the clubs the signed-in user has joined. bindQuickRecyclerView
 * builds the adapter and registers this object as the view's data provider; pull-to-refresh and
 * load-more then call requestData. requestData reads the current user from CurrentUserRepository
 * and calls the joined-club endpoint on the IO scheduler. The response is handled on the main
 * thread, passing the club list to onRequestSuccess or the message to the error handler. The
 * loading flag admits one request at a time, and the request carries only the user id, so refresh
 * and load-more send the same call.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.bean.LoadClubResultBean;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 列表数据提供器
 */
public class MyCarCircleListDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Tells onRequestSuccess whether to replace the list or append to it.
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * Callbacks from the hosting screen for layout, load-more switch, row binding, clicks and
     * error toasts.
     */
    public interface QuickRecyclerViewInterface<T> {
        int getItemLayoutResId();

        boolean isEnableLoadMore();

        void convert(BaseViewHolder helper, T item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String s);
    }

    protected QuickRecyclerViewInterface<ClubBean> viewInterface;

    protected QuickRecyclerView quickRecyclerView;
    /**
     * Set while a request runs; requestData ignores calls until the not-logged-in, error or
     * success path clears it.
     */
    protected boolean loading;
    protected Subscription subscription;
    public BaseListAdapter listAdapter;

    /**
     * Row binding goes to viewInterface.convert; LoadMoreModule provides getLoadMoreModule for the
     * paging calls.
     */
    class BaseListAdapter extends BaseQuickAdapter<ClubBean, BaseViewHolder> implements
            LoadMoreModule {

        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClubBean item) {
            viewInterface.convert(helper, item);
        }
    }


    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    public List<ClubBean> getData() {
        return listAdapter != null ? listAdapter.getData() : null;
    }


    /**
     * No effect before binding; status 1 for null or empty data, else 0.
     */
    public void setData(List<ClubBean> data) {
        if(listAdapter != null) {
            listAdapter.setNewInstance(data);
            if(data == null || data.size() == 0)
                quickRecyclerView.getEmptyView().setStatus(1);
            else
                quickRecyclerView.getEmptyView().setStatus(0);
        }
    }

    public int getDataSize() {
        return listAdapter != null ? listAdapter.getData().size() : 0;
    }

    public MyCarCircleListDataProvider(QuickRecyclerViewInterface<ClubBean> viewInterface) {
        this.viewInterface = viewInterface;
    }


    /**
     * Must precede requestData, which reads the context from quickRecyclerView, and every list
     * method, since listAdapter is created here.
     */
    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        this.quickRecyclerView.setDataProvider(this);

        initAdapterView();
    }


    /**
     * Header and footer are added only if present; load-more is wired only when the screen enables
     * it.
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
     * Cancels the pending request so no callback updates the views afterwards.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }


    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * index 需要添加的位置(从0开始)
     * dataBean 添加的数据
     */
    public void addData(int index, ClubBean dataBean) {
        listAdapter.addData(index, dataBean);
    }


    /**
     * Sends the same request as refresh; onRequestSuccess appends its result instead of replacing
     * the list.
     */
    @Override
    public void onLoadMore() {
        requestData( RequestType.REQUEST_TYPE_MORE);
    }


    protected void requestData(final RequestType requestType) {
        if (loading)
            return;

        loading = true;
        LoginResultBean userBean = CurrentUserRepository.getUserBean(quickRecyclerView.getContext());
        // Without a user or user id, the list shows as empty (status 1), a not-logged-in toast
        // appears and the flag is cleared without a network call.
        if (userBean == null || TextUtils.isEmpty(userBean.getUserId())){
            if (quickRecyclerView.getEmptyView() != null)
                quickRecyclerView.getEmptyView().setStatus(1);

            ToastUtil.showToast("未登录！");
            loading = false;
            return;
        }

        subscription = MyRetrofit.getWebApi().loadUserJoinRVCircleClub("loadUserJoinRVCircleClub", userBean.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<LoadClubResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<LoadClubResultBean> httpResult) {
                        if (quickRecyclerView == null)
                            return;
                        // The clubs come out of the LoadClubResultBean wrapper; a null list clears
                        // the adapter on refresh.
                        List<ClubBean> clubBeans = httpResult.getData().getClubs();
                        onRequestSuccess(requestType, clubBeans);
                    }


                    @Override
                    protected void onError(String s) {
                        if (quickRecyclerView == null)
                            return;

                        // Existing rows stay visible and the error is toasted; an empty list
                        // instead shows status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(s);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(s);

                        }

                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        loading = false;
                        if(quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
    }


    /**
     * Refresh replaces and more appends; the later empty check overrides status 0, so an empty
     * refresh ends at status 1.
     */
    protected void onRequestSuccess(final RequestType requestType, List<ClubBean> listBean) {
        if (listBean != null) {

            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(listBean);
            } else {
                listAdapter.addData(listBean);
            }
            if (listAdapter.getLoadMoreModule().isEnableLoadMore())
                listAdapter.getLoadMoreModule().loadMoreComplete();
            if (quickRecyclerView.getEmptyView() != null)
                quickRecyclerView.getEmptyView().setStatus(0);
        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewInstance(null);
        }

        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0)
            quickRecyclerView.getEmptyView().setStatus(1);

        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // No page size is sent here, so 10 only decides when load-more ends: a user in 3 clubs
            // gets loadMoreEnd(true) after the first response.
            if (listBean == null || listBean.size() < 10)
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }


        // Cleared last so a new request starts only after this result is applied.
        loading = false;
        if(quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);

    }


}
