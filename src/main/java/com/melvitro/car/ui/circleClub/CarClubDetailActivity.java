/*
 * Shows one car club's detail screen. It reads the club id and name from the launching intent,
 * then fills a four-tab pager with post-list or small-video fragments, each filtered by a
 * thread-type string. The first tab's fragment reports a thread count back through the adapter,
 * which writes it into the header. The add and share buttons pass the club's id and name on to a
 * post dialog or a share dialog, and a notch callback moves the back button below the status bar.
 */
package com.melvitro.car.ui.circleClub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivityCarClubDetailBinding;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

/**
 * 车友会详情
 */
public class CarClubDetailActivity extends BaseActivity implements OnNotchCallBack {

    ActivityCarClubDetailBinding binding;
    MyViewPagerAdapter tabAdapter;

    private String seriesId;
    private String seriesName;

    /**
     * The number of titles sets the pager's page count, and position i maps to the fragment built
     * in getItem(i), so each added title needs a matching case there.
     */
    private final String[] titles = {"全部", "动态", "小视频", "文章"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCarClubDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the views and the adapter read seriesId and seriesName. finish() does
        // not return from onCreate, so the rest of this method still runs after a failed read.
        getIntentData();

        // Behavior 0 is FragmentPagerAdapter's set-user-visible-hint mode rather than the mode
        // that resumes only the current fragment.
        tabAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), 0);
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("SERIES_ID", seriesId);
                bundle.putString("SERIES_NAME", seriesName);
                UserHelper.showAddPostDialog(CarClubDetailActivity.this, bundle);
            }
        });
        binding.txtName.setText(seriesName);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        // With four pages, a limit of 3 keeps every created fragment alive, so switching tabs does
        // not rebuild a page or reload its list.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = WebUrl.getSeriesTopicUrl(seriesId);
                // The share title is the club name followed by "社区", with an empty description.
                WXShareHelper.showShareDialog(CarClubDetailActivity.this, seriesName + "社区", "", url);
            }
        });

        // Passing this activity as the callback makes the library call onNotchPropertyCallback,
        // which sets the back button's top margin.
        NotchTools.getFullScreenTools().translucentStatusBar(this, this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Reapplies the translucent status bar each time the window regains focus. Only the
            // onCreate call registers the callback, so the margin is adjusted just once.
            NotchTools.getFullScreenTools().translucentStatusBar(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter implements CarPostListFragment.OnThreadCountListener {

        public MyViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range; for example, position 5 with four titles
            // returns titles[1].
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int i) {
            // The type strings "", "1", "2" and "3" follow the title order. Only tab 0 gets the
            // count listener, so the header count comes from the unfiltered list, and only
            // position 2 uses the video grid.
            switch (i) {
                case 0:
                    CarPostListFragment fragment = CarPostListFragment.newInstance(seriesId, "");
                    fragment.setOnThreadCountListener(this);
                    return fragment;
                case 1:
                    return CarPostListFragment.newInstance(seriesId, "1");
                case 2:
                    return CarClubSmallVideoFragment.newInstance(seriesId, "2");
                case 3:
                    return CarPostListFragment.newInstance(seriesId, "3");
                default:
                    // Not reached while getCount returns 4.
                    return null;
            }
        }

        @Override
        public void onThreadCountGet(int count) {
            // Concatenating with "" turns the int into text, because setText with an int argument
            // would look up a string resource id instead.
            binding.txtThreadCount.setText("" + count);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            seriesId = getIntent().getStringExtra("ID");
            seriesName = getIntent().getStringExtra("NAME");
            if (TextUtils.isEmpty(seriesId)) {
                ToastUtil.showToast("数据异常！");
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        int statusBarHeight = notchProperty.getStatusBarHeight();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.backBtn.getLayoutParams();
        // For example, a 60 px status bar plus 10 dp at density 3 (30 px) gives a 90 px top
        // margin.
        params.topMargin = statusBarHeight + Utils.dip2px(this, 10);
        binding.backBtn.setLayoutParams(params);
    }
}
