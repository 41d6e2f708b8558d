/*
 * Shows an alphabetical list of car brands with a scrolling header of shortcuts, hot brands, hot
 * series, an advert and price and level chips, plus a letter bar that sticks to the top of the
 * list and a side index. onViewCreated calls initView, which builds the views and the header, and
 * then refresh, which starts the hot-brand, hot-series, brand and advert requests. Each request's
 * callback stores or passes its data to a refresh method that rebuilds one part of the header or
 * the list. The header owns list position 0, so list positions map to adapter indexes by
 * subtracting one. Each brand is flagged when it is the first of its letter group, and the sticky
 * bar uses that flag while scrolling.
 */
package com.melvitro.car.ui.choosecar;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitro.car.R;
import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.bean.BrandsWithLetterBean;
import com.melvitro.car.bean.ConditionBean;
import com.melvitro.car.bean.HotSeriesBean;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.SideBar;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.ChangeNavigationBarEvent;
import com.melvitro.car.constant.rxevent.SwitchChooseCarTabEvent;
import com.melvitro.car.databinding.FragmentChooseCarByBrandBinding;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.AdRepository;
import com.melvitro.car.repository.BrandRepository;
import com.melvitro.car.repository.HotBrandAndSeriesRepository;
import com.melvitro.car.ui.choosecar.adapter.HomeSelectCarByBrandAdapter;
import com.melvitro.car.ui.home.SearchActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.tradeshow.TradeShowActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.LogUtil;
import com.hanyousoft.hylibrary.util.RxBus;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ChooseCarByBrandFragment extends BaseFragment {

	/**
	 * Holds the flattened brand list; the scroll listener, the side index, the item click handler
	 * and the delete and clear methods all read from it.
	 */
	private HomeSelectCarByBrandAdapter selectCarAdapter;

	/**
	 * Last hot-brand list from the repository, kept so refreshHotBrandView can rebuild the header
	 * from it.
	 */
	private List<BannerBean> hotBrandBeans;
	/**
	 * Last hot-series list; refreshHotSeriesView reads it and hides the section when it is null or
	 * empty.
	 */
	private List<HotSeriesBean> hotSeriesBeans;

	private View headerView;

	/**
	 * Shared instance handed out by getInstance and reset in onDestroy.
	 */
	private static ChooseCarByBrandFragment instance;

	/**
	 * Height of the sticky letter bar in pixels, read again on each scroll so the push-up offset
	 * uses the current height.
	 */
	private int mSuspensionHeight;
	/**
	 * First visible list position seen on the last scroll; the bar's letter is only rewritten when
	 * this changes.
	 */
	private int mCurrentPosition = 0;


	public static ChooseCarByBrandFragment newInstance() {
		return new ChooseCarByBrandFragment();
	}

	/**
	 * Lazily creates one shared instance and returns it on every later call until it is destroyed,
	 * while newInstance returns a new fragment each time.
	 */
	public static ChooseCarByBrandFragment getInstance() {
		if (instance == null) {
			instance = newInstance();
		}
		return instance;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the shared instance clears the static field, so destroying a fragment made by
		// newInstance leaves a live shared one in place.
		if (instance == this) {
			instance = null;
		}
	}

	FragmentChooseCarByBrandBinding binding;
	EmptyView emptyView;
	ListView listView;
	TextView sideBarDialog;
	SideBar sideBar;
	LinearLayout mSuspensionBar;
	TextView topBarTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = FragmentChooseCarByBrandBinding.inflate(inflater);
		// The binding is kept in a field because initView and the refresh methods reach every view
		// through it.
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView must run before refresh, because the refresh callbacks write into headerView
		// and the adapter, which initView creates.
		initView(view);
		refresh();
	}

	private void refresh() {
		initHotBrandData();
		initBrandData();
		getAdData();
	}

	public void initView(View v){
		// The spinner is stopped right after the requests start, not when their callbacks return.
		binding.refreshLayout.setOnRefreshListener(() -> {
			refresh();
			binding.refreshLayout.setRefreshing(false);
		});
		emptyView = binding.emptyView;
		listView = binding.listView;
		sideBarDialog = binding.sidebarDialog;
		sideBar = binding.sidebar;
		mSuspensionBar = binding.mSuspensionBar.itemTitle;
		topBarTv = binding.mSuspensionBar.topBar;
		mSuspensionBar.setVisibility(View.GONE);
		// The empty view starts at status 4 and is moved to 0, 1 or 2 by the brand callbacks;
		// reload only repeats the brand request, not the header requests.
		emptyView.setStatus(4);
		emptyView.setOnReloadListener(v1 -> initBrandData());
		selectCarAdapter = new HomeSelectCarByBrandAdapter(getActivity());

		// listView is assigned before this call because the header is inflated against it to get
		// list layout params.
		View header = initHeaderView();
		if (header != null) {
			// The header is added before setAdapter, which older ListView versions require for
			// header views to be accepted.
			listView.addHeaderView(header);
		}

		listView.setAdapter(selectCarAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mSuspensionHeight = mSuspensionBar.getHeight();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				try {
					// topIndex is 0 when the header has scrolled past the top and there are
					// brands, otherwise -1, which hides the bar and ends the handler.
					int topIndex = firstVisibleItem >= 1 && selectCarAdapter.getAllData().size() != 0 ? 0 : -1;
					if (topIndex != 0)
						mSuspensionBar.setVisibility(View.GONE);
					else
						mSuspensionBar.setVisibility(View.VISIBLE);
					if (mSuspensionBar.getVisibility() != View.VISIBLE) return;
					mSuspensionHeight = mSuspensionBar.getHeight();
					// the list header occupies position 0, so the next adapter item is at firstVisibleItem
					int dataIndex = firstVisibleItem - 1 + (topIndex + 1);
					int newIndex = dataIndex >= 0 ? dataIndex : 0;
					// When the brand in the second visible row starts a new letter, the sticky bar
					// is pushed up by the amount that row overlaps it; e.g. bar height 40 and row
					// top 25 give a translation of -15, and a row top of 50 resets it to 0.
					if (selectCarAdapter.getItem(newIndex).isFirstBrandOfLetter()) {
						View child = listView.getChildAt(topIndex + 1);
						if (child != null) {
							if (child.getTop() <= mSuspensionHeight)
								mSuspensionBar.setTranslationY(-(mSuspensionHeight - child.getTop()));
							else
								mSuspensionBar.setTranslationY(0);
						}
					}
					// On a change of the first visible row the push-up offset is cleared and the
					// bar takes the letter of the adapter item in the top row, position minus one
					// for the header.
					if (mCurrentPosition != firstVisibleItem) {
						mCurrentPosition = firstVisibleItem;
						mSuspensionBar.setTranslationY(0);
						updateSuspensionBar(selectCarAdapter.getItem(firstVisibleItem - 1));
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		initSlideBar();
		listView.setOnItemClickListener((parent, view, position, id) -> {
			// Subtracts one for the header row; a tap on the header itself gives -1 and is
			// ignored.
			position -= 1;
			if (position < 0) return;
			BrandBean bean = selectCarAdapter.getItem(position);
			goBrandSeries(bean.getBrandId(), bean.getBrandName());
		});

		binding.include.btnAdd.setOnClickListener(view -> {
			UserHelper.showAddPostDialog(getActivity());
		});
		binding.include.homeTopSearchBar.setOnClickListener(v1 -> startActivity(SearchActivity.class));
	}

	private void goBrandSeries(String brandId, String brandName) {
		// Opens the series list for a brand with its id and name and the SHOW_360 flag set to
		// true; list rows and hot-brand tiles both use this.
		Bundle bundle = new Bundle();
		bundle.putString("BRAND_ID", brandId);
		bundle.putString("BRAND_NAME", brandName);
		bundle.putBoolean("SHOW_360", true);
		startActivity(CarSeriesListActivity.class, bundle);
	}

	private void goSeriesDetail(String ID, String NAME) {
		// Opens a series detail page with the series id and display name, used by the hot-series
		// tiles.
		Bundle bundle = new Bundle();
		bundle.putString("ID",ID);
		bundle.putString("NAME",NAME);
		startActivity(CarSeriesDetailActivity.class,bundle);
	}

	private void initHotBrandData() {
		HotBrandAndSeriesRepository.getHotBrand(new HotBrandAndSeriesRepository.OnGetBrandCallback() {
			@Override
			public void onSuccess(List<BannerBean> hotBrandBeans) {
				ChooseCarByBrandFragment.this.hotBrandBeans = hotBrandBeans;
				refreshHotBrandView();
			}

			@Override
			public void onFailed(String message) {
				showToast(message);
			}
		});

		// Hot series are requested together with hot brands, so every refresh reloads both header
		// sections.
		getHotRecommendSeriesByPage();
	}

	private void getHotRecommendSeriesByPage() {
		HotBrandAndSeriesRepository.getHotSeriesByPage(new HotBrandAndSeriesRepository.OnGetSeriesCallback() {
			@Override
			public void onSuccess(List<HotSeriesBean> hotSeriesBeans) {
				ChooseCarByBrandFragment.this.hotSeriesBeans = hotSeriesBeans;
				refreshHotSeriesView();
			}

			@Override
			public void onFailed(String message) {
				showToast(message);
			}
		});
	}

	private void initBrandData() {
		// The cached brands are read first so the list can fill before the network sync answers;
		// errors and completion are ignored.
		BrandRepository.readCachedBrand(getActivity(), new Observer<List<BrandsWithLetterBean>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(List<BrandsWithLetterBean> brandsWithLetterBeans) {
				List<BrandBean> list = new ArrayList<>();
				for (BrandsWithLetterBean bean : brandsWithLetterBeans) {
					// Marks the first brand of each non-empty letter group for the sticky bar and
					// flattens all groups into one list; empty groups are skipped.
					if (bean.getBrands().size() > 0) {
						bean.getBrands().get(0).setFirstBrandOfLetter(true);
						list.addAll(bean.getBrands());
					}
				}
				// An empty cache leaves both the list and the empty view untouched, so the sync
				// result decides what is shown.
				if (list.size()>0){
					emptyView.setStatus(0);
					refreshListView(list);
				}
			}
		});
		// The sync result always replaces the list, even when empty, and sets status 0 for data, 1
		// for no brands and 2 on failure.
		BrandRepository.syncBrand(getActivity(), new BrandRepository.OnSyncBrandCallback() {
			@Override
			public void onSyncSuccess(List<BrandsWithLetterBean> dataList) {
				List<BrandBean> list = new ArrayList<>();
				for (BrandsWithLetterBean bean : dataList) {
					if (bean.getBrands().size() > 0) {
						bean.getBrands().get(0).setFirstBrandOfLetter(true);
						list.addAll(bean.getBrands());
					}
				}
				if (list.size() > 0) {
					emptyView.setStatus(0);
				} else {
					emptyView.setStatus(1);
				}
				refreshListView(list);
				// The side index is rebuilt from the adapter after the list is replaced.
				updateSideBarData();
			}

			@Override
			public void onSyncFailed(String msg) {
				emptyView.setStatus(2);
			}
		});
	}

	private void updateSuspensionBar(BrandBean brand) {
		topBarTv.setText(brand.getFirstLetter());
	}

	private void initSlideBar() {
		sideBar.setTextView(sideBarDialog);
		sideBar.setOnTouchingLetterChangedListener(s -> {
			// A letter with no matching section yields -1 and leaves the list where it is.
			int position = selectCarAdapter.getPositionForSection(s);
			if (position != -1) {
				listView.setSelection(position);
			}
		});
	}

	private View initHeaderView() {
		// Inflated with attachToRoot false so the ListView supplies the layout params while
		// addHeaderView does the attaching.
		headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_select_car_header, listView, false);
		headerView.findViewById(R.id.second_hand_car).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts a navigation-bar change with index 3 on the shared RxBus for the host
				// screen to handle.
				RxBus.getDefault().post(new ChangeNavigationBarEvent(3));
			}
		});
		headerView.findViewById(R.id.car_exhibition).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TradeShowActivity.jumpTradeShow(getActivity());
			}
		});
		headerView.findViewById(R.id.car_circle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts a navigation-bar change with index 1 on the shared RxBus.
				RxBus.getDefault().post(new ChangeNavigationBarEvent(1));
			}
		});
		headerView.findViewById(R.id.my_care).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// checkUserSignIn returns true when the user is not logged in, after opening
				// sign-up, so the collection page only opens for logged-in users.
				if (checkUserSignIn()) {
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("URL", WebUrl.MY_COLLECT);
				bundle.putString("TITLE", "我的收藏");
				startActivity(WebViewActivity.class, bundle);
			}
		});
		// Switches the choose-car tabs to index 1 with no condition set, the same event the level
		// section's fourth chip sends.
		headerView.findViewById(R.id.condition_choose_car).setOnClickListener(v -> {
			SwitchChooseCarTabEvent switchChooseCarTabEvent=new SwitchChooseCarTabEvent();
			switchChooseCarTabEvent.setIndex(1);
			RxBus.getDefault().post(switchChooseCarTabEvent);
		});
		return headerView;
	}

	private void refreshHotBrandView() {
		FlexboxLayout hotBrandViewContainer = headerView.findViewById(R.id.hot_brand_container);
		// Width for the tiles is the screen width minus the header's right padding dimension.
		int screenWidth = Utils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.select_car_by_brand_header_right_padding);
		// Five tiles per row with one pixel of slack for rounding; e.g. 1080 screen and 30 padding
		// give 1050 / 5 - 1 = 209.
		final int itemWidth = screenWidth / 5 - 1;

		// Old tiles are removed before the empty check, so an empty or null result clears the
		// section.
		hotBrandViewContainer.removeAllViews();
		if (hotBrandBeans == null || hotBrandBeans.size() <= 0) {
			return;
		}
		for (int i = 0; i < hotBrandBeans.size(); i++) {
			final BannerBean hotBrandBean = hotBrandBeans.get(i);
			View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_select_car_header_hot_car_brand_item, hotBrandViewContainer, false);
			FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			itemView.setLayoutParams(layoutParams);
			ImageView imgCarBrand = itemView.findViewById(R.id.img_car_brand);
			TextView txtCarBrand = itemView.findViewById(R.id.txt_car_brand);

			String imageUrl = hotBrandBean.getFullImage();
			// Without a full image URL the logo URL is built from getText, the same value passed
			// on as the brand id when the tile is tapped.
			if (TextUtils.isEmpty(imageUrl)) {
				imageUrl = WebUrl.getBrandLogoUrl(hotBrandBean.getText());
			}
			ImageLoaderHelper.displayImage(imageUrl, imgCarBrand, R.mipmap.brand_normal);
			txtCarBrand.setText(hotBrandBean.getTitle());
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBrandSeries(hotBrandBean.getText(), hotBrandBean.getTitle());
				}
			});
			hotBrandViewContainer.addView(itemView);
		}
	}

	/**
	 * Called from outside this class; it adds up to four chips, each of which opens tab 1 with a
	 * price condition and its bean.
	 */
	public void refreshPriceContainer(List<ConditionBean> conditionBeans) {
		FlexboxLayout priceContainer = headerView.findViewById(R.id.price_container);

		int screenWidth = Utils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.select_car_by_brand_header_right_padding);
		// Four chips per row after a 44dp inset, minus one pixel; e.g. width 1050 and 44dp as 132
		// pixels give (1050 - 132) / 4 - 1 = 228.
		int itemWidth = (screenWidth - Utils.dip2px(getActivity(), 44.0F)) / 4 - 1;
		Log.e("refreshPriceContainer=", screenWidth + "--" + itemWidth);
		if (conditionBeans == null || conditionBeans.size() <= 0) {
			return;
		}
		// Only the first four conditions are shown, and chips are added without removing any views
		// already in the container.
		for (int i = 0; i < Math.min(conditionBeans.size(), 4); i++) {
			ConditionBean conditionBean = conditionBeans.get(i);
			TextView textView = (TextView) getLayoutInflater().inflate(R.layout.fragment_tab_select_car_price_item, priceContainer, false);
			FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
			layoutParams.width = itemWidth;
			textView.setLayoutParams(layoutParams);
			textView.setText(conditionBean.getKey());
			textView.setOnClickListener(v -> {
				SwitchChooseCarTabEvent switchChooseCarTabEvent=new SwitchChooseCarTabEvent();
				switchChooseCarTabEvent.setIndex(1);
				switchChooseCarTabEvent.setCondition("price");
				switchChooseCarTabEvent.setConditionBean(conditionBean);
				RxBus.getDefault().post(switchChooseCarTabEvent);
			});

			priceContainer.addView(textView);
		}
	}

	public void refreshLevelContainer(List<ConditionBean> conditionBeans) {
		FlexboxLayout levelContainer = headerView.findViewById(R.id.level_container);

		// Same width rule as the price chips, with the 44dp inset taken off before dividing by
		// four.
		int screenWidth = Utils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.select_car_by_brand_header_right_padding) - Utils.dip2px(getActivity(), 44.0F);
		int itemWidth = screenWidth / 4 - 1;

		if (conditionBeans == null || conditionBeans.size() <= 0) {
			return;
		}
		for (int i = 0; i < Math.min(conditionBeans.size(), 4); i++) {
			ConditionBean conditionBean = conditionBeans.get(i);
			TextView textView = (TextView) getLayoutInflater().inflate(R.layout.fragment_tab_select_car_price_item, levelContainer, false);
			FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
			layoutParams.width = itemWidth;
			textView.setLayoutParams(layoutParams);
			// the fourth item is shown as "more" and opens the tab without a preset condition
			if(i==3){
				textView.setText("更多");
			}else{
				textView.setText(conditionBean.getKey());
			}
			// Copied into an effectively final local so the click lambda can read the index.
			int finalI = i;
			textView.setOnClickListener(v -> {
				SwitchChooseCarTabEvent switchChooseCarTabEvent=new SwitchChooseCarTabEvent();
				switchChooseCarTabEvent.setIndex(1);
				if(finalI!=3) {
					switchChooseCarTabEvent.setCondition("level");
					switchChooseCarTabEvent.setConditionBean(conditionBean);
				}
				RxBus.getDefault().post(switchChooseCarTabEvent);
			});

			levelContainer.addView(textView);
		}
	}

	private void refreshHotSeriesView() {
		FlexboxLayout hotSeriesViewContainer = headerView.findViewById(R.id.hot_series_container);
		RelativeLayout hotRecommendLayout = headerView.findViewById(R.id.hot_recommend_rl);

		// The measured width is used once the container has been laid out; before that it is 0 and
		// the padded screen width is used.
		int containerWidth = hotSeriesViewContainer.getMeasuredWidth();
		int screenWidth;
		if (containerWidth == 0) {
			screenWidth = Utils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.select_car_by_brand_header_right_padding);
		} else {
			screenWidth = containerWidth;
		}
		// Three tiles per row; e.g. a 1050-pixel container gives 1050 / 3 - 1 = 349.
		final int itemWidth = screenWidth / 3 - 1;
		LogUtil.d("hotSeriesViewContainer.getMeasuredWidth() : " + hotSeriesViewContainer.getMeasuredWidth());

		hotSeriesViewContainer.removeAllViews();
		if (hotSeriesBeans == null || hotSeriesBeans.size() <= 0) {
			hotRecommendLayout.setVisibility(View.GONE);
		} else {
			hotRecommendLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < hotSeriesBeans.size(); i++) {
				final HotSeriesBean hotBrandBean = hotSeriesBeans.get(i);
				View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_select_car_header_hot_series_item, hotSeriesViewContainer, false);
				FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				itemView.setLayoutParams(layoutParams);
				ImageView imgCarBrand = itemView.findViewById(R.id.img_car_brand);
				TextView txtCarBrand = itemView.findViewById(R.id.txt_car_brand);

				String imageUrl = hotBrandBean.getFullPath();
				// Without a full image path the logo URL is built from the series id.
				if (TextUtils.isEmpty(imageUrl)) {
					imageUrl = WebUrl.getSeriesLogoUrl(hotBrandBean.getSeriesId());
				}
				ImageLoaderHelper.displayImage(imageUrl, imgCarBrand, R.mipmap.brand_normal);
				txtCarBrand.setText(hotBrandBean.getNewName());
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goSeriesDetail(hotBrandBean.getSeriesId(), hotBrandBean.getNewName());
					}
				});
				hotSeriesViewContainer.addView(itemView);
			}
		}

		TextView titleTv = headerView.findViewById(R.id.change_car);
		// The change button repeats the hot-series request, whose callback calls this method again
		// to rebuild the tiles; the listener is set on every rebuild.
		titleTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getHotRecommendSeriesByPage();
			}
		});
	}


	private void refreshListView(List<BrandBean> dataList) {
		selectCarAdapter.setData(dataList);
		// The index always starts with "#" and then lists each first letter once, in list order;
		// e.g. brands starting A, A, B give #, A, B.
		ArrayList<String> indexString = new ArrayList<String>();
		indexString.add("#");
		for (int i = 0; i < dataList.size(); i++) {
			if (!indexString.contains(dataList.get(i).getFirstLetter())) {
				indexString.add(dataList.get(i).getFirstLetter());
			}
		}
		sideBar.setIndexChar(indexString);
	}

	private void getAdData() {
		// Advert failures are ignored, so the advert image keeps its previous state.
		AdRepository.getBannerBean(new AdRepository.Callback() {
			@Override
			public void onSuccess(BannerBean bannerBean) {
				refreshAdView(bannerBean);
			}

			@Override
			public void onFailed(String message) {
			}
		});
	}

	private void refreshAdView(BannerBean bannerBean) {
		ImageView imgAd = headerView.findViewById(R.id.img_ad);
		// A null banner hides the advert image.
		if (bannerBean != null) {
			imgAd.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayImage(bannerBean.getFullImage(), imgAd, R.mipmap.image_normal);
			imgAd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = bannerBean.getLinkUrl();
					// Links that do not contain "http" are treated as relative and prefixed with
					// the API base URL; e.g. "/page" becomes the base followed by "/page".
					if (!url.contains("http")) {
						url = WebUrl.getProtocolApiUrl(false, false) + url;
					}
					WebOpenPageHelper.goWebPage(getActivity(), bannerBean.getTitle(), url);
				}
			});
		} else {
			imgAd.setVisibility(View.GONE);
		}
	}

	public void clearData() {
		// Guards against a call before initView has created the adapter.
		if (selectCarAdapter != null) {
			selectCarAdapter.clear();
		}
	}

	public void deleteData(BrandBean friendListEntity) {
		// Needs initView to have run, since the adapter is not null-checked here; the list is
		// redrawn right after the deletion.
		selectCarAdapter.deleteById(friendListEntity.getBrandId());
		selectCarAdapter.notifyDataSetChanged();
	}

	public void updateSideBarData() {
		try {
			// Builds the same "#"-first index as refreshListView, but from the adapter's current
			// data, and forces the side bar to redraw.
			List<BrandBean> dataList = selectCarAdapter.getAllData();
			ArrayList<String> indexString = new ArrayList<String>();
			indexString.add("#");
			for (int i = 0; i < dataList.size(); i++) {
				if (!indexString.contains(dataList.get(i).getFirstLetter())) {
					indexString.add(dataList.get(i).getFirstLetter());
				}
			}
			sideBar.setIndexChar(indexString);
			sideBar.invalidate();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view is made focusable and given focus so it receives key events for the
		// listener below.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// swallow the back key press
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					}
				}
				// Only the press of the back key is consumed; its release and all other keys pass
				// on to normal handling.
				return false;
			}
		});

	}

	private boolean checkUserSignIn() {
		// Returns true when the user is not logged in and the sign-up screen has been started;
		// false means the caller may go on.
		if (!UserHelper.isLogin(getActivity())) {
			startActivity(SignUpActivity.class);
			return true;
		}
		return false;
	}

}
