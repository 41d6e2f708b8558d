/*
 * Shows series search results in activity_select_series_series_item rows. convert only delegates
 * to the static convertSeriesItem, which other code can call with any holder built from a layout
 * that has the same ids. A row shows the brand name as a header on series flagged first of their
 * group, then the series image, name and price range.
 */
package com.melvitro.car.ui.choosecar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.helper.ImageLoaderHelper;

public class SearchCarResultAdapter  extends BaseQuickAdapter<SeriesBean, BaseViewHolder> {


    public SearchCarResultAdapter() {
        super(R.layout.activity_select_series_series_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean item) {
        convertSeriesItem(helper,item);
    }

    public static void convertSeriesItem(BaseViewHolder helper, SeriesBean item) {
        TextView series_item_title = helper.getView(R.id.series_item_title);
        ImageView car_img = helper.getView(R.id.img_car);
        TextView carName = helper.getView(R.id.txt_car_name);
        TextView carPrice = helper.getView(R.id.txt_car_price);
        // The title is set to GONE on other rows so a recycled view does not keep a stale header.
        if (item.isFirstOfLetter()) {
            series_item_title.setVisibility(View.VISIBLE);
            series_item_title.setText(item.getBrandName());
        } else {
            series_item_title.setVisibility(View.GONE);
        }
        // image_normal is the placeholder passed to the loader for the series image.
        ImageLoaderHelper.displayImage(item.getFullPath(), car_img, R.mipmap.image_normal);
        carName.setText(item.getSeriesName());
        // Prices are joined as given, so a min of 10 and a max of 20 read "10 - 20 万".
        carPrice.setText(item.getMinPrice() + " - " + item.getMaxPrice() + " 万");
    }
}
