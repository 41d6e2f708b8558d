/*
 * Adapter for series rows in activity_select_series_series_item with load-more support from
 * LoadMoreModule. The static convertSeriesItem binds a row as the search adapter does: brand
 * header on series flagged first of their group, image, name and a price range such as "10 - 20
 * 万". It also shows an interior icon only when the series has an interior URL and isShow360 is
 * true. Tapping the icon opens that URL as a web page.
 */
package com.melvitro.car.ui.choosecar.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.helper.ImageLoaderHelper;

public class SeriesAdapter extends BaseQuickAdapter<SeriesBean, BaseViewHolder> implements LoadMoreModule {
    public SeriesAdapter() {
        super(R.layout.activity_select_series_series_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean item) {
    }


    public static void convertSeriesItem(BaseViewHolder helper, SeriesBean item,boolean isShow360) {
        TextView series_item_title = helper.getView(R.id.series_item_title);
        ImageView car_img = helper.getView(R.id.img_car);
        TextView carName = helper.getView(R.id.txt_car_name);
        TextView carPrice = helper.getView(R.id.txt_car_price);
        ImageView img_var = helper.getView(R.id.img_var);
        if (item.isFirstOfLetter()) {
            series_item_title.setVisibility(View.VISIBLE);
            series_item_title.setText(item.getBrandName());
        } else {
            series_item_title.setVisibility(View.GONE);
        }
        ImageLoaderHelper.displayImage(item.getFullPath(), car_img, R.mipmap.image_normal);
        carName.setText(item.getSeriesName());
        carPrice.setText(item.getMinPrice() + " - " + item.getMaxPrice() + " 万");
        // INVISIBLE keeps the icon's space in the layout, unlike GONE. The icon is hidden if
        // either condition fails.
        if(TextUtils.isEmpty(item.getInteriorUrl()) || !isShow360) {
            img_var.setVisibility(View.INVISIBLE);
        }else{
            img_var.setVisibility(View.VISIBLE);
        }
        // An invisible view takes no touches, so this listener fires only when the icon is shown.
        img_var.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens in the row's context with a fixed title and the series' interior
                // URL.
                WebOpenPageHelper.goWebPage(helper.itemView.getContext(),"全景内饰",item.getInteriorUrl());
            }
        });
    }
}
