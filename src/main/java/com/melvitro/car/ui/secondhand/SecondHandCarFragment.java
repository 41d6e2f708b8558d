/*
 * Shows the second-hand car tab: a list of recommended used cars under a header holding shortcut
 * tiles, price and age filter chips, hot brand tiles and an advert image. A
 * SecondHandListDataProvider binds the QuickGridView and pages the list. On each pull refresh it
 * calls back into onPullRefresh here, which sends three separate header requests; their results
 * rebuild their own header sections on the main thread. Taps that select a filter open
 * SelectSecondCarActivity with a Bundle whose int "condition" is 0 for a brand, 1 for a price and
 * 2 for a car age, plus a "key" label and a "value".
 */
package com.melvitro.car.ui.secondhand;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.bean.UsedCarConditionBean;
import com.melvitro.car.components.quickrecyclerview.QuickGridView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.FragmentSecondHandCarBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.AdRepository;
import com.melvitro.car.repository.UsedCarConditionRepository;
import com.melvitro.car.ui.home.SearchActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecondHandCarFragment extends BaseFragment implements SecondHandListDataProvider.QuickRecyclerViewInterface {
    /**
     * Holds the fragment that getInstance created, until that fragment's onDestroy clears it.
     */
    private static SecondHandCarFragment instance;

    /**
     * Lazily creates one shared instance; every later call returns that same object until it is
     * destroyed.
     */
    public static SecondHandCarFragment getInstance() {
        if (instance == null) {
            instance = new SecondHandCarFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops a destroyed older fragment from clearing a newer instance that
        // getInstance has stored since.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Set in onCreateView; every view lookup in this class goes through it, so no view method may
     * run before onCreateView.
     */
    FragmentSecondHandCarBinding binding;
    QuickGridView quickStaggeredGridView;
    /**
     * Inflated in initRecyclerView and handed to the grid; the refresh methods below find their
     * containers inside it by id.
     */
    LinearLayout headerView;
    /**
     * Owns the list adapter and paging state; created once per view in initRecyclerView.
     */
    SecondHandListDataProvider dataProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSecondHandCarBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // initRecyclerView must run first because it inflates headerView, which initHeaderView
        // then searches; reversing the two calls would throw a NullPointerException.
        initRecyclerView();
        initHeaderView();
        binding.include.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHelper.showAddPostDialog(getActivity());
            }
        });
        binding.include.homeTopSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        quickStaggeredGridView = binding.quickRecyclerView;
        // Inflated against the RecyclerView with attachToRoot false, so it gets layout params that
        // fit that parent but is only added later, as the adapter header.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_second_hand_car_header, quickStaggeredGridView.getRecyclerView(), false);
        // The header must be set before bindQuickRecyclerView, because the provider reads
        // getHeaderView once while it builds its adapter.
        quickStaggeredGridView.setHeaderView(headerView);
        // With no item animator, adapter updates from refresh and load-more are applied without
        // animation.
        quickStaggeredGridView.getRecyclerView().setItemAnimator(null);
        quickStaggeredGridView.getEmptyView().setBackgroundColor(getResources().getColor(R.color.main_bg));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.main_bg));

        dataProvider = new SecondHandListDataProvider(this);
        // Set before the first refresh so that the refresh asks for page 1 and a later load-more
        // continues from page 2.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickStaggeredGridView);
        // Starts the first load: the provider requests page 1 of the list and then calls
        // onPullRefresh below, which loads the header data.
        dataProvider.onPullRefresh();
    }

    private void initHeaderView() {
        //买车
        headerView.findViewById(R.id.conditions_buy_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectSecondCarActivity.class);
            }
        });

        //卖车
        headerView.findViewById(R.id.sell_car_high_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebOpenPageHelper.goWebPage(getActivity(), "高价卖车", WebUrl.getSellUsedCarUrl(), true, true);
            }
        });

        //评估
        headerView.findViewById(R.id.car_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebOpenPageHelper.goWebPage(getActivity(), "爱车估值", WebUrl.getUsedCarEvaluate(), true, true);
            }
        });

        //准新车
        headerView.findViewById(R.id.quasi_new_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same condition 2 that the age chips send, preset to the value "1" with
                // its label as key.
                bundle.putInt("condition", 2);
                bundle.putString("value", "1");
                bundle.putString("key", "一年以内");
                startActivity(SelectSecondCarActivity.class, bundle);
            }
        });

        //热门
        headerView.findViewById(R.id.hot_car_c_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectSecondCarActivity.class);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        // The cast relies on the provider filling this adapter only with UsedCarBean items.
        UsedCarBean usedCarBean = (UsedCarBean) mAdapter.getData().get(position);
        // The detail page is a web URL built from the car id and is opened with the model name as
        // its title.
        String url = WebUrl.getUsedCarDetailUrl(usedCarBean.getUsedcarId());
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", usedCarBean.getModelName());
        bundle.putBoolean("SHOW_TITLE", true);
        startActivity(SecondHandCarDetailActivity.class,bundle);
    }

    @Override
    public void onPullRefresh() {
        // Runs after the provider has started its own list request, so the list and the header
        // reload together on every pull refresh.
        getData();
    }

    /**
     * The three requests run independently and may finish in any order, and each one fills only
     * its own header section. Every failure handler is empty, so a section whose request fails
     * keeps what it showed before.
     */
    private void getData() {
        // 价格和车龄条件
        UsedCarConditionRepository.getUsedCarContidition(new UsedCarConditionRepository.OnGetDataCallback() {
            @Override
            public void onSuccess(UsedCarConditionBean carConditionBean) {
                if (carConditionBean != null) {
                    refreshConditionView(carConditionBean);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

        // 热门品牌
        MyRetrofit.getWebApi().loadLabelList("loadLabelList", "110", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<BannerBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<BannerBean>> httpResult) {
                        // getData may be null; refreshHotBrandView then shows only the trailing
                        // tile.
                        List<BannerBean> bannerBeans = httpResult.getData();
                        refreshHotBrandView(bannerBeans);
                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });

        // 广告
        AdRepository.getUsedCarAd(new AdRepository.Callback() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                // A null bean hides the advert image instead of showing a placeholder.
                refreshADView(bannerBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void refreshADView(BannerBean bannerBean) {
        ImageView imageView = headerView.findViewById(R.id.advertisement);

        if (bannerBean != null) {
            // The ratio 4.890411 equals 357/73, the same shape the layout params below give the
            // view, so the loaded corner image matches its frame.
            ImageLoaderHelper.displayCornerImg(getActivity(), bannerBean.getFullImage(),
                    imageView, R.mipmap.image_normal, 13, 4.890411f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The width is the screen width less 20dp, and the height keeps the 357:73 shape. For
            // example, if 20dp is 60px on a 1080px screen, the width is 1020 and the height is
            // (int)(1020 * 73 / 357) = 208.
            layoutParams.width = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 20);
            layoutParams.height = (int) (layoutParams.width * 73f / 357f);
            imageView.setLayoutParams(layoutParams);

            // The listener captures this bannerBean; the next refresh sets a new listener for the
            // new advert.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bannerBean.getLinkUrl();
                    WebOpenPageHelper.goWebPage(getActivity(), "", url, true, true);
                }
            });
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void refreshConditionView(UsedCarConditionBean usedCarConditionBean) {
        FlexboxLayout flexboxLayout = headerView.findViewById(R.id.price_container);
        // Clearing first keeps chips from piling up, since the header data reloads on each pull
        // refresh.
        flexboxLayout.removeAllViews();
        // Price and age chips share one width: the screen width less 44dp and 22dp, split in four,
        // minus one pixel. For example, if those insets are 132px and 66px on a 1080px screen, the
        // width is (1080 - 132 - 66) / 4 - 1 = 219.
        int width = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 44) - Utils.dip2px(getActivity(), 22)) / 4 - 1;

        if (usedCarConditionBean != null) {
            if (usedCarConditionBean.getPrice() != null && usedCarConditionBean.getPrice().size() > 0) {
                // Only the first four price entries are shown; any further entries are ignored.
                for (int i = 0; i < Math.min(usedCarConditionBean.getPrice().size(), 4); i++) {
                    UsedCarConditionBean.ConditionBean conditionBean = usedCarConditionBean.getPrice().get(i);
                    // Inflated against the flexbox without attaching, so getLayoutParams returns
                    // FlexboxLayout params and the cast holds; addView below attaches the chip.
                    TextView textView = (TextView) getLayoutInflater().inflate(R.layout.fragment_second_hand_car_condition_item, flexboxLayout, false);
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                    textView.setText(conditionBean.getKey());
                    // conditionBean is declared inside the loop, so each chip's listener keeps its
                    // own entry.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("condition", 1);
                            bundle.putString("key", conditionBean.getKey());
                            bundle.putString("value", conditionBean.getValue());
                            startActivity(SelectSecondCarActivity.class, bundle);
                        }
                    });
                    flexboxLayout.addView(textView);
                }
            }
            // Age chips go into the same container after the price chips, are also capped at four,
            // and open the selection with condition 2 instead of 1.
            if (usedCarConditionBean.getYear() != null && usedCarConditionBean.getYear().size() > 0) {
                for (int i = 0; i < Math.min(usedCarConditionBean.getYear().size(), 4); i++) {
                    UsedCarConditionBean.ConditionBean conditionBean = usedCarConditionBean.getYear().get(i);
                    TextView textView = (TextView) getLayoutInflater().inflate(R.layout.fragment_second_hand_car_condition_item, flexboxLayout, false);
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                    textView.setText(conditionBean.getKey());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("condition", 2);
                            bundle.putString("value", conditionBean.getValue());
                            bundle.putString("key", conditionBean.getKey());
                            startActivity(SelectSecondCarActivity.class, bundle);
                        }
                    });
                    flexboxLayout.addView(textView);
                }
            }
        }
    }

    private void refreshHotBrandView(List<BannerBean> bannerBeans) {
        FlexboxLayout flexboxLayout = headerView.findViewById(R.id.brand_container);
        flexboxLayout.removeAllViews();
        // Brand tiles take a fifth of the screen width less 44dp, minus one pixel; with the 132px
        // inset from the example above on a 1080px screen, that is 948 / 5 - 1 = 188.
        int width = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 44)) / 5 - 1;

        if (bannerBeans != null) {
            // At most nine brands are shown; with the tile added after the loop, the container
            // holds at most ten tiles.
            for (int i = 0; i < Math.min(bannerBeans.size(), 9); i++) {
                BannerBean hotBrandBean = bannerBeans.get(i);
                View modelItemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_select_car_header_hot_car_brand_item, flexboxLayout, false);
                // The layout params are replaced outright, so the tile width comes from the
                // computed value rather than from the item layout.
                modelItemView.setLayoutParams(new FlexboxLayout.LayoutParams(width, FlexboxLayout.LayoutParams.WRAP_CONTENT));
                ImageView modelItem_imgIcon = modelItemView.findViewById(R.id.img_car_brand);
                TextView modelItem_name = modelItemView.findViewById(R.id.txt_car_brand);
                String imageUrl = hotBrandBean.getFullImage();
                // Without a full image URL, the logo URL is built from the brand's text, the same
                // value the tile sends as "value" when tapped.
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = WebUrl.getBrandLogoUrl(hotBrandBean.getText());
                }
                ImageLoaderHelper.displayImage(imageUrl, modelItem_imgIcon, R.mipmap.brand_normal);
                modelItem_name.setText(hotBrandBean.getTitle());
                modelItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("condition", 0);
                        bundle.putString("value", hotBrandBean.getText());
                        bundle.putString("key", hotBrandBean.getTitle());
                        startActivity(SelectSecondCarActivity.class, bundle);
                    }
                });
                flexboxLayout.addView(modelItemView);
            }
        }

        // The trailing tile is added even when bannerBeans is null or empty, and it opens the
        // selection with no preset condition.
        View modelItemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_select_car_header_hot_car_brand_item, flexboxLayout, false);
        modelItemView.setLayoutParams(new FlexboxLayout.LayoutParams(width, FlexboxLayout.LayoutParams.WRAP_CONTENT));
        ImageView modelItem_imgIcon = modelItemView.findViewById(R.id.img_car_brand);
        modelItem_imgIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.menu_more_cicle_bg, null));
        TextView modelItem_name = modelItemView.findViewById(R.id.txt_car_brand);
        modelItem_imgIcon.setImageResource(R.mipmap.menu_more);
        modelItem_name.setText("更多");
        modelItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectSecondCarActivity.class);
            }
        });
        flexboxLayout.addView(modelItemView);
    }
}
