/*
 * Staggered grid widget: a SwipeRefreshLayout fills this frame and holds a RecyclerView with a
 * two-column vertical StaggeredGridLayoutManager. The swipe gesture, pullRefresh and the empty
 * view's reload button all forward to the registered DataProvider's onPullRefresh. The header,
 * footer and flag setters only store values for a provider to read; nothing in this class attaches
 * them to the RecyclerView.
 */
package com.melvitro.car.components.quickrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitro.car.components.EmptyView;

public class QuickStaggeredGridView extends FrameLayout {
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefreshLayout;
	private EmptyView emptyView;
	/**
	 * Null until setDataProvider is called; each refresh path checks it before calling.
	 */
	private DataProvider dataProvider;
	private View headerView;
	private boolean loadMoreEnd;
	private boolean headerAndEmpty;
	private View footerView;

	public interface DataProvider {
		void bindQuickRecyclerView(QuickStaggeredGridView quickRecyclerView);
		void onPullRefresh();
	}

	public QuickStaggeredGridView(Context context) {
		super(context);
		init(context);
	}

	public QuickStaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public QuickStaggeredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public QuickStaggeredGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * 启用或禁用下拉刷新功能
	 */
	public void setEnableRefresh(boolean enableRefresh) {
		swipeRefreshLayout.setEnabled(enableRefresh);
	}

	private void init(Context context) {
		initView(context);
	}

	private void initView(Context context) {
		swipeRefreshLayout = new SwipeRefreshLayout(context);
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(swipeRefreshLayout);

		recyclerView = new RecyclerView(context);
		recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The span count is fixed at 2, with no attribute or setter to change it. VERTICAL makes
		// the list scroll up and down, with items of different heights packed into the two
		// columns.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		swipeRefreshLayout.addView(recyclerView);
		// The gesture turns the spinner on by itself; this listener only forwards, and the spinner
		// stays on until something calls setRefreshing(false).
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (dataProvider != null) {
					dataProvider.onPullRefresh();
				}
			}
		});

		// The empty view is created but not added to this layout; getEmptyView exposes it so an
		// adapter can show it.
		emptyView = new EmptyView(getContext());
		emptyView.setOnReloadListener(new EmptyView.OnReloadListener() {
			@Override
			public void onReload(View v) {
				if (dataProvider != null) {
					// Status 4 is set before the refresh starts, the same value the view gets at
					// construction below.
					emptyView.setStatus(4);
					dataProvider.onPullRefresh();
				}
			}
		});
		emptyView.setStatus(4);
	}

	public void setDataProvider(DataProvider dataProvider) {
		this.dataProvider = dataProvider;
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public EmptyView getEmptyView() {
		return emptyView;
	}

	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return swipeRefreshLayout;
	}

	/**
	 * Turns the spinner on and then asks the provider to load. It does not check setEnableRefresh,
	 * so it also runs when the gesture is turned off.
	 */
	public void pullRefresh() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(true);
			if (dataProvider != null) {
				dataProvider.onPullRefresh();
			}
		}
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}

	/**
	 * The one-argument overload leaves headerAndEmpty unchanged.
	 */
	public void setHeaderView(View headerView, boolean headerAndEmpty) {
		this.headerView = headerView;
		this.headerAndEmpty = headerAndEmpty;
	}

	public void setFooterView(View footerView) {
		this.footerView = footerView;
	}

	public View getFooterView() {
		return footerView;
	}

	public boolean isHeaderAndEmpty() {
		return headerAndEmpty;
	}

	public View getHeaderView() {
		return headerView;
	}

	/**
	 * Only stored here, for a data provider to read.
	 */
	public boolean loadMoreEnd() {
		return loadMoreEnd;
	}

	public void setLoadMoreEnd(boolean loadMoreEnd) {
		this.loadMoreEnd = loadMoreEnd;
	}
}
