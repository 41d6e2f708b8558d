/*
 * Loads the dealers for one car series near a given longitude and latitude and shows them in a
 * QuickRecyclerView through a DealerAdapter. A caller first calls bindQuickRecyclerView, which
 * builds the adapter and wires up the footer, the empty view and item clicks. startGetData then
 * stores the coordinates and sends one request with order "default". The response is handled on
 * the main thread, where refreshItemView swaps in the list and sets the empty-view status. Pull
 * refresh is switched off and does nothing, so the list changes only through startGetData, setData
 * or addData.
 */
package com.melvitro.car.ui.choosecar.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitro.car.bean.DealerBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.choosecar.adapter.DealerAdapter;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 经销商
 */
public class DealerDataProvider implements QuickRecyclerView.DataProvider {


    /**
     * Receives item clicks forwarded from the adapter; supplied at construction.
     */
    protected QuickRecyclerViewInterface viewInterface;

    /**
     * Stays null until bindQuickRecyclerView runs; getData, getDataSize and setData check for that
     * case.
     */
    public DealerAdapter listAdapter;

    protected QuickRecyclerView quickRecyclerView;

    /**
     * Set only by startGetData and sent with every request; both are null before that call.
     */
    private String lng;
    private String lat;
    /**
     * Sent with the request and also handed to the DealerAdapter when it is built.
     */
    private String seriesId;
    private String seriesName;


    public DealerDataProvider(String seriesId, String seriesName, QuickRecyclerViewInterface viewInterface) {
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.viewInterface = viewInterface;
    }


    public DealerAdapter getListAdapter() {
        return listAdapter;
    }


    /**
     * Returns null rather than an empty list before binding.
     */
    public List<DealerBean> getData() {
        if (listAdapter != null)
            return listAdapter.getData();
        else return null;
    }

    /**
     * Replaces the list and sets the empty-view status to 1 for a null or empty list and to 0
     * otherwise. quickRecyclerView is always set whenever listAdapter is, because
     * bindQuickRecyclerView assigns both.
     */
    public void setData(List<DealerBean> list) {
        if (listAdapter != null) {
            listAdapter.setNewData(list);
            if (list == null || list.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    /**
     * Returns 0 before binding, so callers need no null check.
     */
    public int getDataSize() {
        if (listAdapter != null)
            return listAdapter.getData().size();
        else return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Must come after bindQuickRecyclerView, because the request writes to the empty view and its
     * result goes into listAdapter.
     */
    public void startGetData(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
        onChangeOrderBy("default");
    }

    /**
     * Disables refresh, because onPullRefresh is empty here. The footer is attached only if the
     * view supplies one, and the empty view is registered with the adapter.
     */
    private void initAdapterView() {
        quickRecyclerView.setEnableRefresh(false);
        listAdapter = new DealerAdapter(seriesId, seriesName);
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the adapter, the clicked view and the position through unchanged.
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Inserts at the given position and needs a bound adapter.
     */
    public void addData(int position, DealerBean dataBean) {
        listAdapter.addData(position, dataBean);
    }


    @Override
    public void onPullRefresh() {
    }

    /**
     * Sets empty-view status 4 before the call, then asks loadDealerBySeries with the action name,
     * series, coordinates and order. The network work runs on the io scheduler and the callbacks
     * run on the main thread.
     */
    protected void onChangeOrderBy(String orderby) {
        quickRecyclerView.getEmptyView().setStatus(4);
        MyRetrofit.getWebApi().loadDealerBySeries(
                "loadDealerBySeries",
                seriesId,
                lng, lat, orderby)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<DealerBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<DealerBean>> result) {
                        // The list may be null; refreshItemView handles that case.
                        List<DealerBean> dealerList = result.getData();
                        refreshItemView(dealerList);
                    }

                    @Override
                    protected void onError(String msg) {
                        // The error text is set before switching the empty view to status 2.
                        quickRecyclerView.getEmptyView().setEmptyText(msg);
                        quickRecyclerView.getEmptyView().setStatus(2);
                    }
                });
    }

    /**
     * setNewData runs first so the size check below sees the new contents. A non-empty list gives
     * status 0. A null or empty list gives status 1, but only if the adapter then reports no
     * items.
     */
    private void refreshItemView(List<DealerBean> dealerList) {
        listAdapter.setNewData(dealerList);
        if (dealerList != null && dealerList.size() > 0) {
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
    }

    /**
     * The host implements this; this class calls only onItemClick.
     */
    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String message);
    }


}
