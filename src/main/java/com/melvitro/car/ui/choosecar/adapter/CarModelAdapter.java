/*
 * Renders each car model row from a CarModelBean wrapped in ItemEntity, showing the model name,
 * with its year in front when one is set, and the guide price. Tapping the ask button opens an
 * AskPriceDialog filled from the bean. Tapping anywhere else on the row opens the model's web
 * page, whose address is built from the model id. ItemEntity also carries a group name and a
 * show-group flag, which convert does not read.
 */
package com.melvitro.car.ui.choosecar.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.CarModelBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.helper.LocationHelper;

public class CarModelAdapter extends BaseQuickAdapter<CarModelAdapter.ItemEntity, BaseViewHolder> {
    public CarModelAdapter() {
        // Every row inflates fragment_car_model_item, so each id that convert looks up must exist
        // in that layout.
        super(R.layout.fragment_car_model_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ItemEntity item) {
        TextView txtModel = helper.getView(R.id.txt_model);
        TextView txtGuidePrice = helper.getView(R.id.txt_guide_price);
        TextView txtAsk = helper.getView(R.id.txt_ask);
        CarModelBean carModelBean = item.getCarModelBean();
        // TextUtils.isEmpty treats null and "" alike. A year Y with name N gives "Y款 N", and a
        // missing year gives just N.
        String year = !TextUtils.isEmpty(carModelBean.getModelYear()) ? carModelBean.getModelYear() + "款 " : "";
        txtModel.setText(year + carModelBean.getModelName());
        txtGuidePrice.setText(carModelBean.getGuidePrice());
        txtAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LocationHelper.location != null) {
                    LocationHelper.location.getLongitude();
                    LocationHelper.location.getLatitude();
                }
                // The row's context is cast to Activity, so the list must be hosted in an
                // Activity. The isFinishing check keeps the dialog from being added to a closing
                // window, which would fail.
                AskPriceDialog askPriceDialog = new AskPriceDialog(v.getContext());
                // The bean's full path, series id and model name fill the dialog, with "" and null
                // in the other two slots.
                askPriceDialog.setData(item.getCarModelBean().getFullPath(), item.getCarModelBean().getSeriesId(), "", item.getCarModelBean().getModelName(), null);
                if (!((Activity) v.getContext()).isFinishing()) {
                    askPriceDialog.show();
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page title is the model name, and its address comes from the model id.
                String url = WebUrl.getModelUrl(item.getCarModelBean().getModelId());
                WebOpenPageHelper.goWebPage(helper.itemView.getContext(),item.getCarModelBean().getModelName(),url);
            }
        });
    }


    /**
     * Wraps one model for the list. convert dereferences carModelBean without a check, so it must
     * be set before the item is bound.
     */
    public static class ItemEntity {
        String groupName;
        boolean showGroup;
        CarModelBean carModelBean;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isShowGroup() {
            return showGroup;
        }

        public void setShowGroup(boolean showGroup) {
            this.showGroup = showGroup;
        }

        public CarModelBean getCarModelBean() {
            return carModelBean;
        }

        public void setCarModelBean(CarModelBean carModelBean) {
            this.carModelBean = carModelBean;
        }
    }
}
