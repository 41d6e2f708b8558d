/*
 * A BaseAdapter for an AdapterView of car brands with check marks. Each row shows the brand name
 * and logo, a letter heading on the brand marked first of its letter group, and a check mark. The
 * adapter keeps no selection state: it asks OnBrandClickListener whether a brand is checked every
 * time a row is drawn, and reports taps back to the same listener, so the listener must be set
 * before any row is drawn. getPositionForSection maps a heading letter to the first row with that
 * letter.
 */
package com.melvitro.car.ui.secondhand.adapter;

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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class SelectUsedCarBrandAdapter extends BaseAdapter {

	/**
	 * isChecked leaves the selection state entirely to the listener; onBrandClick gets the tapped
	 * row's position and brand.
	 */
	public interface OnBrandClickListener {
		void onBrandClick(int position, BrandBean brandBean);

		boolean isChecked(BrandBean brandBean);
	}

	private OnBrandClickListener onBrandClickListener;

	public void setOnBrandClickListener(OnBrandClickListener onBrandClickListener) {
		this.onBrandClickListener = onBrandClickListener;
	}

	/**
	 * Rows in display order. Letter headings depend on the caller supplying brands already
	 * grouped, with isFirstBrandOfLetter set on each group's first entry.
	 */
	private LinkedList<BrandBean> mInfos;

	private Context mContext;

	public SelectUsedCarBrandAdapter(Context mContext) {
		this.mContext = mContext;
		this.mInfos = new LinkedList<BrandBean>();
	}

	@Override
	public int getCount() {
		return this.mInfos.size();
	}

	@Override
	public BrandBean getItem(int position) {
		// Only negative positions return null; other positions go straight to the list's get.
		if (position >= 0) {
			return this.mInfos.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		View retView = convertView;
		// Rows are reused through the ViewHolder kept in their tag, so every view below is set on
		// every call, including hiding a title left over from the row's previous use.
		if (convertView == null) {
			holder = new ViewHolder();
			retView = LayoutInflater.from(this.mContext).inflate(R.layout.fragment_tab_select_car_item_checkable, null);
			holder.itemView = retView;
			holder.imgBrand = (ImageView) retView.findViewById(R.id.img_car_brand);
			holder.txtBrand = (TextView) retView.findViewById(R.id.txt_car_brand);
			holder.tvTitle = (TextView) retView.findViewById(R.id.item_title);
			holder.imgCheck = (ImageView) retView.findViewById(R.id.img_checked);
			retView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (mInfos.get(position).isFirstBrandOfLetter()) {
			holder.tvTitle.setVisibility(View.VISIBLE);
			// A first letter of "0" is shown as the heading "#", which getPositionForSection maps
			// back to row 0.
			if (this.mInfos.get(position).getFirstLetter().equals("0")) {
				holder.tvTitle.setText("#");
			} else {
				holder.tvTitle.setText(this.mInfos.get(position).getFirstLetter());
			}
		} else {
			holder.tvTitle.setVisibility(View.GONE);
		}

		holder.imgCheck.setSelected(onBrandClickListener.isChecked(mInfos.get(position)));

		holder.txtBrand.setText(this.mInfos.get(position).getBrandName());

		// Each bind attaches a new click listener that captures this row's position, replacing the
		// listener from the row's previous use.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBrandClickListener.onBrandClick(position, mInfos.get(position));
			}
		});

		//load img
		String img = mInfos.get(position).getBrandLogo();
		// An empty logo field falls back to a URL built from the brand id, with brand_normal as
		// the placeholder.
		String imgUrl = TextUtils.isEmpty(img) ? WebUrl.getBrandLogoUrl(mInfos.get(position).getBrandId() + "") : img;
		ImageLoader.getInstance().displayImage(imgUrl, holder.imgBrand, ImageLoaderHelper.generateDisplayImageOptions(R.mipmap.brand_normal));

		return retView;
	}

	private final class ViewHolder {
		public TextView tvTitle;
		public ImageView imgBrand;
		public ImageView imgCheck;
		public TextView txtBrand;
		public View itemView;
	}


	public void setData(List<BrandBean> datas) {
		this.mInfos.clear();
		this.mInfos.addAll(datas);
		this.notifyDataSetChanged();
	}

	/**
	 * Each item is pushed to the front, so a batch lands reversed: [a, b, c] ends up as c, b, a
	 * above the existing rows. Unlike setData, this does not notify the view.
	 */
	public void addItemTop(List<BrandBean> datas) {
		for (BrandBean dataBean : datas) {
			this.mInfos.addFirst(dataBean);
		}
	}

	/**
	 * Returns the adapter's own list, so changes made through it change the rows.
	 */
	public LinkedList<BrandBean> getAllData() {
		return this.mInfos;
	}

	/**
	 * Matches on the brand id with equals and does not notify the view afterwards.
	 */
	public void deleteById(String id) {
		for (int i = 0; i < this.mInfos.size(); i++) {
			if (this.mInfos.get(i).getBrandId().equals(id)) {
				this.mInfos.remove(i);
			}
		}
	}

	public void clear() {
		this.mInfos.clear();
	}

	/**
	 * "#" always maps to row 0. Any other letter maps to the first row whose first letter equals
	 * it, or to -1 when no row has it.
	 */
	public int getPositionForSection(String section) {
		if (section.equals("#")) {
			return 0;
		}
		for (int i = 0; i < this.getCount(); i++) {
			if (this.mInfos.get(i).getFirstLetter().equals(section)) {
				return i;
			}
		}
		return -1;
	}

}
