/*
 * Shows a list of location results, one row per LocationBean, with a title and an address line;
 * convertItem is static so other lists can reuse this row.
 */
package com.melvitro.car.ui.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.LocationBean;

public class LocationAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> implements LoadMoreModule {

    public LocationAdapter() {
        super(R.layout.activity_location_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LocationBean item) {
        convertItem(baseViewHolder, item);
    }

    /**
     * The item's title goes into the place label and its address into the address label.
     */
    public static void convertItem(BaseViewHolder helper, LocationBean item) {
        TextView place = helper.getView(R.id.place);
        TextView address = helper.getView(R.id.address);
        place.setText(item.getTitle());
        address.setText(item.getAddress());

    }
}
