/*
 * Binds HotSeriesBean entries to tiles that show a series image and name, each one a quarter of
 * the window width wide. The image URL is the bean's full path, or when that is empty, a logo URL
 * built from the series id.
 */
package com.melvitro.car.ui.circle.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.HotSeriesBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.util.Utils;

public class SquareHotRecommendAdapter extends BaseQuickAdapter<HotSeriesBean, BaseViewHolder> {

    public SquareHotRecommendAdapter() {
        super(R.layout.fragment_square_header_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSeriesBean item) {
        ShapeableImageView clubImg = helper.getView(R.id.clubImg);
        LinearLayout layoutContent = helper.getView(R.id.content);
        // The cast needs the content view to be the item's root inside a RecyclerView. Otherwise
        // its layout params are another type and the cast throws.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutContent.getLayoutParams();
        // A 1080-pixel-wide window gives 270-pixel tiles, so four fit across. The width is
        // recalculated on every bind.
        params.width = Utils.getWindowWidth(helper.itemView.getContext()) / 4;
        layoutContent.setLayoutParams(params);
        TextView clubName = helper.getView(R.id.clubName);
        String url = item.getFullPath();
        // TextUtils.isEmpty treats a null path the same as an empty one, so either case switches
        // to the series logo.
        if (TextUtils.isEmpty(url)) {
            url = WebUrl.getSeriesLogoUrl(item.getSeriesId());
        }
        ImageLoaderHelper.displayImage(url, clubImg, R.mipmap.image_normal);
        clubName.setText(item.getNewName());
    }
}
