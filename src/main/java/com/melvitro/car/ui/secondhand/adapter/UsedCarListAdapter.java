/*
 * Binds each UsedCarBean to a cell in a two-column GridLayoutManager grid. It uses the same name,
 * price and mileage/displacement text as SelectUsedCarListAdapter, but with a plain cover image.
 * Before filling the views, it gives each cell a 5dp margin on the side facing the other column,
 * which leaves a gap between the two columns. Implementing LoadMoreModule gives it the library's
 * load-more module.
 */
package com.melvitro.car.ui.secondhand.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.hanyousoft.hylibrary.util.Utils;

import java.text.DecimalFormat;

public class UsedCarListAdapter extends BaseQuickAdapter<UsedCarBean, BaseViewHolder> implements LoadMoreModule {

    public UsedCarListAdapter() {
        super(R.layout.fragment_second_hand_car_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UsedCarBean bean) {
        // The -1 offsets one leading item, so adapter position 1 becomes index 0. Even indexes
        // then sit in the left column: position 1 gets a 5dp right margin, and position 2, at
        // index 1, gets a 5dp left margin.
        int adapterPosition = baseViewHolder.getAdapterPosition() - 1;
        Context context = baseViewHolder.itemView.getContext();
        // The cast requires the RecyclerView to use a GridLayoutManager, because other layout
        // managers supply other LayoutParams types.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)baseViewHolder.itemView.getLayoutParams();
        if(adapterPosition%2==0) {
            layoutParams.rightMargin = Utils.dip2px(context, 5f);
            layoutParams.leftMargin = 0;
        }
        else {
            layoutParams.leftMargin = Utils.dip2px(context, 5f);
            layoutParams.rightMargin = 0;
        }
        // Both margins are set on every bind because a recycled holder can move between the
        // columns.
        baseViewHolder.itemView.setLayoutParams(layoutParams);

        ImageView img_car = baseViewHolder.getView(R.id.img_car);
        TextView txt_car_name = baseViewHolder.getView(R.id.txt_car_name);
        TextView txt_info = baseViewHolder.getView(R.id.txt_info);
        TextView txt_car_price = baseViewHolder.getView(R.id.txt_car_price);

        ImageLoaderHelper.displayImage(bean.getFullCoverPicture(),img_car,R.mipmap.image_normal);

        txt_car_name.setText(bean.getModelName());
        txt_car_price.setText(bean.getOffer() + "万");

        String mileage = "";
        try {
            // Trailing zeros are dropped, so 3.50 becomes "3.5". If formatting throws, mileage
            // stays empty.
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");//格式化设置
            mileage = decimalFormat.format(bean.getMileage()) + "万公里";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The slash is added only when a mileage was formatted.
        txt_info.setText((TextUtils.isEmpty(mileage) ? mileage : (mileage + "/")) + "排量：" + bean.getDisplacement() + "L");
    }


}
