/*
 * Turns a list of year entries into a flat, grouped list of car models shown in a
 * QuickRecyclerView, without any network loading of its own. The data arrives through the
 * constructor. bindQuickRecyclerView then stores the view, builds the CarModelAdapter and fills it
 * right away from the entry at index currentYear. Each model becomes one ItemEntity that carries
 * its group name, and only the first entity of each group is flagged to show that name. Item
 * clicks go straight to the QuickRecyclerViewInterface supplied by the caller.
 */
package com.melvitro.car.ui.choosecar.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitro.car.bean.CarModelBean;
import com.melvitro.car.bean.SeriesModelGroupBean;
import com.melvitro.car.bean.SeriesYearDataBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.ui.choosecar.adapter.CarModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarModelDataProvider implements QuickRecyclerView.DataProvider {
    public CarModelAdapter listAdapter;
    protected QuickRecyclerView quickRecyclerView;
    protected QuickRecyclerViewInterface viewInterface;
    ArrayList<SeriesYearDataBean> yearDataBeanList;
    /**
     * Index into yearDataBeanList of the entry whose model groups are listed; it starts at 0, so
     * the first entry is used unless it is changed.
     */
    private int currentYear;//现在选中的年份

    public CarModelDataProvider(ArrayList<SeriesYearDataBean> yearDataBeanList, QuickRecyclerViewInterface viewInterface) {
        this.yearDataBeanList = yearDataBeanList;
        this.viewInterface = viewInterface;
    }


    /**
     * Flattens every model group of the selected year into one list, keeping group order and model
     * order. For example, group A with two models and group B with one give three entities whose
     * showGroup flags are true, false, true, so each group name appears once, above its first
     * model. A null or empty year list gives an empty list, never null. Each group's model list
     * must be non-null for the inner loop to run.
     */
    private List<CarModelAdapter.ItemEntity> refreshItemEntities() {
        List<CarModelAdapter.ItemEntity> list = new ArrayList<>();
        if (yearDataBeanList != null && yearDataBeanList.size() > 0) {
            SeriesYearDataBean seriesYearDataBean = yearDataBeanList.get(currentYear);
            List<SeriesModelGroupBean> modelGroupBeans = seriesYearDataBean.getModelGroup();
            if (modelGroupBeans != null && modelGroupBeans.size() > 0) {
                for (SeriesModelGroupBean groupBean : modelGroupBeans) {
                    String groupName = groupBean.getCategoryName();
                    List<CarModelBean> children = groupBean.getModels();
                    for (int i = 0; i < children.size(); i++) {
                        CarModelAdapter.ItemEntity entity = new CarModelAdapter.ItemEntity();
                        entity.setGroupName(groupName);
                        entity.setCarModelBean(children.get(i));
                        entity.setShowGroup(i == 0);
                        list.add(entity);
                    }

                }
            }
        }


        return list;
    }

    public CarModelAdapter getListAdapter() {
        return listAdapter;
    }


    public List<CarModelAdapter.ItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Needs bindQuickRecyclerView to have run first, because the empty view is read without a null
     * check. Status 1 is set for a null or empty list and status 0 otherwise.
     */
    public void setData(List<CarModelAdapter.ItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewData(data);
            if (data == null || data.size() == 0) quickRecyclerView.getEmptyView().setStatus(1);
            else quickRecyclerView.getEmptyView().setStatus(0);
        }
    }

    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }

    /**
     * The order matters: initAdapterView reads the stored view, and refreshItemView needs the
     * adapter that initAdapterView creates.
     */
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
        refreshItemView();
    }

    private void initAdapterView() {
        // Pull-to-refresh is switched off here, which is why onPullRefresh has nothing to reload.
        quickRecyclerView.setEnableRefresh(false);
        listAdapter = new CarModelAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        // The adapter shows this view in place of rows whenever its data is empty.
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is the adapter position as reported by the library; the caller must
                // map it to getData() itself.
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * 指定位置增添数据
     */
    public void addData(int position, CarModelAdapter.ItemEntity dataBean) {
        // Inserts at a data index. listAdapter is only created during binding, so this may be
        // called only after bindQuickRecyclerView.
        listAdapter.addData(position, dataBean);
    }

    /*
     * 按当前年份的车型分组刷新列表
     */
    private void refreshItemView() {
        List<CarModelAdapter.ItemEntity> list = refreshItemEntities();
        listAdapter.setNewData(list);
        // refreshItemEntities never returns null, so the branch depends only on the list's size,
        // and both branches allow for a missing empty view.
        if (list != null && list.size() > 0) {
            //数据刷新成功
            if (quickRecyclerView.getEmptyView() != null)
                quickRecyclerView.getEmptyView().setStatus(0);
        } else if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size() == 0) {
            //数据刷新失败，且数据本来就是空
            quickRecyclerView.getEmptyView().setStatus(1);
        }

    }


    public void onPullRefresh() {

    }

    public interface QuickRecyclerViewInterface {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showToast(String msg);
    }

}
