/*
 * Loads pages of list items through an Rx observable supplied by a QuickRecyclerViewInterface and
 * shows them in a QuickRecyclerView. bindQuickRecyclerView must run first, because it stores the
 * view, registers this object as its data provider and builds the BaseListAdapter that the other
 * methods use. Pull-to-refresh and load-more both go through requestData. requestData subscribes
 * on the io scheduler and delivers on the main thread. It then replaces or appends items, advances
 * pageNum, and updates the empty view, the load-more footer and the refresh spinner. The loading
 * flag lets only one request run at a time.
 */
package com.melvitro.car.components.quickrecyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * 获取网络数据
 */
public class NetDataProvider<T> implements QuickRecyclerView.DataProvider, OnLoadMoreListener {
	/**
	 * Page that the next load-more asks for. It becomes the answered page plus one after each
	 * success with a non-null list, and stays as is after a null list or an error, so the next
	 * load-more repeats the same page.
	 */
	protected int pageNum;
	/**
	 * Page that a refresh asks for; it is 0 until setFirstPageIndex changes it.
	 */
	private int firstPageIndex;
	protected QuickRecyclerView quickRecyclerView;
	protected QuickRecyclerViewInterface<T> viewInterface;
	public BaseListAdapter listAdapter;
	/**
	 * Set at the start of requestData and cleared by onRequestSuccess or onError; while it is set,
	 * further refresh and load-more calls return at once.
	 */
	protected boolean loading;
	/**
	 * Subscription of the latest request, kept so onDestroy can cancel it.
	 */
	protected Subscription subscription;
	protected OnGetDataListener<T> onGetDataListener;

	public enum RequestType {
		REQUEST_TYPE_REFRESH, /*下拉刷新*/
		REQUEST_TYPE_MORE     /*加载更多*/
	}

	public NetDataProvider(QuickRecyclerViewInterface<T> viewInterface) {
		this.viewInterface = viewInterface;
	}

	public void setFirstPageIndex(final int firstPageIndex) {
		this.firstPageIndex = firstPageIndex;
	}

	public BaseListAdapter getListAdapter() {
		return listAdapter;
	}

	public List<T> getData() {
		return listAdapter != null ? listAdapter.getData() : null;
	}

	/**
	 * Replaces the list without a request and sets the empty view to status 1 for a null or empty
	 * list, otherwise 0, the same values onRequestSuccess uses. Before bindQuickRecyclerView,
	 * listAdapter is null and this does nothing.
	 */
	public void setData(List<T> data) {
		if (listAdapter != null) {
			listAdapter.setNewInstance(data);
			if (data == null || data.size() == 0) {
				quickRecyclerView.getEmptyView().setStatus(1);
			}
			else {
				quickRecyclerView.getEmptyView().setStatus(0);
			}
		}
	}

	public int getDataSize() {
		return listAdapter != null ? listAdapter.getData().size() : 0;
	}

	@Override
	public void bindQuickRecyclerView(QuickRecyclerView view) {
		this.quickRecyclerView = view;
		quickRecyclerView.setDataProvider(this);
		initAdapterView();
	}

	/**
	 * 绑定下拉刷新列表的view
	 */
	private void initAdapterView() {
		// The item layout comes from the interface, and BaseListAdapter forwards each convert call
		// back to it.
		listAdapter = new BaseListAdapter(viewInterface.getItemLayoutResId());
		quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
		View headerView = quickRecyclerView.getHeaderView();
		if (headerView != null) {
			listAdapter.setHeaderView(headerView);
			// The view's flag decides whether the header stays visible while the empty view is
			// shown.
			listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
		}
		View footerView = quickRecyclerView.getFooterView();
		if (footerView != null) {
			listAdapter.setFooterView(footerView);
		}
		listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
		if (viewInterface.isEnableLoadMore()) {
			// Passes the view's loadMoreEnd flag to the library's loadMoreEnd call, then attaches
			// this object as load-more listener. When the interface disables load-more, neither
			// step runs.
			listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
			listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
		}
		listAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
				viewInterface.onItemClick(adapter, view, position);
			}
		});
	}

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
	 * Has no null check on listAdapter, so bindQuickRecyclerView must have run.
	 */
	public void addData(int position, T dataBean) {
		listAdapter.addData(position, dataBean);
	}

	@Override
	public void onLoadMore() {
		requestData(RequestType.REQUEST_TYPE_MORE);
	}

	/**
	 * 在数据设置到列表之前调用，可以修改数据，例如设置数据的默认值
	 */
	protected void onPreSetData(ArrayList<T> listBean) {
	}

	/**
	 * 在数据请求成功后、处理数据之前调用，可以处理HttpResult
	 */
	protected void onPreGetHttpResult(GsonHttpResult<ArrayList<T>> httpResult) {
	}

	protected void requestData(final RequestType requestType) {
		if (loading) {
			return;
		}
		loading = true;

		// The page is fixed when the request starts and captured for the callback, so the next
		// page is computed from it rather than from the field. Example: with firstPageIndex 1, a
		// refresh asks for page 1 and success sets pageNum to 2; the next load-more asks for page
		// 2 and success leaves pageNum at 3.
		final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

		// getRetrofit receives only the request type; an implementation can call getRequestPageNum
		// to get the same page number chosen here.
		subscription = viewInterface.getRetrofit(requestType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MyGsonHttpObserver<GsonHttpResult<ArrayList<T>>>() {
					@Override
					protected void onSuccess(GsonHttpResult<ArrayList<T>> httpResult) {
						if (quickRecyclerView == null) {
							return;
						}

						// The hook runs before getData is read, so an override can inspect or
						// change the result first.
						onPreGetHttpResult(httpResult);

						ArrayList<T> listBean = httpResult.getData();

						onRequestSuccess(requestType, requestPageNum, listBean);

						// The listener runs after the adapter is updated, with the same page
						// number and list; the list may be null.
						if (onGetDataListener != null) {
							onGetDataListener.onGetData(requestPageNum, listBean);
						}

					}

					@Override
					protected void onError(String msg) {
						if (quickRecyclerView == null) {
							return;
						}

						// If items are already shown, the error only produces a toast, and a
						// failed load-more marks the footer as failed. If the list is empty, the
						// message goes into the empty view with status 2 instead.
						if (listAdapter.getData().size() > 0) {
							viewInterface.showToast(msg);
							if (requestType == RequestType.REQUEST_TYPE_MORE && listAdapter.getLoadMoreModule().isEnableLoadMore()) {
								listAdapter.getLoadMoreModule().loadMoreFail();
							}
						}
						else {
							if (quickRecyclerView.getEmptyView() != null) {
								quickRecyclerView.getEmptyView().setStatus(2);
								quickRecyclerView.getEmptyView().setErrorText(msg);
							}
						}
						loading = false;
						if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
							quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
						}
					}
				});
	}

	/**
	 * A non-null list passes through onPreSetData and then either replaces the items on refresh or
	 * is appended on load-more. A null list clears the items on refresh and leaves them untouched
	 * on load-more. In every case an adapter that ends up empty sets the empty view to status 1,
	 * overriding the 0 set above.
	 */
	protected void onRequestSuccess(RequestType requestType, int requestPageNum, ArrayList<T> listBean) {
		if (listBean != null) {
			onPreSetData(listBean);
			if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
				listAdapter.setNewInstance(listBean);
			}
			else {
				listAdapter.addData(listBean);
			}
			pageNum = requestPageNum + 1;
			if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
				listAdapter.getLoadMoreModule().loadMoreComplete();
			}
			if (this.quickRecyclerView.getEmptyView() != null) {
				this.quickRecyclerView.getEmptyView().setStatus(0);
			}
		}
		else if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
			listAdapter.setNewInstance(null);
		}

		if (this.quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
			this.quickRecyclerView.getEmptyView().setStatus(1);
		}

		// A short page ends load-more. For example, a page of 7 items or a null list calls
		// loadMoreEnd(true), while a page of 10 or more keeps load-more open.
		if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
			listAdapter.getLoadMoreModule().loadMoreEnd(true);
		}

		// Clearing loading and stopping the spinner last lets the next refresh or load-more start.
		loading = false;
		if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout() != null) {
			quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
		}
	}

	/**
	 * Uses the same rule requestData uses to pick its page.
	 */
	public int getRequestPageNum(RequestType requestType) {
		return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
	}

	public void setOnGetDataListener(OnGetDataListener<T> onGetDataListener) {
		this.onGetDataListener = onGetDataListener;
	}

	public interface QuickRecyclerViewInterface<T> {
		Observable<GsonHttpResult<ArrayList<T>>> getRetrofit(RequestType requestType);

		void convert(BaseViewHolder helper, T item);

		void showToast(String msg);

		int getItemLayoutResId();

		boolean isEnableLoadMore();

		void onItemClick(BaseQuickAdapter adapter, View view, int position);
	}

	public interface OnGetDataListener<T> {
		void onGetData(int requestPageNum, ArrayList<T> listBean);
	}

	/**
	 * Implementing LoadMoreModule is what makes getLoadMoreModule return the library's load-more
	 * helper; each item is bound through viewInterface.convert.
	 */
	class BaseListAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
		private BaseListAdapter(int resId) {
			super(resId);
		}

		@Override
		protected void convert(BaseViewHolder helper, T item) {
			viewInterface.convert(helper, item);
		}

	}
}
