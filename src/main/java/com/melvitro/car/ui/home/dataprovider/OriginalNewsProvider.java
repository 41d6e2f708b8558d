/*
 * Loads one news category page by page from the web API and shows it in a QuickRecyclerView
 * through a NewsAdapter. bindQuickRecyclerView must run first, because it stores the view,
 * registers this provider and builds the adapter, and the request path uses both without null
 * checks. Pull-to-refresh and load-more both go through requestData, which asks for either the
 * first page index or the next page number. onRequestSuccess then replaces or appends items,
 * advances pageNum, and updates the empty view, the load-more footer and the refresh spinner. The
 * shared loading flag lets only one request run at a time.
 */
package com.melvitro.car.ui.home.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.NewsBean;
import com.melvitro.car.bean.NewsResultBean;
import com.melvitro.car.bean.entity.NewsItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.ui.home.adapter.NewsAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OriginalNewsProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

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
    public NewsAdapter listAdapter;

    /**
     * 与外部交互的接口
     */
    protected QuickRecyclerViewInterface viewInterface;

    /**
     * 新闻的类别ID
     */
    private String categoryId;

    /**
     * 构造一个新闻列表的数据处理器
     *
     * @param viewInterface 数据变更回调使用的接口
     */
    public OriginalNewsProvider(QuickRecyclerViewInterface viewInterface) {
        // Only stores the callback; the adapter and view stay null until bindQuickRecyclerView, so
        // requests, addData and setData must wait for it.
        this.viewInterface = viewInterface;
    }

    /**
     * 设置首页码参数值
     */
    public void setFirstPageIndex(int firstPageIndex) {
        // Used for every refresh; a successful refresh then sets pageNum to this plus one, e.g.
        // index 1 loads page 1 and the next load-more asks for page 2.
        this.firstPageIndex = firstPageIndex;
    }

    /**
     * 设置信息类别ID
     */
    public void setCategoryId(String categoryId) {
        // Sent unchanged with each request, so after changing it a refresh is needed to replace
        // the list with the new category's first page.
        this.categoryId = categoryId;
    }

    /**
     * 取得当前的列表适配器
     */
    public NewsAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * 取得当前列表中的数据
     */
    public List<NewsItemEntity> getData() {
        // Returns null, not an empty list, before binding, so callers must check.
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
    public void setData(List<NewsItemEntity> allData) {
        if (listAdapter != null) {
            // Replaces the whole list without touching pageNum or the load-more state, and expects
            // the bound view to have an empty view.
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
        // Registering this provider is how the view's pull gesture reaches onPullRefresh;
        // initAdapterView then relies on the stored view.
        this.quickRecyclerView.setDataProvider(this);

        // 填充适配器
        initAdapterView();
    }

    /**
     * 初始化适配器
     */
    private void initAdapterView() {
        // 构造列表适配器和点击事件监听
        listAdapter = new NewsAdapter(true);
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        // 判断需不需要Header
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            // Whether the header stays visible while the empty view shows is taken from the view's
            // own setting.
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }

        // 判断需不需要Footer
        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }

        // 添加空页面
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        // The footer's initial end state comes from the view, and further load-more events are
        // routed to onLoadMore.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are passed unchanged to the outside callback with the adapter-relative
                // position.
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
            // Cancels only the most recent request, so its callbacks no longer run after
            // destruction.
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    public void addData(int i, NewsItemEntity dataBean) {
        // Inserts one item at index i directly, bypassing paging and the empty-view status.
        listAdapter.addData(i, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * 请求信息类别中的新闻列表
     */
    protected void requestData(final RequestType requestType) {
        //判断当前接口是否调用完成
        if (loading) {
            // A refresh or load-more that arrives during a request is dropped, not queued; loading
            // is cleared only in onRequestSuccess or onError.
            return;
        }

        //开始请求接口
        loading = true;
        // Refresh always restarts at firstPageIndex, and load-more asks for pageNum, which the
        // last success set to its page plus one.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        if (LocationHelper.location != null) {
            LocationHelper.location.getLongitude();
            LocationHelper.location.getLatitude();
        }

        // Asks for up to 10 items of the category on an IO thread and handles the reply on the
        // main thread; the subscription is kept so onDestroy can cancel it.
        this.subscription = MyRetrofit.getWebApi()
                // 最新获取接口
                .getLatestNewsByCategoryId("getLatestNewsByCategoryId", requestPageNum, 10, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MyGsonHttpObserver<GsonHttpResult<NewsResultBean>>() {
                            @Override
                            protected void onSuccess(GsonHttpResult<NewsResultBean> httpResult) {
                                // Does nothing if the provider was never bound to a view.
                                if (quickRecyclerView == null) {
                                    return;
                                }
                                List<NewsBean> listBean = httpResult.getData().getNews();
                                onRequestSuccess(requestType, requestPageNum, listBean);
                            }

                            @Override
                            protected void onError(String msg) {
                                if (quickRecyclerView == null) {
                                    return;
                                }
                                // With items already shown, the error becomes a toast and a failed
                                // load-more marks the footer as failed. With an empty list, the
                                // empty view switches to its error state and shows the message
                                // instead.
                                if (listAdapter.getData().size() > 0) {
                                    viewInterface.showToast(msg);
                                    if (requestType == RequestType.REQUEST_TYPE_MORE
                                            && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                        listAdapter.getLoadMoreModule().loadMoreFail();
                                    }
                                } else if (quickRecyclerView.getEmptyView() != null) {
                                    // 状态：2 出错
                                    quickRecyclerView.getEmptyView().setStatus(2);
                                    quickRecyclerView.getEmptyView().setErrorText(msg);
                                }
                                // pageNum is left unchanged here, so the next attempt asks for the
                                // same page; clearing loading lets that attempt start.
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
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<NewsBean> listBean) {
        // A non-null list replaces the items on refresh or appends them on load-more, then pageNum
        // becomes requestPageNum + 1, e.g. loading page 3 makes the next load-more ask for 4. A
        // null list leaves pageNum alone and only clears the items on refresh.
        if (listBean != null) {
            ArrayList<NewsItemEntity> dataBeanArrays = getEntities(listBean);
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

        // Runs after both branches, so an empty result on an empty list overrides the normal
        // status set above.
        if (quickRecyclerView.getEmptyView() != null) {
            if (listAdapter.getData().size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }

        if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
            // A page shorter than the 10 items requested is taken as the last one: 7 items end
            // load-more, while exactly 10 keep it open for one more request.
            if (listBean == null || listBean.size() < 10) {
                listAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }

        // Releases the guard set in requestData and stops the pull-refresh spinner if one is
        // showing.
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * 组装成Entity
     */
    private ArrayList<NewsItemEntity> getEntities(List<NewsBean> listBean) {
        // Keeps the server order and picks an item type per bean. Display mode 2 or a video gives
        // 2, display mode 3 gives 3, and anything else gives 1. A video with display mode 3 gets
        // 2, because that test comes first.
        ArrayList<NewsItemEntity> dataBeanArrays = new ArrayList<>();
        for (NewsBean dataBean : listBean) {
            int type = 1;
            if (dataBean.getDisplayMode() == 2 || dataBean.isIsVideo()) {
                type = 2;
            } else if (dataBean.getDisplayMode() == 3) {
                type = 3;
            }

            NewsItemEntity dataBeanArray = new NewsItemEntity(type, dataBean);
            dataBeanArrays.add(dataBeanArray);
        }
        return dataBeanArrays;
    }

    /**
     * 取得要求求的页码
     */
    public int getRequestPageNum(RequestType requestType) {
        // Makes the same page choice as requestData without starting a request.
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
    }
}
