/*
 * Connects a QuickRecyclerView to a list adapter whose rows, layout, data and click handling all
 * come from a caller-supplied QuickRecyclerViewInterface. bindQuickRecyclerView must run first: it
 * stores the view, registers this object as its data provider and builds the adapter. After that,
 * each pull-to-refresh reloads the whole list from getData and stops the refresh spinner.
 */
package com.melvitro.car.components.quickrecyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SimpleDataProvider<T> implements QuickRecyclerView.DataProvider {
    /**
     * Created in initAdapterView and null until bindQuickRecyclerView has run, so onPullRefresh
     * depends on that call coming first.
     */
    private BaseListAdapter listAdapter;
    private QuickRecyclerView quickRecyclerView;
    private QuickRecyclerViewInterface<T> viewInterface;

    public SimpleDataProvider(QuickRecyclerViewInterface<T> viewInterface) {
        this.viewInterface = viewInterface;
    }

    /**
     * The adapter takes the bound view's empty view and shows it whenever its list is empty; item
     * clicks are forwarded unchanged to the interface.
     */
    private void initAdapterView() {
        listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    public void onPullRefresh() {
        // Replaces the adapter's whole list with a fresh getData result rather than appending to
        // it, then clears the spinner; getData runs on the calling thread.
        listAdapter.setNewInstance(viewInterface.getData());
        quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        this.quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Row binding is handed to the interface's convert for each item; implementing LoadMoreModule
     * lets the library attach its load-more support to this adapter.
     */
    class BaseListAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
        private BaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            viewInterface.convert(helper, item);
        }
    }

    public interface QuickRecyclerViewInterface<T> {
        List<T> getData();
        void convert(BaseViewHolder helper, T item);
        int getItemLayoutResId();
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
