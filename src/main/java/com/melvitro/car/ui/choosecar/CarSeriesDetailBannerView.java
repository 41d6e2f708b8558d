/*
 * Wraps a MyBanner of image URLs for a car series detail screen. The constructor builds the banner
 * with auto-slide off and a bottom-centred indicator. setData then supplies the URL list and turns
 * sliding and paging on only when there is more than one image. Each page is inflated from an item
 * layout, and its image is loaded with a placeholder. Tapping a page opens ZoomImageShowActivity
 * with the whole list and the tapped index. Callers place the banner on screen through getBanner.
 */
package com.melvitro.car.ui.choosecar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvitro.car.R;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.display.ZoomImageShowActivity;
import com.hanyousoft.hylibrary.customview.banner.MyBanner;
import com.hanyousoft.hylibrary.customview.banner.OnBannerEventListener;

import java.util.List;

public class CarSeriesDetailBannerView {
    private Activity activity;
    private MyBanner<String> banner;

    public CarSeriesDetailBannerView(Activity activity) {
        this.activity = activity;
        initView(activity);
    }

    private void initView(final Context context) {
        banner = new MyBanner<>(context);
        // Sliding starts off; setData decides later from the list size whether to turn it on.
        banner.setAutoSlide(false);
        banner.setShowIndicator(true);
        banner.setIndicatorGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        banner.setOnBannerClickListener(new MyBannerEventListener(context));
    }

    class MyBannerEventListener implements OnBannerEventListener<String> {

        private Context context;

        MyBannerEventListener(Context context) {
            this.context = context;
        }

        @Override
        public void onBannerClick(int index, String model) {
            // An empty list opens nothing; otherwise the zoom screen gets the full list plus the
            // tapped position, so it can open at that image.
            if (banner.getBannerBeen().size() > 0) {
                Intent intent = new Intent(context, ZoomImageShowActivity.class);
                intent.putExtra("pic_array", banner.getBannerBeen());
                intent.putExtra("pic_cur", index);
                context.startActivity(intent);
            }
        }

        @Override
        public void onBannerImgLoad(ImageView imageView, int index, String imgUrl) {
            ImageLoaderHelper.displayImage(imgUrl, imageView, R.mipmap.image_normal);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position, final String imgUrl) {
            // attachToRoot is false, so the view is attached manually below at index 0 and
            // returned as the page object.
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_car_series_detail_banner_item, container, false);
            ImageView imageView = view.findViewById(R.id.img_banner);
            onBannerImgLoad(imageView, position, imgUrl);
            // The click is on the whole item view and passes the page position captured for this
            // instance to onBannerClick.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(position, imgUrl);
                }
            });
            container.addView(view, 0);
            return view;
        }
    }

    public void setData(List<String> infoBeans) {
        // Sliding is stopped before the mode and data change, and setBannerSlideMode turns it back
        // on only for lists with more than one image.
        banner.stopSlide();
        setBannerSlideMode(banner, infoBeans);
        banner.setBannerBeen(infoBeans);
    }

    private void setBannerSlideMode(MyBanner banner, List<String> infoBeans) {
        // Null or a single URL disables both auto-slide and paging; two URLs enable both.
        if (infoBeans != null && infoBeans.size() > 1) {
            banner.setAutoSlide(true);
            banner.setPagingEnabled(true);
        } else {
            banner.setAutoSlide(false);
            banner.setPagingEnabled(false);
        }
    }

    public MyBanner<String> getBanner() {
        return banner;
    }
}
