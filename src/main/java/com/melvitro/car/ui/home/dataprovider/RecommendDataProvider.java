/*
 * Loads a recommendation feed page by page, sending the current user id, the last known location
 * and a pull-refresh counter, and shows it in a QuickRecyclerView through a RecommendNewsAdapter.
 * bindQuickRecyclerView must run first, because it stores the view and builds the adapter, and
 * requestData needs the view's Context for the user id. Refresh and load-more both pass through
 * requestData, which the loading flag limits to one request at a time. onRequestSuccess then
 * replaces or appends items, advances pageNum and updates the empty view, the footer and the
 * spinner. Each pull-refresh also bumps the counter and notifies the outside callback.
 */
package com.melvitro.car.ui.home.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.RecommendNewsBean;
import com.melvitro.car.bean.RecommendNewsResultBean;
import com.melvitro.car.bean.entity.RecommendNewsItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.home.adapter.RecommendNewsAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * 加载状态
     */
    protected boolean loading;

    /**
     * 将要求求的页码
     */
    protected int pageNum;

    /**
     * 首页码参数值
     */
    private int firstPageIndex;

    /**
     * 服务器的服务订阅对象
     */
    protected Subscription subscription;

    /**
     * 容器控件
     */
    protected QuickRecyclerView quickRecyclerView;

    /**
     * 列表适配器
     */
    public RecommendNewsAdapter listAdapter;

    /**
     * 与外部交互的接口
     */
    protected QuickRecyclerViewInterface viewInterface;

    /**
     * 构造一个新闻列表的数据处理器
     *
     * @param viewInterface 数据变更回调使用的接口
     */
    public RecommendDataProvider(QuickRecyclerViewInterface viewInterface) {
        // Only stores the callback; the view and adapter remain null until bindQuickRecyclerView
        // is called.
        this.viewInterface = viewInterface;
    }

    /**
     * 设置首页码参数值
     */
    public void setFirstPageIndex(int firstPageIndex) {
        // The page sent on every refresh; after a successful refresh, load-more continues from
        // this value plus one.
        this.firstPageIndex = firstPageIndex;
    }

    /**
     * 取得当前的列表适配器
     */
    public RecommendNewsAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * 取得当前列表中的数据
     */
    public List<RecommendNewsItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * 向适配器中填充数据并刷新
     *
     * @param allData 要填充的数据
     */
    public void setData(List<RecommendNewsItemEntity> allData) {
        if (listAdapter != null) {
            // Replaces the list outright, leaving pageNum and load-more state as they were, and
            // assumes the bound view has an empty view.
            listAdapter.setNewData(allData);
            // 状态：0 正常，1 无数据
            if (allData == null || allData.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    /**
     * 取得当前列表的大小
     */
    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        // After this registration, pull gestures on the view call onPullRefresh; the adapter setup
        // that follows needs the stored view.
        this.quickRecyclerView.setDataProvider(this);

        // 填充适配器
        initAdapterView();
    }

    /**
     * 初始化适配器
     */
    private void initAdapterView() {
        // 构造列表适配器和点击事件监听
        listAdapter = new RecommendNewsAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        // 判断需不需要Header
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }

        // 判断需不需要Footer
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }

        // 添加空页面
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        // The footer starts in the end state the view asks for, and load-more events go to
        // onLoadMore.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards taps as they are to the outside callback.
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * 释放相关内存等资源
     */
    public void onDestroy() {
        // 取消订阅没有关闭的对象
        if (subscription != null && !subscription.isUnsubscribed()) {
            // Cancelling the latest subscription stops its success and error handlers from
            // touching the list after destruction.
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
        // The count is raised after requestData has already built its call, so a refresh sends the
        // value from before it. For example, the first refresh sends 0 and the next load-more
        // sends 1.
        number = number + 1;
        // The outside callback is told of every pull-refresh, including one that requestData
        // dropped because a request was still loading.
        viewInterface.onPullRefresh();
    }

    public void addData(int i, RecommendNewsItemEntity dataBean) {
        // Inserts a single item at index i, outside paging and without updating the empty-view
        // status.
        listAdapter.addData(i, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Pull-refresh counter sent as the last request parameter; it starts at 0 and this class never
     * resets it.
     */
    private int number;

    /**
     * 请求信息类别中的新闻列表
     */
    protected void requestData(final RequestType requestType) {
        //判断当前接口是否调用完成
        if (loading) {
            // A request already in flight causes this one to be ignored; loading is cleared only
            // in onRequestSuccess or onError.
            return;
        }
        //开始请求接口
        loading = true;
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        // Empty strings are sent when there is no location fix; otherwise the coordinates are sent
        // as decimal text.
        String lng = "";
        String lat = "";
        if (LocationHelper.location != null) {
            lng = "" + LocationHelper.location.getLongitude();
            lat = "" + LocationHelper.location.getLatitude();

        }

        // Uses the bound view's Context, so calling this before bindQuickRecyclerView would fail.
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());

        // Asks for up to 10 items on an IO thread and handles the reply on the main thread,
        // keeping the subscription for onDestroy.
        this.subscription = MyRetrofit.getWebApi()
                // 最新获取接口
                .loadRecommendNews("loadAppRecommendNews", requestPageNum, 10, lng, lat, userId, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MyGsonHttpObserver<GsonHttpResult<RecommendNewsResultBean>>() {
                            @Override
                            protected void onSuccess(GsonHttpResult<RecommendNewsResultBean> httpResult) {
                                if (quickRecyclerView == null) {
                                    return;
                                }
                                List<RecommendNewsBean> listBean = httpResult.getData().getNews();
                                onRequestSuccess(requestType, requestPageNum, listBean);
                            }

                            @Override
                            protected void onError(String msg) {
                                if (quickRecyclerView == null) {
                                    return;
                                }
                                // If the list already has items, the user gets a toast and a
                                // failed load-more marks the footer as failed. If the list is
                                // empty, the empty view shows the error status and message
                                // instead.
                                if (listAdapter.getData().size() > 0) {
                                    viewInterface.showToast(msg);
                                    if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                        listAdapter.getLoadMoreModule().loadMoreFail();
                                    }
                                } else if (quickRecyclerView.getEmptyView() != null) {
                                    // 状态：2 出错
                                    quickRecyclerView.getEmptyView().setStatus(2);
                                    quickRecyclerView.getEmptyView().setErrorText(msg);
                                }
                                // pageNum is not advanced on error, so a retry asks for the same
                                // page.
                                loading = false;
                                if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                                }
                            }
                        });
    }

    /**
     * 请求成功后的处理
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<RecommendNewsBean> listBean) {
        // Non-null results replace the list on refresh or are appended on load-more, and pageNum
        // moves to requestPageNum + 1. A null result keeps pageNum and clears the list only for a
        // refresh.
        if (listBean != null) {
            ArrayList<RecommendNewsItemEntity> dataBeanArrays = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewData(dataBeanArrays);
            } else {
                listAdapter.addData(dataBeanArrays);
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

        // Checked after either branch, so an empty list always ends with the empty status, even
        // after the normal status was set above.
        if (quickRecyclerView.getEmptyView() != null) {
            if (listAdapter.getData().size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }

        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // Fewer than the 10 items requested marks the end of the feed, e.g. 4 items stop
            // load-more, while a full page of 10 allows another request.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }

        // Releases the request guard and stops any pull-refresh spinner once the list is updated.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * 组装成Entity
     */
    private ArrayList<RecommendNewsItemEntity> getEntities(List<RecommendNewsBean> listBean) {
        ArrayList<RecommendNewsItemEntity> dataBeanArrays = new ArrayList<>();
        // Beans without a type string use the display-mode rule: mode 2 or video gives 2, mode 3
        // gives 3, and anything else gives 1. A type of threadvideo gives 4 and usedcar gives 5.
        // Any other type string gives 1 without looking at the display mode.
        for (RecommendNewsBean dataBean : listBean) {
            int type = 1;
            if (dataBean.getType() == null) {
                if (dataBean.getDisplayMode() == 2 || dataBean.isIsVideo()) {
                    type = 2;
                } else if (dataBean.getDisplayMode() == 3) {
                    type = 3;
                }
            } else {
                if (dataBean.getType().equals("threadvideo")) {
                    type = 4;
                } else if (dataBean.getType().equals("usedcar")) {
                    type = 5;
                }
            }

            RecommendNewsItemEntity dataBeanArray = new RecommendNewsItemEntity(type, dataBean);
            dataBeanArrays.add(dataBeanArray);
        }
        return dataBeanArrays;
    }

    /**
     * 取得要求求的页码
     */
    public int getRequestPageNum(RequestType requestType) {
        // Mirrors the page choice in requestData: firstPageIndex for a refresh, otherwise pageNum.
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * 请求的类型，定义为值类型
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }

    /**
     * 定义外部事件回调
     */
    public interface QuickRecyclerViewInterface {
        // 处理点击事件
        void onItemClick(BaseQuickAdapter newsAdapter, View view, int position);

        // 显示提示信息
        void showToast(String msg);

        // 下拉刷新时回调
        void onPullRefresh();
    }
}
