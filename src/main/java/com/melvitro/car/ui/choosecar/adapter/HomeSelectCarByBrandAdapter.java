/*
 * Backs a ListView of car brands grouped under letter headers, kept in a LinkedList that setData
 * replaces wholesale. getView recycles rows through a ViewHolder stored as the view tag and shows
 * a header only on brands flagged as first of their letter. It loads each logo through Universal
 * Image Loader. getPositionForSection maps an index-bar letter to a list position for scrolling.
 * Only setData calls notifyDataSetChanged; addItemTop, deleteById and clear change the list
 * without it, so the view redraws only after that call is made.
 */
package com.melvitro.car.ui.choosecar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitro.car.R;
import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class HomeSelectCarByBrandAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The live backing list. getAllData hands out this same instance, and getCount and getView
     * index into it by position.
     */
    private LinkedList<BrandBean> mInfos;

    public HomeSelectCarByBrandAdapter(Context context) {
        mContext = context;
        mInfos = new LinkedList<BrandBean>();
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public BrandBean getItem(int position) {
        // A negative position gives null, while a position past the end throws from
        // LinkedList.get.
        if (position >= 0)
            return mInfos.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; a recycled view gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.fragment_home_tab_select_car_item, null);
            holder.imgBrand = (ImageView) convertView
                    .findViewById(R.id.img_car_brand);
            holder.txtBrand = (TextView) convertView
                    .findViewById(R.id.txt_car_brand);
            holder.titleLl = ((LinearLayout) convertView.findViewById(R.id.item_title));
            holder.tvTitle = ((TextView) convertView.findViewById(R.id.top_bar));
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A first letter of "0" is shown as the "#" header.
        if (mInfos.get(position).isFirstBrandOfLetter()) {
            holder.titleLl.setVisibility(View.VISIBLE);
            if (mInfos.get(position).getFirstLetter().equals("0")) {
                holder.tvTitle.setText("#");
            } else {
                holder.tvTitle.setText(mInfos.get(position).getFirstLetter());
            }
            // The header at the very top gets a rounded background and no divider, while later
            // headers get a white background and a visible divider.
            if (position == 0) {
                holder.titleLl.setBackgroundResource(R.drawable.choose_car_menu_top_left_right_radiu_bg);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.titleLl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            // Both are hidden explicitly because a recycled view may still show a header from the
            // row it held before.
            holder.titleLl.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        holder.txtBrand.setText(mInfos.get(position).getBrandName());
        String brandLogoPath = mInfos.get(position).getBrandLogo();
        String url;
        // If the brand has no logo path, the URL is built from its brand id. brand_normal is the
        // placeholder handed to the loader.
        if (TextUtils.isEmpty(brandLogoPath)) {
            url = WebUrl.getBrandLogoUrl(mInfos.get(position).getBrandId() + "");
        } else {
            url = brandLogoPath;
        }
        DisplayImageOptions options = ImageLoaderHelper.generateDisplayImageOptions(R.mipmap.brand_normal);
        ImageLoader.getInstance().displayImage(url, holder.imgBrand, options);
        return convertView;
    }

    private final class ViewHolder {
        public ImageView imgBrand;
        public TextView txtBrand;
        public LinearLayout titleLl;
        public TextView tvTitle;
        public View divider;
    }

    public void setData(List<BrandBean> infos) {
        mInfos.clear();
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void addItemTop(List<BrandBean> infos) {
        // addFirst per item puts the batch in front in reverse. For example, adding [A, B] to [X]
        // gives [B, A, X].
        for (BrandBean bean : infos) {
            mInfos.addFirst(bean);
        }
    }

    public LinkedList<BrandBean> getAllData() {
        return mInfos;
    }

    public void deleteById(String carid) {
        for (int i = 0; i < mInfos.size(); i++) {
            if (mInfos.get(i).getBrandId().equals(carid)) {
                mInfos.remove(i);
            }
        }
    }

    public void clear() {
        mInfos.clear();
    }

    /**
     * "#" gives 0. Otherwise the result is the first matching index plus one, so a first "C" at
     * index 5 gives 6. A letter that no brand has gives -1, and a null argument throws.
     */
    public int getPositionForSection(String result) {
        if (result.equals("#")) {
            return 0;
        }
        for (int index = 0; index < getCount(); index++) {
            if (mInfos.get(index).getFirstLetter().equals(result)) {
                return index + 1;
            }
        }
        return -1;
    }
}
