/*
 * Fetches paged list data through an RxJava Observable supplied by a QuickRecyclerViewInterface,
 * converts each page into multi-type entities and shows them in a BaseListAdapter bound to a
 * QuickRecyclerView. bindQuickRecyclerView has to run first, because it creates the adapter that
 * the other methods touch. Pull-to-refresh and load-more both enter requestData. It uses the
 * loading flag to allow one request at a time and pageNum to remember the next page. Results
 * arrive on the main thread, where onRequestSuccess or the error handler update the list, the
 * empty view status, the load-more state and the refresh spinner; subclasses hook in through
 * onPreGetHttpResult and onPreSetData.
 */
package com.melvitro.car.components.quickrecyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MultiItemNetDataProvider<T, K extends MultiItemEntity> implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;
    protected QuickRecyclerViewInterface<T, K> viewInterface;
    /**
     * Null until bindQuickRecyclerView runs; getData, getDataSize and setData check for that.
     */
    public BaseListAdapter listAdapter;
    protected OnGetDataListener<T> onGetDataListener;
    //現在読み込まれているページ数
    protected int pageNum;
    //データ取得中かどうかのフラグ
    protected boolean loading;
    /**
     * Page number sent on refresh; it stays 0 unless set before the first refresh.
     */
    private int firstPageIndex;
    public void setFirstPageIndex(int pageIndex) {
        firstPageIndex = pageIndex;
    }

    public BaseListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * リストのデータを取得
     *
     * @return リストのデータ
     */
    public List<K> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        } else {
            return null;
        }
    }

    /**
     * リストのデータを設定
     */
    public void setData(List<K> dataList) {
        // Also sets the empty view status: 1 for a null or empty list, 0 otherwise.
        if (listAdapter != null) {
            listAdapter.setNewInstance(dataList);
            if (dataList == null || dataList.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize(){
        if (listAdapter != null) {
            return listAdapter.getData().size();
        } else {
            return 0;
        }
    }

    /**
     * Only stores the interface; no adapter exists until bindQuickRecyclerView.
     */
    public MultiItemNetDataProvider(QuickRecyclerViewInterface<T, K> quickRecyclerViewInterface) {
        viewInterface = quickRecyclerViewInterface;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView recyclerView) {
        quickRecyclerView = recyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Item types are read from viewInterface when the adapter is built, so getItemTypes must be
     * ready at bind time.
     */
    private void initAdapterView() {
        listAdapter = new BaseListAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (null != headerView) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (null != footerView) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        // Load-more starts with the end state taken from the view's loadMoreEnd(), and this
        // provider becomes the load-more listener only when the interface enables it.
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
     * Only the latest request's subscription is kept, so this cancels at most that one.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected Subscription subscription;

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
    }

    /**
     * Uses the adapter directly, so it is valid only after binding.
     */
    public void addData(int position, K data) {
        listAdapter.addData(position, data);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        // A call while a request is in flight is dropped, not queued; the flag is cleared only by
        // the success or error handling.
        if (loading) {
            return;
        }
        //リクエストの開始
        loading = true;

        // Captured now so the result is recorded against the page actually requested. Example:
        // with firstPageIndex 1, a refresh asks for page 1 and success sets pageNum to 2; the next
        // load-more asks for page 2, and pageNum then becomes 3.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        //リクエスト
        subscription = viewInterface.getRetrofit(requestType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ArrayList<T>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ArrayList<T>> httpResult) {
                        // Runs on the main thread because of observeOn above; the null check
                        // covers a provider whose view was never bound.
                        if (quickRecyclerView == null) {
                            return;
                        }
                        // The raw result goes to onPreGetHttpResult, then to the default handling,
                        // then to the external listener, which gets the same page and list even
                        // when the list is null.
                        onPreGetHttpResult(httpResult);
                        ArrayList<T> listBean = httpResult.getData();
                        onRequestSuccess(requestType, requestPageNum, listBean);
                        if (onGetDataListener != null) {
                            onGetDataListener.onGetData(requestPageNum, listBean);
                        }
                    }

                    @Override
                    protected void onError(String errMsg) {
                        if (quickRecyclerView == null) {
                            return;
                        }

                        // With items already shown, the error becomes a toast and a failed
                        // load-more is marked failed; with none, the empty view takes status 2 and
                        // the message.
                        if (listAdapter.getData().size() > 0) {
                            //リストに読み込まれている場合
                            viewInterface.showToast(errMsg);
                            if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                                listAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            //リストに読み込まれていない場合
                            if (quickRecyclerView.getEmptyView() != null) {
                                quickRecyclerView.getEmptyView().setStatus(2);
                                quickRecyclerView.getEmptyView().setErrorText(errMsg);
                            }
                        }
                        //読み込み済みフラグオフ
                        loading = false;

                        // Both outcomes clear loading and stop the spinner, so the next refresh or
                        // load-more is not blocked.
                        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
                            //取得処理完了
                            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 成功リクエスト後のデフォルト動作
     *
     * @param requestType リクエストタイプ
     * @param requestPage リクエストページ番号
     * @param listBean    リクエストデータ
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPage, ArrayList<T> listBean) {
        // A null list on load-more leaves the data and pageNum unchanged; on refresh it clears the
        // list.
        if (listBean != null) {
            //データ設定操作
            onPreSetData(listBean);
            //Kタイプデータの取得
            ArrayList<K> entityList = viewInterface.getEntities(listBean);
            // Refresh replaces the whole list and load-more appends; either way pageNum then
            // becomes the requested page plus one.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                //リフレッシュ動作
                listAdapter.setNewInstance(entityList);
            } else {
                //データの追加
                listAdapter.addData(entityList);
            }
            //現在ページ数の変更
            pageNum = requestPage + 1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                //更多项加载完成
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            //エンプティビューのステータスの変更
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                //リフレッシュは空
                listAdapter.setNewInstance(null);
            }
        }

        //すべてのリクエスト成功後、データがない場合
        if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            // Checked after the branches above, so an empty total overrides the status 0 set
            // there: a refresh returning an empty non-null list ends with status 1.
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // Fewer than 10 returned items, or none, ends load-more: a page of 7 calls
        // loadMoreEnd(true), while a page of 10 leaves it open.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            //読み込んだデータが一枚表示の数より少ない
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        //読み込み済みフラグオフ
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
            //取得処理完了
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * データ設定前に派生クラスで処理する
     *
     * @param listBean セットデータ
     */
    protected void onPreSetData(ArrayList<T> listBean) {

    }

    /**
     * 取得したデータ(not null)を処理する
     *
     * @param jsonHttpResult 要求結果
     */
    protected void onPreGetHttpResult(GsonHttpResult<ArrayList<T>> jsonHttpResult) {

    }

    /**
     * リクエストが再送すべきデータページの数を返します。
     *
     * @param requestType データリクエストタイプ(更新または新しいロード)
     * @return リクエストの数
     */
    public int getRequestPageNum(RequestType requestType) {
        // Same rule as requestData, so a request built in getRetrofit can ask for the page that
        // will be recorded on success.
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    public void setOnGetDataListener(OnGetDataListener<T> getDataListener) {
        onGetDataListener = getDataListener;
    }

    /**
     * Pairs a view type with its layout resource; BaseListAdapter registers each pair when it is
     * created.
     */
    public static class ItemTypeBean {
        private int type, layoutResId;


        public ItemTypeBean(int type, int layoutResId) {
            this.type = type;
            this.layoutResId = layoutResId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLayoutResId() {
            return layoutResId;
        }

        public void setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
        }
    }

    /**
     * Supplies everything screen-specific: the request, the conversion from T to K, item types and
     * binding, plus toast and click handling.
     */
    public interface QuickRecyclerViewInterface<T, K> {
        /**
         * エラー情報をToast表示する
         *
         * @param errorStr エラー情報
         */
        void showToast(String errorStr);

        /**
         * listのアイテムクリック動作
         *
         * @param adapter  アダプター
         * @param view     アイテムビュー
         * @param position ポジション
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        /**
         * 項目タイプの一覧を取得
         *
         * @return 項目タイプとレイアウトの一覧
         */
        List<ItemTypeBean> getItemTypes();

        /**
         * @return さらに読み込みが可能かどうか
         */
        boolean isEnableLoadMore();

        /**
         * listの各項目を構成する方法
         *
         * @param helper  helper
         * @param element 表示項目
         */
        void convert(BaseViewHolder helper, K element);

        /**
         * 取得したデータタイプからKタイプデータの取得
         *
         * @param t データソースリスト
         * @return 構成されるデータ項目
         */
        ArrayList<K> getEntities(ArrayList<T> t);

        /**
         * データの送信
         *
         * @param requestType 要求タイプ
         * @return 要求観測クラス
         */
        Observable<GsonHttpResult<ArrayList<T>>> getRetrofit(RequestType requestType);
    }

    /**
     * Inner class that reads viewInterface, so the provider must already have it; implementing
     * LoadMoreModule gives it the library's load-more module, reached through getLoadMoreModule.
     */
    class BaseListAdapter extends BaseMultiItemQuickAdapter<K, BaseViewHolder> implements LoadMoreModule {

        public BaseListAdapter() {
            // Starts with no data; lists arrive later through setNewInstance or addData.
            super(null);

            for (ItemTypeBean itemType : viewInterface.getItemTypes()) {
                addItemType(itemType.getType(), itemType.getLayoutResId());
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, K k) {
            viewInterface.convert(baseViewHolder, k);
        }
    }

    public enum RequestType {
        //リフレッシュ要求
        REQUEST_TYPE_REFRESH,
        //さらに要求する
        REQUEST_TYPE_MORE
    }

    /**
     * Called after the default success handling, with the requested page and the raw list.
     */
    public interface OnGetDataListener<T> {
        void onGetData(int page, ArrayList<T> data);
    }
}
