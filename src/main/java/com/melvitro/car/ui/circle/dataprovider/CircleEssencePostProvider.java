/*
 * Feeds a QuickRecyclerView with pages of club threads, ten per page, loaded through MyRetrofit.
 * bindQuickRecyclerView builds the adapter and wires the header, footer, empty view, item clicks
 * and load-more back to this object. Pull-to-refresh and load-more both go through requestData,
 * which runs the call on an io thread and delivers the result on the main thread to
 * onRequestSuccess or to the inline error handler. Those handlers replace or append rows, advance
 * pageNum, set the empty-view status and load-more state, then clear the loading flag and the
 * refresh spinner. Call setClubId and setFirstPageIndex before the first request, and bind before
 * any request or addData.
 */
package com.melvitro.car.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.bean.LoadThreadForClubResultBean;
import com.melvitro.car.bean.ThreadForClubBean;
import com.melvitro.car.bean.ThreadForClubDetailsListBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.adapter.CirclePostListItemAdapter;
import com.melvitro.car.ui.circle.entity.CirclePostItemEntity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleEssencePostProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener{
    protected QuickRecyclerViewInterface viewInterface;
    protected QuickRecyclerView quickRecyclerView;
    public CirclePostListItemAdapter listAdapter;
    /**
     * Next page for load-more, set to the answered page plus one after each successful response:
     * with firstPageIndex 1, a refresh asks for page 1 and leaves 2 here. It is 0 until the first
     * success.
     */
    protected int pageNum;
    /**
     * True while a request is in flight; requestData drops any refresh or load-more that starts
     * meanwhile, and both result paths reset it.
     */
    protected boolean loading;
    /**
     * Holds only the latest request, which is the one onDestroy cancels.
     */
    protected Subscription subscription;
    private int firstPageIndex;
    private String clubId;

    public CircleEssencePostProvider(QuickRecyclerViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public CirclePostListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Null until bindQuickRecyclerView has created the adapter.
     */
    public List<CirclePostItemEntity> getData(){
        return listAdapter!=null ? listAdapter.getData() : null;
    }

    /**
     * Replaces the rows without a request and sets the empty view to 0 or 1; does nothing before
     * binding and leaves pageNum as it was.
     */
    public void setData(List<CirclePostItemEntity> data) {
        if (listAdapter !=null){
            listAdapter.setNewInstance(data);
            // empty view status: 0 = has data, 1 = empty, 2 = error
            if (data != null && data.size() != 0){
                quickRecyclerView.getEmptyView().setStatus(0);
            }else{
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
    }

    public int getDataSize(){
        return (listAdapter!=null) ? listAdapter.getData().size() : 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        // Registers this provider before the adapter is built, so the view's pull-to-refresh
        // reaches onPullRefresh.
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new CirclePostListItemAdapter(true);
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView!=null){
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView!=null){
            listAdapter.setFooterView(footerView);
        }
        // The adapter and the request handlers share this one empty view, which the handlers reach
        // through quickRecyclerView.getEmptyView().
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // The initial load-more end state comes from the view's own setting.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter,view,position);
            }
        });
    }

    /**
     * Cancels the pending request so its result is not delivered; all fields keep their values.
     */
    public void onDestroy(){
        if (subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Inserts one row at the given index; the adapter must exist, so call this only after binding.
     */
    public void addData(int position, CirclePostItemEntity data) {
        listAdapter.addData(position, data);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Refresh asks for firstPageIndex and load-more for pageNum; the page size of 10 sent here is
     * the same 10 that onRequestSuccess uses to detect the last page.
     */
    protected void requestData(final RequestType requestType){
        if (loading){
            return;
        }
        loading = true;
        int requestPageIndex = (requestType==RequestType.REQUEST_TYPE_REFRESH)?firstPageIndex : pageNum;
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // Copied into a final local so the callback, which runs later, knows which page it is
        // answering.
        final int requestPageNum = requestPageIndex;
        subscription = MyRetrofit.getWebApi().loadNewThreadForClub("loadNewThreadForClub",requestPageIndex,10,userId,clubId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult<LoadThreadForClubResultBean>>() {
            @Override
            protected void onSuccess(GsonHttpResult<LoadThreadForClubResultBean> result) {
                if (quickRecyclerView==null){
                    return;
                }
                List<ThreadForClubBean> circlePostItemEntities = result.getData().getClubs();
                onRequestSuccess(requestType,requestPageNum,circlePostItemEntities);
            }

            @Override
            protected void onError(String message) {
                if (quickRecyclerView==null){
                    return;
                }
                // With rows already shown, an error becomes a toast and, for load-more, a failed
                // footer that can be retried; with no rows it becomes empty-view status 2 with the
                // message. pageNum is unchanged, so a retry asks for the same page.
                if (listAdapter.getData().size()>0){
                    viewInterface.showToast(message);
                    if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()){
                        listAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }else{
                    if (quickRecyclerView.getEmptyView()!=null){
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(message);
                    }
                }
                // Reset on failure too, or every later request would be ignored.
                loading = false;
                if (quickRecyclerView!=null && quickRecyclerView.getSwipeRefreshLayout()!=null){
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        });
    }

    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<ThreadForClubBean> threadForClubBeans){
        // A non-null list, even an empty one, counts as success: rows are replaced on refresh or
        // appended on load-more, and the page counter advances.
        if (threadForClubBeans!=null){
            ArrayList<CirclePostItemEntity> circlePostItemEntityArrayList = getEntities(threadForClubBeans);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH){
                listAdapter.setNewInstance(circlePostItemEntityArrayList);
            }else{
                listAdapter.addData(circlePostItemEntityArrayList);
            }
            pageNum = requestPageNum+1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()){
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView()!=null){
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }else{
            // A null list clears the rows on refresh but keeps them on load-more, and pageNum does
            // not move.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH){
                listAdapter.setNewData(null);
            }
        }
        // Runs after status 0 has been set, so a refresh that returns [] still ends as status 1.
        if (quickRecyclerView.getEmptyView()!=null && listAdapter.getData().size() == 0){
            quickRecyclerView.getEmptyView().setStatus(1);
        }
        // A short page, for example 7 of 10, or a null list ends load-more; a full page of 10
        // keeps it open, so a last page of exactly 10 is followed by one more request.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (threadForClubBeans==null || threadForClubBeans.size()<10)){
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        if (quickRecyclerView!=null && quickRecyclerView.getSwipeRefreshLayout()!=null){
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private ArrayList<CirclePostItemEntity> getEntities(List<ThreadForClubBean> requestEntities) {
        ArrayList<CirclePostItemEntity> ret = new ArrayList<>();
        for (ThreadForClubBean item : requestEntities){
            List<ThreadForClubDetailsListBean> details = item.getDetailsList();
            // Layout type per post: two or more details give 2, a single detail of type "video"
            // gives 3, and a single other detail, an empty list or a null list give 1.
            int imageSize = (details!=null && details.size()>=2) ? 2 : ((details!=null && details.size()==1 && details.get(0).getType().equals("video")) ? 3 : 1);
            CirclePostItemEntity postItemEntity = new CirclePostItemEntity(imageSize, item);
            ret.add(postItemEntity);
        }
        return ret;
    }

    /**
     * Returns the page requestData would ask for, without sending anything.
     */
    public int getRequestPageNum(RequestType requestType){
        return (requestType==RequestType.REQUEST_TYPE_REFRESH)?firstPageIndex : pageNum;
    }

    /**
     * Host callbacks: item clicks pass straight through, and showToast receives error messages
     * when the list already has rows.
     */
    public interface QuickRecyclerViewInterface{
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
        void showToast(String toast);
    }

    /**
     * REFRESH asks for firstPageIndex and replaces the rows; MORE asks for pageNum and appends.
     */
    public enum RequestType{
        REQUEST_TYPE_REFRESH,
        REQUEST_TYPE_MORE
    }
}
