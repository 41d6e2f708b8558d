/*
 * Shows a club's posts of one thread type in a QuickRecyclerView, acting as its data provider and
 * as the adapter's load-more listener. bindQuickRecyclerView must run first: it registers the
 * provider and builds a CircleListItemAdapter with the grid's header, footer and empty view, with
 * load-more always wired. Refresh and load-more both call requestData, which the loading flag
 * limits to one request at a time. It asks for 10 threads per page for the current user, reports
 * the total count, and converts each ThreadInfoBean into a CircleItemEntity whose type depends on
 * its details list. onRequestSuccess and onError then update the rows, the empty view, the
 * load-more state and the spinner.
 */
package com.melvitro.car.ui.circleClub.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadForCircleResultBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.adapter.CircleListItemAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubPostListProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    /**
     * Receives item clicks, the total thread count and error toasts.
     */
    protected QuickRecyclerViewInterface viewInterface;
    protected QuickRecyclerView quickRecyclerView;
    private int firstPageIndex;//开始页地址
    public CircleListItemAdapter listAdapter;
    private String clubId;
    /**
     * Page sent with the next load-more. After each successful non-null response it becomes the
     * requested page plus one.
     */
    protected int pageNum;
    /**
     * Set when a request starts and cleared only by the success or error handler. Calls made
     * meanwhile are dropped.
     */
    protected boolean loading;
    protected Subscription subscription;

    private String threadType;  //帖子类型

    /**
     * clubId and threadType are sent as given with every page request.
     */
    public ClubPostListProvider(String clubId, String threadType, QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        this.clubId = clubId;
        this.threadType = threadType;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * 所有数据
     */
    public List<CircleItemEntity> getData() {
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
    public void setData(List<CircleItemEntity> data) {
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
     * Must run before any request: requestData reads the grid's context, and the handlers use the
     * adapter made here.
     */
    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        this.quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new CircleListItemAdapter(true);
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


        // Load-more is set up unconditionally here. The grid's loadMoreEnd value sets the starting
        // state.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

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
    public void addData(int position, CircleItemEntity dataBean) {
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

        // Reads the current user through the bound view's context, so binding must come first.
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Refresh restarts at firstPageIndex and load-more continues at pageNum. With
        // firstPageIndex 0, a refresh asks for page 0 and sets pageNum to 1 for the next
        // load-more.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        // The page size of 10 matches the threshold in onRequestSuccess that ends load-more.
        subscription = MyRetrofit.getWebApi().loadNewThreadForClub("loadClubThreadList", requestPageNum, 10, userId, clubId, threadType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadForCircleResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadForCircleResultBean> httpResult) {
                        // The grid reference is checked before any view is touched in the
                        // callback.
                        if (quickRecyclerView == null) return;
                        if (viewInterface != null) {
                            // The total count is reported before the rows are updated.
                            viewInterface.onThreadCountGet(httpResult.getData().getTotalCount());
                        }
                        List<ThreadInfoBean> data = httpResult.getData().getThreads();
                        onRequestSuccess(requestType, requestPageNum, data);
                    }

                    @Override
                    protected void onError(String msg) {
                        if (quickRecyclerView == null) return;

                        // With rows present, the error is only a toast. With none, the empty view
                        // switches to status 2 with the message.
                        if (listAdapter.getData().size() > 0) {
                            viewInterface.showToast(msg);
                        } else if (quickRecyclerView.getEmptyView() != null) {
                            quickRecyclerView.getEmptyView().setStatus(2);
                            quickRecyclerView.getEmptyView().setErrorText(msg);
                        }

                        if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                            listAdapter.getLoadMoreModule().loadMoreFail();
                        }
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
     * @param requestType    请求类型
     * @param requestPageNum 请求页码
     * @param listBean       数据列表
     */

    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        // A non-null list is converted and either replaces the rows (refresh) or is appended
        // (load-more). A null list clears the rows only on refresh.
        if ((listBean != null)) {
            ArrayList<CircleItemEntity> entities = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(entities);
            } else {
                listAdapter.addData(entities);
            }
            // Example: a successful load-more of page 2 sets pageNum to 3.
            pageNum = requestPageNum + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore())
                listAdapter.getLoadMoreModule().loadMoreComplete();
            if (quickRecyclerView.getEmptyView() != null)
                quickRecyclerView.getEmptyView().setStatus(0);

        } else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
            listAdapter.setNewData(null);
        }
        // This runs after the branch above, so an empty result overrides the status 0 set there
        // with status 1.
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0)
            quickRecyclerView.getEmptyView().setStatus(1);

        // A null list or fewer than 10 threads ends load-more. Example: 4 threads end it, while 10
        // keep it open.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null)
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }

    /**
     * Builds a new list in the same order as the input, with one entry per thread.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> arrayList = new ArrayList<>();
        for (ThreadInfoBean bean : listBean) {
            //3：单视频，2：多个内容，1：其他
            int type;
            List<DetailsListBean> detailsList = bean.getDetailsList();
            // Example: three details give type 2, and a single "video" detail gives type 3. A
            // single detail of another type, no details, or a null list give type 1.
            if (detailsList != null && detailsList.size() >= 2) {
                type = 2;
            } else if (detailsList != null && detailsList.size() == 1 && detailsList.get(0).getType().equals("video")) {
                type = 3;
            } else {
                type = 1;
            }
            arrayList.add(new CircleItemEntity(type, bean));
        }
        return arrayList;
    }

    /**
     * Returns the page the next request of that type would use, without starting a request.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * 请求方式
     */
    public enum RequestType {
        REQUEST_TYPE_REFRESH, REQUEST_TYPE_MORE
    }

    /**
     * Callbacks to the screen that owns this provider. onThreadCountGet receives the total count
     * from each successful response.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onThreadCountGet(int count);

        void showToast(String msg);
    }
}
