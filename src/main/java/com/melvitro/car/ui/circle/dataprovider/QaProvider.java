/*
 * Implements the list data-provider and load-more callbacks with empty bodies. It keeps only
 * paging fields and an Rx subscription that onDestroy can cancel.
 */
package com.melvitro.car.ui.circle.dataprovider;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;

import rx.Subscription;

/**
 * 问答界面的数据提供者
 */
public class QaProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;

    //是否正在加载数据
    protected boolean loading;

    private int firstPageIndex;
    protected int pageNum;
    protected Subscription subscription;

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
    }

    /**
     * Cancels the stored Rx subscription if it is still active, so no response arrives after
     * teardown. A null or already finished subscription is left alone.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPullRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
