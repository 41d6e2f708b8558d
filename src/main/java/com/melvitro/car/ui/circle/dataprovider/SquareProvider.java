/*
 * Feeds a vertical list of circle posts one page at a time and, on each pull-to-refresh, a header
 * row of up to four recommended series. bindQuickRecyclerView must run first; it stores the view,
 * registers this provider and builds a CircleListItemAdapter with load-more always wired.
 * onPullRefresh starts two independent requests: the recommended series, which rebuilds the
 * header, and page data through requestData. requestData is guarded by the loading flag and
 * tracked in the subscription field. getEntities wraps each fetched thread as a CircleItemEntity
 * whose type depends on its details list.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.R;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.HotSeriesBean;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.HotCarCircleListActivity;
import com.melvitro.car.ui.circle.adapter.CircleListItemAdapter;
import com.melvitro.car.ui.circle.adapter.SquareHotRecommendAdapter;
import com.melvitro.car.ui.circleClub.CarClubDetailActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SquareProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Refresh restarts at firstPageIndex and replaces the list; more fetches pageNum and appends.
     */
    public enum  RequestType{
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    protected QuickRecyclerView quickRecyclerView;

    //是否正在加载数据
    protected boolean loading;

    /**
     * Host callbacks, used only for item clicks and error toasts.
     */
    protected QuickRecyclerViewInterface viewInterface;
    private int firstPageIndex;
    /**
     * Next page for load-more; it becomes the requested page plus one after each non-null
     * response.
     */
    protected int pageNum;
    /**
     * Holds only the latest page request. The header request is not stored here, so onDestroy does
     * not cancel it.
     */
    protected Subscription subscription;
    public CircleListItemAdapter listAdapter;
    /**
     * Horizontal list inside the header. It stays null until initHeaderView has run, which
     * refreshHeadView checks.
     */
    private RecyclerView headRecyclerView;
    private SquareHotRecommendAdapter squareHotRecommendAdapter;

    public SquareProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface=viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns the adapter's own list, or null before binding.
     */
    public List<CircleItemEntity> getData() {
        if(listAdapter!=null){
            return listAdapter.getData();
        }
        return null;
    }


    /**
     * Replaces the list directly and assumes binding has happened and that the view has an empty
     * view. It sets status 1 for null or empty input and 0 otherwise.
     */
    public void setData(List<CircleItemEntity> propertyBeans) {
        if(listAdapter!=null){
            listAdapter.setNewData(propertyBeans);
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
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        // The view is stored before initAdapterView runs, because that method reads the view's
        // header, footer and empty view.
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Builds the post adapter and attaches the view's header, footer and empty view. It runs once
     * per binding, and the load-more end view and listener are set without any condition.
     */
    private void initAdapterView() {
        // 设置适配器
        listAdapter =  new CircleListItemAdapter(true);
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
        // 设置加载是否结束的视图
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        //设置上拉加载的监听
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        //设置子项的点击监听
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter,view, position);
            }
        });
    }

    //帖子圈 头部
    private void initHeaderView() {
        // Nothing to fill when the bound view has no header.
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView == null){
            return;
        }
        // The header must contain a FrameLayout with id headContent. The series layout is inflated
        // without being attached, so it can be added after the old content is cleared.
        FrameLayout headContent = ((FrameLayout) headerView.findViewById(R.id.headContent) );
        View headView = LayoutInflater.from(headerView.getContext()).inflate(R.layout.fragment_square_header, headContent, false);
        headRecyclerView = headView.findViewById(R.id.headRecyclerView);
        // Sets horizontal scrolling for the series row.
        LinearLayoutManager hotLinerLayoutManager = new LinearLayoutManager(quickRecyclerView.getContext());
        hotLinerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        headRecyclerView.setLayoutManager(hotLinerLayoutManager);
        squareHotRecommendAdapter = new SquareHotRecommendAdapter();
        headRecyclerView.setAdapter(squareHotRecommendAdapter);
        // Opens the club detail screen for the tapped series, passing its id as a string under ID
        // and its name under NAME.
        squareHotRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HotSeriesBean hotSeriesBean = squareHotRecommendAdapter.getData().get(position);
                if (hotSeriesBean != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", hotSeriesBean.getSeriesId()+"");
                    bundle.putString("NAME", hotSeriesBean.getSeriesName());
                    Intent intent = new Intent(quickRecyclerView.getContext(), CarClubDetailActivity.class);
                    intent.putExtras(bundle);
                     quickRecyclerView.getContext().startActivity(intent, bundle);
                }
            }
        });

        // The more button opens the full list of hot car circles.
        headView.findViewById(R.id.moreClub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickRecyclerView.getContext().startActivity(new Intent(quickRecyclerView.getContext(),HotCarCircleListActivity.class));
            }
        });

        // Clearing first makes each refresh replace the header content instead of stacking another
        // copy.
        headContent.removeAllViews();
        headContent.addView(headView);
    }

    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Header and list refresh independently. The header request is not gated by loading, so it is
     * sent even while a page request is still running.
     */
    @Override
    public void onPullRefresh() {
        getHotRecommendForum();
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int position, CircleItemEntity propertyBean) {
        listAdapter.addData(position, propertyBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    //加载推荐圈子
    private void getHotRecommendForum() {
        // Sends this fixed code value with the recommended-series request.
        String code = "6";
        MyRetrofit.getWebApi().loadHotSeries("LoadRandomRecommendSeries", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<HotSeriesBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<HotSeriesBean>> httpResult) {
                        List<HotSeriesBean> list = httpResult.getData();
                        // A null or empty result keeps the existing header. Otherwise the header
                        // is rebuilt and shows at most four series: if six are returned, the first
                        // four are kept; if three are returned, all three are shown.
                        if (list != null && list.size() > 0){
                            initHeaderView();
                            list = list.size()>4?list.subList(0,4):list;
                            refreshHeadView(list);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        // Header errors only show a toast; the post list is unaffected.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Does nothing if the header was never built; otherwise it swaps in the list and redraws the
     * row.
     */
    private void refreshHeadView(List<HotSeriesBean> list){
        if (headRecyclerView == null){
            return;
        }

        if (squareHotRecommendAdapter != null){
            squareHotRecommendAdapter.setNewInstance(list);
            squareHotRecommendAdapter.notifyDataSetChanged();
        }
    }

    //加载数据
    protected void requestData(final  RequestType requestType)
    {
        // Ignores a new page request while one is running; both callbacks clear the flag.
        if (loading) {
            return;
        }
        loading = true;
        //数据请求页码
        int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        //连接数据接口并执行相关操作
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Requests ten threads of the chosen page; the two null arguments are sent as they are.
        // The request runs on an IO thread and results arrive on the main thread. Example: with
        // firstPageIndex 1, a refresh asks for page 1, success sets pageNum to 2, and the next
        // load-more asks for page 2.
        subscription = MyRetrofit.getWebApi()
                .loadThreadList("loadThreadList", currentUserId,null, null,requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        // Drops the response if no view is bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                       List<ThreadInfoBean> listBean = httpResult.getData().getThreads();
                       onRequestSuccess(requestType, requestPageNum, listBean);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // With posts shown, the error goes to a toast and a pending load-more is
                        // marked failed so it can be retried. With none shown, the message appears
                        // in the empty view as status 2 and the load-more state is left as it is.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                            if (requestType == RequestType.REQUEST_TYPE_MORE) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(msg);
                            }
                        }
                        loading = false;
                        // Stops the refresh spinner on failure too.
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Converts the threads into list entities, then replaces the list on refresh or appends on
     * load-more. A null list leaves pageNum unchanged and clears the list only on refresh. An
     * empty adapter afterwards gets empty status 1, and fewer than 10 threads, or none, ends
     * load-more. Example: a load-more that returns 4 threads appends them, sets pageNum to the
     * requested page plus one, then calls loadMoreEnd(true).
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {
            List<CircleItemEntity> list = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(list);
            } else {
                listAdapter.addData(list);
            }
            //更新页码
            pageNum = requestPageNum + 1;
            //重置加载是否结束的标识
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                // Completes the current load-more cycle so a later scroll to the bottom can start
                // another.
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            //重置异常视图标识
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            //如果是刷新操作，则清空数据
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(null);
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
        // Stopping the spinner is the last step of every successful response.
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    // 根据帖子内容决定列表项类型：1 普通，2 多条内容，3 单个视频
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        // Keeps the input order, with one entity per thread.
        ArrayList<CircleItemEntity> list = new ArrayList<>();
        for (ThreadInfoBean threadInfoBean : listBean) {
            List<DetailsListBean> detailsList = threadInfoBean.getDetailsList();
            int type = 1;
            // Two or more details give type 2 whatever their kinds. Exactly one detail whose type
            // is "video" gives type 3. A null or empty list, or a single detail of any other type,
            // stays type 1.
            if (detailsList != null && detailsList.size() >= 2) {
                type = 2;
            } else if (detailsList != null && detailsList.size() == 1 && detailsList.get(0).getType().equals("video")) {
                type = 3;
            }
            list.add(new CircleItemEntity(type, threadInfoBean));
        }
        return list;
    }

    /**
     * Makes the same page choice as requestData, without sending a request.
     */
    public int getRequestPageNum(RequestType requestType){
        return requestType==RequestType.REQUEST_TYPE_REFRESH?firstPageIndex:pageNum;
    }

    /**
     * Host callbacks: item clicks and error toasts.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
        void showToast(String msg);
    }
}
