/*
 * Backs a ListView of car brands grouped by first letter, stored in a LinkedList that setData
 * replaces and notifies. getView reuses rows through a ViewHolder kept in the view tag, shows the
 * letter title only on brands flagged first of their letter, and loads each logo through Universal
 * Image Loader. It uses a single title view with no divider or background changes.
 * getPositionForSection returns the matching index itself, with no offset. addItemTop, deleteById
 * and clear change the data without notifying the list.
 */
package com.melvitro.car.ui.choosecar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitro.car.R;
import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class SelectCarByBrandAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Live backing list, returned as the same instance by getAllData.
     */
    private LinkedList<BrandBean> mInfos;
    public SelectCarByBrandAdapter(Context context){
        mContext = context;
        mInfos = new LinkedList<BrandBean>();
    }
    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public BrandBean getItem(int position) {
        // Negative positions give null, and positions past the end throw.
        if(position >=0)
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
        // Inflates only when no recycled view is passed in; otherwise the holder comes back from
        // the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.fragment_tab_select_car_item, null);

            holder.imgBrand = (ImageView)convertView.findViewById(R.id.img_car_brand);
            holder.txtBrand = (TextView)convertView.findViewById(R.id.txt_car_brand);
            holder.tvTitle = ((TextView)convertView.findViewById(R.id.item_title));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A letter of "0" is shown as "#". The title is hidden on other rows so recycled views
        // lose any old header.
        if (mInfos.get(position).isFirstBrandOfLetter()) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            if(mInfos.get(position).getFirstLetter().equals("0")){
                holder.tvTitle.setText("#");
            }else{
                holder.tvTitle.setText(mInfos.get(position).getFirstLetter());
            }
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        holder.txtBrand.setText(mInfos.get(position).getBrandName());
        String brandLogoPath = mInfos.get(position).getBrandLogo();
        String url;
        // A brand with an empty or null logo path gets a URL built from its brand id, with
        // brand_normal as the placeholder.
        if(TextUtils.isEmpty(brandLogoPath)){
            url = WebUrl.getBrandLogoUrl(mInfos.get(position).getBrandId()+"");
        }else {
            url = brandLogoPath;
        }
        DisplayImageOptions options = ImageLoaderHelper.generateDisplayImageOptions(R.mipmap.brand_normal);
        ImageLoader.getInstance().displayImage(url,holder.imgBrand,options);
        return convertView;
    }

    private final class ViewHolder {
        public ImageView imgBrand;
        public TextView txtBrand;
        public TextView tvTitle;
    }

    public void setData(List<BrandBean> infos) {
        mInfos.clear();
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }
    public void addItemTop(List<BrandBean> infos) {
        // Each addFirst goes in front of the previous one, so the batch ends up reversed ahead of
        // the existing entries.
        for (BrandBean bean :infos) {
            mInfos.addFirst(bean);
        }
    }

    public LinkedList<BrandBean> getAllData(){
        return mInfos;
    }

    public void deleteById(String carid) {
        for(int i = 0;i<mInfos.size();i++){
            if(mInfos.get(i).getBrandId().equals(carid)){
                mInfos.remove(i);
            }
        }
    }

    public void clear() {
        mInfos.clear();
    }

    /**
     * "#" gives 0; a letter gives its first index, e.g. first "C" at index 5 gives 5; -1 if absent.
     */
    public int getPositionForSection(String result) {
            // A null argument throws here before the scan.
            if(result.equals("#")){
                return 0;
            }
            for (int index = 0; index < getCount(); index++) {
                if (mInfos.get(index).getFirstLetter().equals(result)) {
                    return index;
                }
            }
            return -1;
    }
}
