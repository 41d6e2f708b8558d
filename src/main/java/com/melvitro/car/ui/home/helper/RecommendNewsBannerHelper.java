/*
 * Wraps a MyBanner carousel of BannerBean items whose height follows the screen width. The
 * constructor builds the banner right away, so getBanner can be added to a layout at once. setData
 * swaps in new items and turns on auto-slide and paging only when there is more than one item. The
 * inner listener inflates each page and loads its image; a tap opens the item's link in the in-app
 * web page, with relative links resolved against the API base URL. Other methods recompute the
 * height from other aspect ratios and start or stop sliding.
 */
package com.melvitro.car.ui.home.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitro.car.R;
import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.hanyousoft.hylibrary.customview.banner.MyBanner;
import com.hanyousoft.hylibrary.customview.banner.OnBannerEventListener;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.List;

public class RecommendNewsBannerHelper {
    private static final int BANNER_SLIDE_TIME = 5000;
    private MyBanner<BannerBean> banner;
    private Activity activity;

    public RecommendNewsBannerHelper(Activity activity) {
        this.activity = activity;
        initView(activity);
    }

    private void initView(final Context context) {
        // The indicator is turned off and the height fixed before the listener is attached. The
        // height comes from getBannerHeight, which needs activity, so the constructor sets
        // activity before calling this.
        banner = new MyBanner<>(context);
        banner.setShowIndicator(false);
        banner.setSlideTime(BANNER_SLIDE_TIME);
        setBannerHeight(banner);
        banner.setOnBannerClickListener(new MyBannerEventListener(context));
    }

    class MyBannerEventListener implements OnBannerEventListener<BannerBean> {
        private Context context;

        MyBannerEventListener(Context context) {
            this.context = context;
        }

        @Override
        public void onBannerClick(int position, BannerBean bannerBean) {
            String url = bannerBean.getLinkUrl();
            // Relative links are resolved against the API base URL
            if (!url.contains("http")) {
                url = WebUrl.getProtocolApiUrl(false, false) + url;
            }
            WebOpenPageHelper.goWebPage(activity, bannerBean.getTitle(), url, false);
        }

        @Override
        public void onBannerImgLoad(ImageView imageView, int position, BannerBean bannerBean) {
            ImageLoaderHelper.displayImage(bannerBean.getFullImage(), imageView, R.mipmap.image_normal);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position, final BannerBean bannerBean) {
            // Each page's image height is forced to getBannerHeight so the image matches the
            // banner's default height.
            View view = LayoutInflater.from(activity).inflate(R.layout.fragment_recommend_news_banner_item, container, false);
            ImageView bannerImage = view.findViewById(R.id.img_banner);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
            layoutParams.height = getBannerHeight();
            bannerImage.setLayoutParams(layoutParams);
            onBannerImgLoad(bannerImage, position, bannerBean);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(position, bannerBean);
                }
            });
            // The page view is inserted at index 0 of the container and returned as the page
            // object.
            container.addView(view, 0);
            return view;
        }
    }

    public void setData(List<BannerBean> infoBeans) {
        // Sliding is stopped before the slide mode and the items change.
        banner.stopSlide();
        setBannerSlideMode(banner, infoBeans);
        banner.setBannerBeen(infoBeans);
    }

    private void setBannerSlideMode(MyBanner<BannerBean> banner, List<BannerBean> infoBeans) {
        // A null, empty or one-item list turns off both auto-slide and swiping, so a single banner
        // stays still.
        if (infoBeans != null && infoBeans.size() > 1) {
            banner.setAutoSlide(true);
            banner.setPagingEnabled(true);
        } else {
            banner.setAutoSlide(false);
            banner.setPagingEnabled(false);
        }
    }

    /**
     * 设置banner高度
     */
    private void setBannerHeight(MyBanner<BannerBean> banner) {
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getBannerHeight()));
    }

    public int getBannerHeight() {
        int screenWidth = Utils.getScreenWidth(activity);
        // A fixed 690:295 ratio with integer division: a screen 1080px wide gives 1080 * 295 / 690
        // = 461.
        int bannerHeight = screenWidth * 295 / 690;
        return bannerHeight;
    }

    public void setBannerHeightProportion(int widthProportion, int heightProportion) {
        if (banner != null) {
            // Only the banner's own layout params change. Pages built by instantiateItem still use
            // getBannerHeight, so their image height can differ from the new banner height.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getBannerHeightProportion(widthProportion, heightProportion));
            banner.setLayoutParams(linearLayoutParams);
        }
    }

    public void setBannerHeightProportion(int width, int widthProportion, int heightProportion) {
        if (banner != null) {
            // The given width is used both as the layout width in pixels and as the base for the
            // height.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, getBannerHeightProportion(width, widthProportion, heightProportion));
            banner.setLayoutParams(linearLayoutParams);
        }
    }

    public int getBannerHeightProportion(int widthProportion, int heightProportion) {
        // For 16:9 on a screen 1080px wide this gives 1080 * 9 / 16 = 607. A widthProportion of 0
        // throws ArithmeticException.
        return Utils.getScreenWidth(activity) * heightProportion / widthProportion;
    }

    public int getBannerHeightProportion(int width, int widthProportion, int heightProportion) {
        // Same integer arithmetic as above, but based on the width passed in instead of the screen
        // width.
        return width * heightProportion / widthProportion;
    }

    /**
     * 停止轮播
     */
    public void stopSlideBanner() {
        banner.stopSlide();
    }

    /**
     * 开始轮播
     */
    public void startSlideBanner() {
        banner.startSlide();
    }

    public MyBanner<BannerBean> getBanner() {
        return banner;
    }
}
