/*
 * Fills a club header entry for each ClubBean. Each entry shows the club logo in a
 * ShapeableImageView and the club name, using the fragment_circle_club_head layout.
 */
package com.melvitro.car.ui.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * <p>
 * Description:圈子的俱乐部头部
 */

public class CircleClubAdapter extends BaseQuickAdapter<ClubBean, BaseViewHolder> {

    /**
     * One layout serves every item, and unlike the club list this adapter does not add load-more
     * support.
     */
    public CircleClubAdapter() {
        super(R.layout.fragment_circle_club_head);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ClubBean clubBean) {
        ShapeableImageView clubImg = viewHolder.getView(R.id.clubImg);
        TextView clubNameTv = viewHolder.getView(R.id.clubName);
        // The logo is loaded without the rounded-corner helper because the ShapeableImageView
        // gives it its shape.
        ImageLoaderHelper.displayImage(clubBean.getLogoUrl(), clubImg, R.mipmap.image_normal);
        clubNameTv.setText(clubBean.getClubName());
    }
}
