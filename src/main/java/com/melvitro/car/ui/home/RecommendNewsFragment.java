/*
 * Builds the recommended-news tab: a QuickRecyclerView fed by a RecommendDataProvider, topped by
 * one header view that holds a menu row, a banner carousel, an ad image, and rows of hot brands
 * and hot series. onViewCreated inflates the header, attaches it and starts the list's first
 * refresh, then fires separate header requests whose main-thread callbacks each fill their own
 * container inside the header. Every pull refresh repeats those header requests. Menu taps open a
 * web page, post a ChangeNavigationBarEvent on RxBus or start the trade show activity, and a
 * scroll listener releases a video playing in a row that leaves the screen.
 */
package com.melvitro.car.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.bean.HotSeriesBean;
import com.melvitro.car.bean.MainMenuBean;
import com.melvitro.car.bean.RecommendNewsBean;
import com.melvitro.car.bean.entity.RecommendNewsItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.ChangeNavigationBarEvent;
import com.melvitro.car.databinding.FragmentRecommendNewsBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.repository.AdRepository;
import com.melvitro.car.repository.HotBrandAndSeriesRepository;
import com.melvitro.car.ui.choosecar.BrandListActivity;
import com.melvitro.car.ui.choosecar.CarSeriesDetailActivity;
import com.melvitro.car.ui.choosecar.CarSeriesListActivity;
import com.melvitro.car.ui.home.dataprovider.RecommendDataProvider;
import com.melvitro.car.ui.home.helper.MainMenuHelper;
import com.melvitro.car.ui.home.helper.RecommendNewsBannerHelper;
import com.melvitro.car.ui.tradeshow.TradeShowActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.RxBus;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendNewsFragment extends BaseFragment
        implements RecommendDataProvider.QuickRecyclerViewInterface, MainMenuHelper.OnMenuClickListener {
    FragmentRecommendNewsBinding binding;
    QuickRecyclerView quickRecyclerView;
    LinearLayout headerView;
    private RecommendDataProvider dataProvider;
    private RecommendNewsBannerHelper bannerViewHelper;

    public static RecommendNewsFragment newInstance() {
        return new RecommendNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecommendNewsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        // initHeaderView has to run first: initRecyclerView attaches headerView to the list, and
        // the getData callbacks look up their containers inside headerView.
        initHeaderView();
        initRecyclerView();
        getData();
    }

    private void getData() {
        // Menu, banner, ad, hot brand and hot series requests are independent; each callback only
        // writes its own header container, so they may finish in any order.
        getMenuData();
        getBannerData();
        getAdData();
        initHotBrandData();
    }

    private void initHeaderView() {
        // Inflated with the list as parent but not attached, so it gets layout params suited to
        // the list while setHeaderView adds it later.
        headerView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_recommend_news_header, quickRecyclerView, false);
    }

    /**
     * Menu
     */
    private void getMenuData() {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // refreshMenuView can touch views directly.
        MyRetrofit.getWebApi().loadMainMenus("loadMenus")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ArrayList<MainMenuBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ArrayList<MainMenuBean>> httpResult) {
                        RecommendNewsFragment.this.refreshMenuView(httpResult.getData());
                    }

                    @Override
                    protected void onError(String msg) {
                        // On failure only a toast is shown; the menu container keeps what it
                        // already held.
                        RecommendNewsFragment.this.showToast(msg);
                    }
                });
    }

    private void initHotBrandData() {
        // Hot brands and hot series are two separate requests; one failing does not stop the other
        // row from rendering.
        HotBrandAndSeriesRepository.getHotBrand(new HotBrandAndSeriesRepository.OnGetBrandCallback() {
            @Override
            public void onSuccess(List<BannerBean> hotBrandBeans) {
                refreshHotBrandView(hotBrandBeans);
            }

            @Override
            public void onFailed(String msg) {
                RecommendNewsFragment.this.showToast(msg);
            }
        });
        HotBrandAndSeriesRepository.getHotSeries(new HotBrandAndSeriesRepository.OnGetSeriesCallback() {
            @Override
            public void onSuccess(List<HotSeriesBean> hotSeriesBeans) {
                refreshHotSeriesView(hotSeriesBeans);
            }

            @Override
            public void onFailed(String msg) {
                RecommendNewsFragment.this.showToast(msg);
            }
        });
    }

    private void refreshHotSeriesView(List<HotSeriesBean> hotSeriesBeans) {
        FlexboxLayout flexboxLayout = headerView.findViewById(R.id.hot_series_container);
        // Before the first layout pass the measured width is 0, so the screen width is used
        // instead.
        int width = flexboxLayout.getMeasuredWidth();
        if (width == 0) {
            width = Utils.getScreenWidth(getActivity());
        }
        // Three columns: with a 1080 px width each item is 1080 / 3 - 1 = 359 px wide.
        int imgWidth = width / 3 - 1;
        // Cleared first so a repeated load, such as on pull refresh, replaces the row instead of
        // appending to it.
        flexboxLayout.removeAllViews();
        if (hotSeriesBeans != null && hotSeriesBeans.size() > 0) {
            // At most three series are shown; when the list has fewer, the missing slots are
            // skipped rather than indexed past the end.
            for (int i = 0; i < 3; i++) {
                if (i >= hotSeriesBeans.size()) {
                    continue;
                }
                final HotSeriesBean hotBrandBean = hotSeriesBeans.get(i);
                View rootView = LayoutInflater.from(getContext())
                        .inflate(R.layout.fragment_tab_select_car_header_hot_series_item, flexboxLayout, false);
                FlexboxLayout.LayoutParams params = new FlexboxLayout
                        .LayoutParams(imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootView.setLayoutParams(params);
                ImageView img = rootView.findViewById(R.id.img_car_brand);
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                // Image height is three quarters of the item width: 359 * 3 / 4 = 269 px after
                // integer division.
                imgParams.height = imgWidth * 3 / 4;
                img.setLayoutParams(imgParams);
                TextView text = rootView.findViewById(R.id.txt_car_brand);

                String logoUrl = hotBrandBean.getFullPath();
                // With no full image path, the logo URL is built from the series id.
                if (TextUtils.isEmpty(logoUrl)) {
                    logoUrl = WebUrl.getSeriesLogoUrl("" + hotBrandBean.getSeriesId());
                }
                ImageLoaderHelper.displayImage(logoUrl, img, R.mipmap.brand_normal);
                text.setText(hotBrandBean.getNewName());

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric series id is turned into a String by concatenation before
                        // going into the "ID" extra.
                        goSeriesDetail("" + hotBrandBean.getSeriesId(), hotBrandBean.getNewName());
                    }
                });

                flexboxLayout.addView(rootView);
            }
        }
    }

    private void goSeriesDetail(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("NAME", name);
        startActivity(CarSeriesDetailActivity.class, bundle);
    }

    private void refreshHotBrandView(List<BannerBean> hotBrandBeans) {
        FlexboxLayout flexboxLayout = headerView.findViewById(R.id.hot_brand_container);
        int width = flexboxLayout.getMeasuredWidth();
        if (width == 0) {
            width = Utils.getScreenWidth(getActivity());
        }
        // Five columns: at 1080 px each item is 1080 / 5 - 1 = 215 px wide.
        int imgWidth = width / 5 - 1;
        flexboxLayout.removeAllViews();
        if (hotBrandBeans != null && hotBrandBeans.size() > 0) {
            // Once the list is non-empty, all five slots are inflated: slot 4 is the fixed "more"
            // entry that opens BrandListActivity, so at most four brands are shown, and slots past
            // the data size are added as blank items with no click handler.
            for (int i = 0; i < 5; i++) {
                View rootView = LayoutInflater.from(getContext())
                        .inflate(R.layout.fragment_tab_select_car_header_hot_car_brand_item, flexboxLayout, false);
                FlexboxLayout.LayoutParams params = new FlexboxLayout
                        .LayoutParams(imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootView.setLayoutParams(params);
                ImageView img = rootView.findViewById(R.id.img_car_brand);
                TextView text = rootView.findViewById(R.id.txt_car_brand);
                if (i == 4) {
                    img.setImageResource(R.mipmap.menu_more);
                    text.setText("更多");
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RecommendNewsFragment.this.startActivity(BrandListActivity.class);
                        }
                    });
                } else if (i < hotBrandBeans.size()) {
                    final BannerBean hotBrandBean = hotBrandBeans.get(i);
                    String logoUrl = hotBrandBean.getFullImage();
                    if (TextUtils.isEmpty(logoUrl)) {
                        // With no full image URL, the logo URL is built from the bean's text
                        // field, which is also passed to goBrandSeries as the brand id.
                        logoUrl = WebUrl.getBrandLogoUrl(hotBrandBean.getText());
                    }
                    ImageLoaderHelper.displayImage(logoUrl, img, R.mipmap.brand_normal);
                    text.setText(hotBrandBean.getTitle());

                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goBrandSeries(hotBrandBean.getText(), hotBrandBean.getTitle());
                        }
                    });
                }

                flexboxLayout.addView(rootView);
            }
        }
    }

    private void goBrandSeries(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("BRAND_ID", id);
        bundle.putString("BRAND_NAME", name);
        startActivity(CarSeriesListActivity.class, bundle);
    }

    private void refreshMenuView(ArrayList<MainMenuBean> data) {
        // A new MainMenuHelper fills menu_container on each load, and its taps come back to
        // onMenuClick through this fragment.
        MainMenuHelper menuHelper = new MainMenuHelper(getActivity());
        menuHelper.setMenuItems((LinearLayout) headerView.findViewById(R.id.menu_container), data);
        menuHelper.setOnMenuClickListener(this);
    }

    /**
     * Banner
     */
    private void getBannerData() {
        // The arguments "loadLabelList", "116" and "5" are passed to loadLabelList as given; the
        // result is handled on the main thread.
        MyRetrofit.getWebApi()
                .loadLabelList("loadLabelList", "116", "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<BannerBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<BannerBean>> httpResult) {
                        RecommendNewsFragment.this.refreshBannerView(httpResult.getData());
                    }

                    @Override
                    protected void onError(String msg) {
                        RecommendNewsFragment.this.showToast(msg);
                    }
                });
    }

    private void refreshBannerView(List<BannerBean> data) {
        CardView bannerContainer = headerView.findViewById(R.id.banner_container);
        // The old banner is removed first; a null or empty list leaves the container empty.
        bannerContainer.removeAllViews();
        if (data != null && data.size() > 0) {
            // Each load replaces bannerViewHelper, so it always refers to the latest banner, the
            // one onDestroyView stops.
            bannerViewHelper = new RecommendNewsBannerHelper(getActivity());
            bannerViewHelper.setData(data);
            bannerContainer.addView(bannerViewHelper.getBanner());
        }
    }

    /**
     * Recommend Ad
     */
    private void getAdData() {
        AdRepository.getBannerBean(new AdRepository.Callback() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                refreshAdView(bannerBean);
            }

            // An ad failure is ignored; the image keeps its current visibility.
            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    private void refreshAdView(BannerBean bannerBean) {
        ImageView imageView = headerView.findViewById(R.id.img_ad);
        // A null ad hides the image view, so it takes no space in the header.
        if (bannerBean != null) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderHelper.displayImage(bannerBean.getFullImage(), imageView, R.mipmap.image_normal);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bannerBean.getLinkUrl();
                    // An ad without a link does nothing on click.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // A link without "http" anywhere in it is treated as relative and prefixed
                    // with the protocol API base URL, e.g. "a/b" becomes that base followed by
                    // "a/b".
                    if (!url.contains("http")) {
                        url = WebUrl.getProtocolApiUrl(false, false) + url;
                    }
                    WebOpenPageHelper.goWebPage(getActivity(), bannerBean.getTitle(), url);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        // The header is attached before the provider binds the list and loads page 1.
        quickRecyclerView.setHeaderView(headerView);
        dataProvider = new RecommendDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
        quickRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no current player there is nothing to release, so the visible range is not
                // checked.
                if (Jzvd.CURRENT_JZVD == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) quickRecyclerView.getRecyclerView().getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The player's row position is compared with the visible range; a negative value
                // gives no row to compare, so nothing is released.
                int currentPosition = Jzvd.CURRENT_JZVD.positionInList;
                if (currentPosition < 0) return;
                // Release the playing video once it scrolls out of sight, unless it is fullscreen
                if ((currentPosition < firstVisibleItem || currentPosition > lastVisibleItem)) {
                    if (Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
        // Stops the banner's automatic sliding once its view is gone.
        if (bannerViewHelper != null) {
            bannerViewHelper.stopSlideBanner();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RecommendNewsItemEntity> list = adapter.getData();
        RecommendNewsItemEntity itemEntity = list.get(position);

        RecommendNewsBean newsBean = itemEntity.getData();
        // Only rows whose type is null open the news detail page; a row with any type set does
        // nothing on tap.
        if (newsBean.getType() == null) {
            WebOpenPageHelper.goNewsDetailPage(getContext(), newsBean.getNewsTitle(),
                    newsBean.getNewsUrl(), newsBean.getNewsId(), newsBean.getNewsType(),
                    newsBean.isIsVideo());
        }
    }

    @Override
    public void onPullRefresh() {
        // A pull refresh on the list also reloads every header section: menu, banner, ad, hot
        // brands and hot series.
        getData();
    }

    @Override
    public void onMenuClick(MainMenuBean mainMenuBean) {
        // Action types not listed here, such as 5, match no case and do nothing.
        switch (mainMenuBean.getActionType()) {
            case 1:
                // Type 1 opens the menu's link as a web page titled with the menu name, but only
                // when the link is non-empty.
                if (!TextUtils.isEmpty(mainMenuBean.getLinkUrl())) {
                    WebOpenPageHelper.goWebPage(getActivity(), mainMenuBean.getMenuName(),
                            mainMenuBean.getLinkUrl());
                }
                break;
            case 2:
                // Types 2, 3 and 7 post ChangeNavigationBarEvent with 2, 1 and 3 respectively; any
                // RxBus subscriber acts on it.
                RxBus.getDefault().post(new ChangeNavigationBarEvent(2));
                break;
            case 3:
                RxBus.getDefault().post(new ChangeNavigationBarEvent(1));
                break;
            case 4:
                RxBus.getDefault().post(new ChangeNavigationBarEvent(4));
                // falls through: also opens the trade show page
            case 6:
                startActivity(TradeShowActivity.class);
                break;
            case 7:
                RxBus.getDefault().post(new ChangeNavigationBarEvent(3));
                break;
        }
    }
}
