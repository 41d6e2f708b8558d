/*
 * Binds each ClubBean to one row of the club list: the logo goes into a rounded-corner image and
 * the club name and description into two text views. The adapter implements the quick-adapter
 * library's LoadMoreModule, so the library's load-more support can be used on this list.
 */
package com.melvitro.car.ui.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.helper.ImageLoaderHelper;

/**
 * 车友会列表
 */
public class CarCircleAdapter extends BaseQuickAdapter<ClubBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row is inflated from activity_car_circle_item, since this adapter registers a single
     * layout.
     */
    public CarCircleAdapter() {
        super(R.layout.activity_car_circle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubBean item) {
        convertItem(helper, item);
    }

    /**
     * Static and public, so any holder whose layout has the imageView, name and desc ids can be
     * bound without an adapter instance. The logo uses image_normal as its placeholder.
     */
    public static void convertItem(BaseViewHolder helper, ClubBean item) {
        ImageView photo = (ImageView) helper.getView(R.id.imageView);
        TextView name = (TextView) helper.getView(R.id.name);
        TextView desc = (TextView) helper.getView(R.id.desc);

        ImageLoaderHelper.displayCornerImg(helper.itemView.getContext(), item.getLogoUrl(), photo, R.mipmap.image_normal, 1f);
        name.setText(item.getClubName());
        desc.setText(item.getDescription());
    }
}
