/*
 * Shows one brand's car series in two swipeable tabs under a header with a background image, logo,
 * share button and an optional dial-the-dealer bar. onCreate reads the intent extras into fields
 * first, because the header, the pager's two fragments and both network requests all read brandId
 * and the other values. Two independent requests then run on the io scheduler and deliver on the
 * main thread: brand details replace the header images, and the dealer list may reveal the
 * ask-price bar. After the header has been sized, the notch callback pushes the toolbar down and
 * adds the status bar height to that header height.
 */
package com.melvitro.car.ui.choosecar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.BrandDetailBean;
import com.melvitro.car.bean.DealerBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivityCarSeriesListBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.List;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarSeriesListActivity extends BaseTopActivity implements OnNotchCallBack {

    ActivityCarSeriesListBinding binding;
    /**
     * When set, a tapped series in either tab opens its club page instead of the series detail,
     * unless choose mode is on.
     */
    private boolean isJumpCircle = false;
    MyViewPagerAdapter tabAdapter;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityCarSeriesListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return 0;
    }

    /**
     * These four values and isJumpCircle are filled by initIntentData and passed unchanged to each
     * tab fragment through newInstance.
     */
    private String brandId;
    private String brandName;
    private boolean chooseMode;
    private boolean isShow360Img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: the pager adapter, the share URL and both requests read brandId, and the
        // fragments are built from these fields.
        initIntentData();
        initHeaderView();
        initRecyclerView();
        loadBrandDetails();
        loadSales();
        // Called after initHeaderView, so onNotchPropertyCallback adds the status bar height to
        // the computed header height instead of having it overwritten.
        NotchTools.getFullScreenTools().translucentStatusBar(this, this);
    }

    /**
     * Only the first dealer's sales phone is used; if the list is null or empty, or that number is
     * empty, the ask-price bar keeps the visibility the layout gives it and has no click handler.
     */
    private void loadSales() {
        MyRetrofit.getWebApi()
                .getDealerListByBrandId("getDealerListByBrandId", brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<DealerBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<DealerBean>> httpResult) {
                        List<DealerBean> dealerList = httpResult.getData();
                        if (dealerList != null && dealerList.size() > 0) {
                            String tel = dealerList.get(0).getSalesTel();
                            if (!TextUtils.isEmpty(tel)) {
                                binding.llAskPrice.setVisibility(View.VISIBLE);
                                binding.llAskPrice.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in and does not place the call, so no call permission is
                                        // involved.
                                        Intent intent = new Intent(
                                                "android.intent.action.DIAL",
                                                Uri.parse("tel:" + tel)
                                        );
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        // On failure only a toast is shown and the ask-price bar is left as it is.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initHeaderView() {
        int w = Utils.getWindowWidth(mContext);
        // Keeps a 374:227 width-to-height ratio based on the screen width; for example, 1080 px
        // gives 1080*227/374 = 655, because integer division drops the .5.
        int h = Utils.getWindowWidth(mContext) * 227 / 374;
        // A fresh RelativeLayout.LayoutParams replaces whatever the layout declared;
        // onNotchPropertyCallback later casts to this type and adds to this height.
        binding.topMain.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }

    /**
     * Sets up the toolbar's share button and the two-tab pager; save and titleView come from the
     * base activity.
     */
    private void initRecyclerView() {
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares with brandName as the title, an empty description and the series share
                // URL built from brandId.
                WXShareHelper.showShareDialog(CarSeriesListActivity.this, brandName, "",
                        WebUrl.getShareSeriesUrl(brandId));
            }
        });
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT, so a tab that is
        // off screen is still resumed rather than held at STARTED.
        tabAdapter = new MyViewPagerAdapter(this.getSupportFragmentManager(),0);
        binding.viewpager.setAdapter(tabAdapter);
        // The tab strip takes its labels from getPageTitle, so it must be attached after the
        // adapter is set.
        binding.tablayout.setViewPager(binding.viewpager);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy and reload the other list.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setCurrentItem(0);
    }

    private void initIntentData() {
        // Missing extras leave the strings null and the booleans false; a null brandName leaves
        // the name empty and disables the intro link.
        brandId = getIntent().getStringExtra("BRAND_ID");
        brandName = getIntent().getStringExtra("BRAND_NAME");
        chooseMode = getIntent().getBooleanExtra("CHOOSE_MODE", false);
        isJumpCircle = getIntent().getBooleanExtra("IS_JUMP_CIRCLE", false);
        isShow360Img = getIntent().getBooleanExtra("SHOW_360", false);
        titleView.setText("");
        binding.name.setText(brandName);
        // The logo URL is built from brandId with brand_normal as the placeholder;
        // loadBrandDetails may later replace it with the server's logo.
        ImageLoaderHelper.displayImage(WebUrl.getBrandLogoUrl(brandId), binding.imgAvatar, R.mipmap.brand_normal);

        binding.introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // brandName is used as the web page title, so the intro page only opens when it is
                // non-empty.
                if(!TextUtils.isEmpty(brandName)){
                    WebOpenPageHelper.goWebPage(CarSeriesListActivity.this, brandName,WebUrl.getBrandIntroUrl(brandId));
                }
            }
        });

    }

    /**
     * Two pages, whose count and labels come from titles: position 0 is CarSeriesSaleListFragment
     * and position 1 is CarSeriesNoSaleListFragment, and both receive the same five values.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside titles, although with getCount equal to
            // titles.length the position is already 0 or 1.
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return CarSeriesSaleListFragment.newInstance(brandId,brandName,chooseMode,isJumpCircle,isShow360Img);
                case 1:
                    return CarSeriesNoSaleListFragment.newInstance(brandId,brandName,chooseMode,isJumpCircle,isShow360Img);
                default:
                    return null;
            }
        }
    }
    // 标题
    private String[] titles = new String[]{"在售", "停售"};



    /**
     * Runs alongside loadSales with no ordering between them; a non-empty image URL replaces the
     * header background and a non-empty logo replaces the avatar set in initIntentData, while
     * empty fields keep the current images.
     */
    private void loadBrandDetails() {
        MyRetrofit.getWebApi()
                .loadBrandDetails("loadBrandDetails", brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<BrandDetailBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<BrandDetailBean> httpResult) {
                        BrandDetailBean brandDetailBean = httpResult.getData();
                        if (brandDetailBean != null) {
                            if (!TextUtils.isEmpty(brandDetailBean.getImage())) {
                                ImageLoaderHelper.displayImage(brandDetailBean.getImage(), binding.topMain,
                                        R.mipmap.top_img_bg);
                            }
                            if (!TextUtils.isEmpty(brandDetailBean.getBrandLogo())) {
                                ImageLoaderHelper.displayImage(brandDetailBean.getBrandLogo(), binding.imgAvatar,
                                        R.mipmap.top_img_bg);
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the status bar height to the toolbar's top margin so it sits below the translucent
     * status bar, and adds the same amount to the header height so the visible area below the bar
     * keeps its ratio, for example 655 + 63 = 718.
     */
    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        int statusBarHeight = notchProperty.getStatusBarHeight();
        // The cast requires the parent of the toolbar root to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.toolbarTitle.getRoot()
                .getLayoutParams();
        layoutParams.topMargin += statusBarHeight;
        binding.toolbarTitle.getRoot().setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.topMain.getLayoutParams();
        layoutParams2.height += statusBarHeight;
        binding.topMain.setLayoutParams(layoutParams2);
    }

}
