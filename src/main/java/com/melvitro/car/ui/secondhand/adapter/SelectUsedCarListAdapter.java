/*
 * Binds each UsedCarBean to one row of the filtered used-car list. Implementing LoadMoreModule
 * gives the adapter the load-more module that SelectSecondCarListDataProvider drives. A row shows
 * a rounded cover image, the model name, the price with a 万 suffix, and an info line with mileage
 * and displacement.
 */
package com.melvitro.car.ui.secondhand.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.helper.ImageLoaderHelper;

import java.text.DecimalFormat;

public class SelectUsedCarListAdapter extends BaseQuickAdapter<UsedCarBean, BaseViewHolder> implements LoadMoreModule {

    public SelectUsedCarListAdapter() {
        super(R.layout.activity_select_second_hand_car_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UsedCarBean bean) {
        ImageView img_car = baseViewHolder.getView(R.id.img_car);
        TextView txt_car_name = baseViewHolder.getView(R.id.txt_car_name);
        TextView txt_info = baseViewHolder.getView(R.id.txt_info);
        TextView txt_car_price = baseViewHolder.getView(R.id.txt_car_price);

        ImageLoaderHelper.displayCornerImg(img_car.getContext(), bean.getFullCoverPicture(), img_car, R.mipmap.image_normal, 8, 1.5f);

        txt_car_name.setText(bean.getModelName());
        txt_car_price.setText(bean.getOffer() + "万");

        String mileage = "";
        try {
            // The pattern drops trailing zeros and uses no grouping, so 3.50 becomes "3.5" and
            // 12.0 becomes "12". If formatting throws, mileage stays empty.
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");//格式化设置
            mileage = decimalFormat.format(bean.getMileage()) + "万公里";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The slash is added only when a mileage was formatted, giving "3.5万公里/排量：2.0L" or just
        // "排量：2.0L".
        txt_info.setText((TextUtils.isEmpty(mileage) ? mileage : (mileage + "/")) + "排量：" + bean.getDisplacement() + "L");
    }

}
