/*
 * Drives a used-car filter screen: a row of condition tabs, a drop-down panel for the open tab,
 * removable chips for the active conditions, and a paged result list. All choices are kept in
 * checkedConditionBeanMap, keyed by condition type, so each type holds at most one choice. Each
 * change goes through onCheckedConditionChanged, which rebuilds the option grid and the chips and
 * reloads the list with only the conditions whose value is non-empty. The brand tab hands off to
 * SelectBrandView, while the other tabs draw options from a UsedCarConditionBean fetched
 * asynchronously. An intent may preselect one condition before the first load.
 */
package com.melvitro.car.ui.secondhand;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.bean.UsedCarConditionBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivitySelectSecondCarBinding;
import com.melvitro.car.repository.UsedCarConditionRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectSecondCarActivity extends BaseTopActivity implements SelectSecondCarListDataProvider.QuickRecyclerViewInterface {
    private int currentShowConditionDialog = -1;//0:品牌 1：价格 2：车龄 3：公里数 4：级别 -1:关闭对话框

    ActivitySelectSecondCarBinding selectSecondCarBinding;

    QuickRecyclerView quickRecyclerView;
    SelectSecondCarListDataProvider dataProvider;

    SelectBrandView selectBrandView;

    int defaultCheckedType;
    String defaultCheckedValue;

    private UsedCarConditionBean carConditionBean;//筛选条件数据


    /**
     * key为条件类型：0:品牌 1：价格 2：车龄 3：公里数 4：级别
     */
    private final Map<Integer, UsedCarConditionBean.ConditionBean> checkedConditionBeanMap = new HashMap<>();

    @Override
    protected ViewBinding getViewBinding() {
        selectSecondCarBinding = ActivitySelectSecondCarBinding.inflate(getLayoutInflater());
        return selectSecondCarBinding;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.second_car;
    }

    @Override
    protected int getRightStrRes() {
        return R.string.reset;
    }

    @Override
    protected void onRightClick() {
        // Clears every type; the brand list is redrawn so its check marks go away before the
        // result reloads.
        checkedConditionBeanMap.clear();
        if (selectBrandView != null) {
            selectBrandView.notifyDataSetChange();
        }
        onCheckedConditionChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIntent();
        initConditionBar();
        getConditionData();
        selectBrandView = new SelectBrandView(this, selectSecondCarBinding.brandView);
        selectBrandView.setOnSelectBrandListener(new SelectBrandView.OnSelectBrandListener() {
            @Override
            public void onBrandSelected(BrandBean brandBean) {
                UsedCarConditionBean.ConditionBean conditionBean = new UsedCarConditionBean.ConditionBean();
                conditionBean.setType(0);
                conditionBean.setValue(brandBean.getBrandId());
                conditionBean.setKey(brandBean.getBrandName());
                // Key 0 replaces any earlier brand, so only one brand is active at a time.
                checkedConditionBeanMap.put(0, conditionBean);
                selectBrandView.notifyDataSetChange();
                onCheckedConditionChanged();
            }

            @Override
            public List<BrandBean> getCheckedBrand() {
                // Rebuilds BrandBean objects from the stored type-0 entry; SelectBrandView
                // compares only their brandId.
                List<BrandBean> brandBeans = new ArrayList<>();
                Set<Map.Entry<Integer, UsedCarConditionBean.ConditionBean>> set = checkedConditionBeanMap.entrySet();
                for (Map.Entry<Integer, UsedCarConditionBean.ConditionBean> entry : set) {
                    UsedCarConditionBean.ConditionBean conditionBean = entry.getValue();
                    if (conditionBean != null && conditionBean.getType() == 0 && !TextUtils.isEmpty(conditionBean.getValue())) {
                        BrandBean brandBean = new BrandBean();
                        brandBean.setBrandId(conditionBean.getValue());
                        brandBean.setBrandName(conditionBean.getKey());
                        brandBeans.add(brandBean);
                    }
                }
                return brandBeans;
            }
        });

        // The data provider must exist before onCheckedConditionChanged, which hands it the
        // conditions and triggers the first load.
        initRecyclerView();
        onCheckedConditionChanged();
    }

    private void initIntent() {
        // The condition extra defaults to -1; a preselection is stored only when the value extra
        // is non-empty, and with a value but no condition extra it is stored under key -1.
        int defaultCondition = getIntent().getIntExtra("condition", -1);
        String defaultValue = getIntent().getStringExtra("value");
        String defaultKey = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(defaultValue)) {
            defaultCheckedType = defaultCondition;
            defaultCheckedValue = defaultValue;
            UsedCarConditionBean.ConditionBean conditionBean = new UsedCarConditionBean.ConditionBean();
            conditionBean.setType(defaultCondition);
            conditionBean.setValue(defaultValue);
            conditionBean.setKey(defaultKey);
            checkedConditionBeanMap.put(defaultCondition, conditionBean);
        }
    }

    private void initRecyclerView() {
        quickRecyclerView = selectSecondCarBinding.carResult.resultRecyclerView;
        dataProvider = new SelectSecondCarListDataProvider(this);
        dataProvider.setSelectCondition(getCheckedConditions());
        // Paging starts at page 1.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
    }

    private void getConditionData() {
        // Until this returns, refreshConditionDialog finds no condition data and leaves the option
        // grid empty; a failure only shows a toast.
        UsedCarConditionRepository.getUsedCarContidition(new UsedCarConditionRepository.OnGetDataCallback() {
            @Override
            public void onSuccess(UsedCarConditionBean bean) {
                carConditionBean = bean;
                refreshConditionBar();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    private void initConditionBar() {
        LinearLayout llContainer = selectSecondCarBinding.conditionBar.getRoot();
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            // A child's index is used as its condition type, so the bar's children must follow the
            // order brand, price, year, mileage, level. Clicking the open tab again closes the
            // panel.
            int finalIndex = i;
            llContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalIndex == currentShowConditionDialog) {
                        currentShowConditionDialog = -1;
                    } else {
                        currentShowConditionDialog = finalIndex;
                    }
                    refreshConditionBar();
                }
            });
        }

        selectSecondCarBinding.btnTotalResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result button closes any open panel.
                currentShowConditionDialog = -1;
                refreshConditionBar();
            }
        });

    }

    private void refreshConditionBar() {
        selectSecondCarBinding.conditionBar.llBrand.setSelected(currentShowConditionDialog == 0);
        selectSecondCarBinding.conditionBar.llPrice.setSelected(currentShowConditionDialog == 1);
        selectSecondCarBinding.conditionBar.llYear.setSelected(currentShowConditionDialog == 2);
        selectSecondCarBinding.conditionBar.llMills.setSelected(currentShowConditionDialog == 3);
        selectSecondCarBinding.conditionBar.llLevel.setSelected(currentShowConditionDialog == 4);

        // The panel is visible whenever a tab is open; the brand tab shows brandView and the other
        // tabs show conditionView.
        selectSecondCarBinding.conditionDialog.setVisibility(currentShowConditionDialog != -1 ? View.VISIBLE : View.GONE);
        selectSecondCarBinding.brandView.getRoot().setVisibility(currentShowConditionDialog == 0 ? View.VISIBLE : View.GONE);
        selectSecondCarBinding.conditionView.getRoot().setVisibility(currentShowConditionDialog == 0 || currentShowConditionDialog == -1 ? View.GONE : View.VISIBLE);

        if (currentShowConditionDialog > -1) {
            if (currentShowConditionDialog == 0) {
                refreshBrandDialog();
            } else {
                refreshConditionDialog();
            }
        }

    }

    private void refreshBrandDialog() {

    }

    /**
     * Rebuilds the option grid for the open tab; for the brand tab or with the panel closed, no
     * list is chosen and the grid is only cleared.
     */
    private void refreshConditionDialog() {
        FlexboxLayout flexboxLayout = selectSecondCarBinding.conditionView.getRoot().findViewById(R.id.fl_condition);
        flexboxLayout.removeAllViews();
        //筛选条件数据尚未加载
        if (carConditionBean == null) {
            return;
        }
        // Four items per row fit in the screen width minus 50dp, one pixel narrower each, e.g. a
        // 1080 px screen at density 3 gives (1080 - 150) / 4 = 232, then 231.
        int itemWidth = (Utils.getScreenWidth(this) - Utils.dip2px(this, 50)) / 4;
        itemWidth = itemWidth - 1;
        List<UsedCarConditionBean.ConditionBean> list = null;
        int type = -1;
        switch (currentShowConditionDialog) {
            case 1:
                list = carConditionBean.getPrice();
                type = 1;
                break;
            case 2:
                list = carConditionBean.getYear();
                type = 2;
                break;
            case 3:
                list = carConditionBean.getMileage();
                type = 3;
                break;
            case 4:
                list = carConditionBean.getLevel();
                type = 4;
                break;
        }
        if (list != null) {
            // Runs one more time than the list size: index 0 is a synthetic entry with an empty
            // value, and index i shows list.get(i - 1).
            for (int i = 0; i < list.size() + 1; i++) {
                int finalType = type;
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.fragment_second_hand_car_condition_item, flexboxLayout, false);
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = itemWidth;
                textView.setLayoutParams(layoutParams);
                UsedCarConditionBean.ConditionBean conditionBean = null;
                if (i == 0) {
                    conditionBean = new UsedCarConditionBean.ConditionBean();
                    conditionBean.setKey("不限");
                    conditionBean.setValue("");
                } else {
                    conditionBean = list.get(i - 1);
                }
                // Stamps the type onto the option itself, so a chip made from it later knows which
                // map key to remove.
                conditionBean.setType(type);
                textView.setText(conditionBean.getKey());
                // Highlights the option whose value equals the stored one for this type; with
                // nothing stored for the type, no option is highlighted.
                if (checkedConditionBeanMap.containsKey(type) && checkedConditionBeanMap.get(type) != null) {
                    UsedCarConditionBean.ConditionBean conditionBeanTemp = checkedConditionBeanMap.get(type);
                    textView.setSelected(conditionBean.getValue().equals(conditionBeanTemp.getValue()));
                }
                UsedCarConditionBean.ConditionBean finalConditionBean = conditionBean;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing the empty-valued first entry stores a condition that
                        // getCheckedConditions filters out, which in effect clears the filter for
                        // this type.
                        checkedConditionBeanMap.put(finalType, finalConditionBean);
                        onCheckedConditionChanged();
                    }
                });
                flexboxLayout.addView(textView);
            }
        }
    }

    /**
     * Rebuilt from scratch on each change, with one chip per condition that has a non-empty value;
     * its close button removes that condition's type.
     */
    private void refreshCheckedLabel() {
        selectSecondCarBinding.carResult.llCheckedLabel.removeAllViews();
        List<UsedCarConditionBean.ConditionBean> list = getCheckedConditions();
        for (UsedCarConditionBean.ConditionBean conditionBean : list) {
            if (!TextUtils.isEmpty(conditionBean.getValue())) {
                View viewLabel = getLayoutInflater().inflate(R.layout.activity_select_second_car_result_checked_label, selectSecondCarBinding.carResult.llCheckedLabel, false);
                TextView txtName = viewLabel.findViewById(R.id.txt_name);
                ImageView btnClose = viewLabel.findViewById(R.id.btn_close);
                txtName.setText(conditionBean.getKey());
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeCheckedCondition(conditionBean);
                    }
                });
                selectSecondCarBinding.carResult.llCheckedLabel.addView(viewLabel);
            }
        }
    }

    /**
     * Removal is by type key; when the brand is removed, the brand list is redrawn to drop its
     * check mark.
     */
    private void removeCheckedCondition(UsedCarConditionBean.ConditionBean conditionBean) {
        checkedConditionBeanMap.remove(conditionBean.getType());
        if (conditionBean.getType() == 0) {
            selectBrandView.notifyDataSetChange();
        }
        checkedConditionBeanMap.remove(conditionBean.getType());
        onCheckedConditionChanged();
    }

    /**
     * The order follows HashMap iteration, not type order, and it sets the order of chips and of
     * the conditions given to the provider.
     */
    private List<UsedCarConditionBean.ConditionBean> getCheckedConditions() {
        List<UsedCarConditionBean.ConditionBean> conditionBeans = new ArrayList<>();
        Set<Map.Entry<Integer, UsedCarConditionBean.ConditionBean>> set = checkedConditionBeanMap.entrySet();
        for (Map.Entry<Integer, UsedCarConditionBean.ConditionBean> entry : set) {
            UsedCarConditionBean.ConditionBean conditionBean = entry.getValue();
            if (conditionBean != null && !TextUtils.isEmpty(conditionBean.getValue())) {
                conditionBeans.add(conditionBean);
            }
        }
        return conditionBeans;
    }

    /**
     * The grid and chips are refreshed first, then the provider gets the new conditions and
     * reloads from the first page.
     */
    private void onCheckedConditionChanged() {
        refreshConditionDialog();
        refreshCheckedLabel();
        dataProvider.setSelectCondition(getCheckedConditions());
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, and the row opens a detail page built from the
        // car's id, titled with its model name.
        UsedCarBean usedCarBean = (UsedCarBean) adapter.getData().get(position);
        String url = WebUrl.getUsedCarDetailUrl(usedCarBean.getUsedcarId());
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", usedCarBean.getModelName());
        bundle.putBoolean("SHOW_TITLE", true);
        startActivity(SecondHandCarDetailActivity.class, bundle);
    }

    @Override
    public void onGetDataFinish(List<UsedCarBean> list) {
        // A null list is shown as zero matching series.
        if (list != null) {
            selectSecondCarBinding.btnTotalResult.setText("共" + list.size() + "款车系符合条件");
        } else {
            selectSecondCarBinding.btnTotalResult.setText("共0款车系符合条件");
        }
    }
}
