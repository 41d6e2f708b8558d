/*
 * Grid list widget: a SwipeRefreshLayout fills this frame and holds a RecyclerView laid out by a
 * GridLayoutManager. Its span count comes from the QuickGridView styleable attributes, with a
 * default of 2. The swipe gesture, pullRefresh and the empty view's reload button all end in the
 * registered DataProvider's onPullRefresh. The header, footer and flag setters only store values;
 * nothing in this class attaches them to the RecyclerView.
 */
package com.melvitro.car.components.quickrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitro.car.R;
import com.melvitro.car.components.EmptyView;

public class QuickGridView extends FrameLayout {
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefreshLayout;
	private EmptyView emptyView;
	/**
	 * Null until setDataProvider is called; every refresh path checks it before calling.
	 */
	private DataProvider dataProvider;
	private View headerView;
	private boolean loadMoreEnd;
	private boolean headerAndEmpty;
	private View footerView;
	/**
	 * Read only while building the layout manager in initView, so a later change to this field
	 * does not change the grid.
	 */
	private int spanCount = 2;

	public interface DataProvider {
		void bindQuickRecyclerView(QuickGridView quickRecyclerView);
		void onPullRefresh();
	}

	public QuickGridView(Context context) {
		super(context);
		initView(context, null);
	}

	public QuickGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public QuickGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	public QuickGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context, attrs);
	}

	/**
	 * 启用或禁用下拉刷新功能
	 */
	public void setEnableRefresh(boolean enableRefresh) {
		swipeRefreshLayout.setEnabled(enableRefresh);
	}

	private void initView(Context context, AttributeSet attrs) {
		// With null attrs, as from the one-argument constructor, no attribute is set and the
		// default of 2 columns applies.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuickGridView, 0, 0);
		// 第一个属性为列数
		spanCount = typedArray.getInt(0, 2);
		// The TypedArray is recycled right after the single read and must not be used afterwards.
		typedArray.recycle();
		swipeRefreshLayout = new SwipeRefreshLayout(context);
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(swipeRefreshLayout);

		recyclerView = new RecyclerView(context);
		recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
		recyclerView.setLayoutManager(layoutManager);
		swipeRefreshLayout.addView(recyclerView);
		// The gesture turns the spinner on by itself; this listener only forwards to the provider,
		// and the spinner stays on until something calls setRefreshing(false).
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
