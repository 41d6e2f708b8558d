// Stand-in for the hylibrary MyBanner (the maker's own library, not published): a sliding banner, pages built by the listener.
package com.hanyousoft.hylibrary.customview.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyBanner<T> extends FrameLayout {
    private final ArrayList<T> bannerBeen = new ArrayList<>();
    private final ScrollControlViewPager viewPager;
    private final BannerIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBannerEventListener<T> listener;
    private boolean autoSlide = true;
    private int slideTime = 3000;

    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            if (bannerBeen.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % bannerBeen.size());
                handler.postDelayed(this, slideTime);
            }
        }
    };

    public MyBanner(Context context) {
        super(context);
        viewPager = new ScrollControlViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new BannerIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        indicatorParams.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
    }

    public void setBannerBeen(List<T> list) {
        bannerBeen.clear();
        if (list != null) {
            bannerBeen.addAll(list);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        indicator.setCount(bannerBeen.size());
        if (autoSlide) {
            startSlide();
        }
    }

    public ArrayList<T> getBannerBeen() {
        return bannerBeen;
    }

    public void setOnBannerClickListener(OnBannerEventListener<T> listener) {
        this.listener = listener;
    }

    public void setAutoSlide(boolean autoSlide) {
        this.autoSlide = autoSlide;
        if (!autoSlide) {
            stopSlide();
        }
    }

    public void setPagingEnabled(boolean enabled) {
        viewPager.setScrollEnabled(enabled);
    }

    public void setShowIndicator(boolean show) {
        indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = gravity;
        indicator.setLayoutParams(params);
    }

    public void setSlideTime(int slideTime) {
        this.slideTime = slideTime;
    }

    public void startSlide() {
        handler.removeCallbacks(slideTask);
        if (autoSlide && bannerBeen.size() > 1) {
            handler.postDelayed(slideTask, slideTime);
        }
    }

    public void stopSlide() {
        handler.removeCallbacks(slideTask);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerBeen.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return listener.instantiateItem(container, position, bannerBeen.get(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
