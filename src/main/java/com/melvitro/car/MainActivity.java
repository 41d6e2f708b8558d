/*
 * Hosts the app's five main screens: initView ties a pager that cannot be swiped to a five-item
 * bottom bar, and a tab tap switches pages without animation while stopping any playing video. A
 * ChangeNavigationBarEvent posted on the RxBus shows or hides the bar and selects a tab. That
 * subscription is kept in navigationEventSb and ended in onDestroy. onCreate also starts location,
 * asking for permission first when needed, runs the version check, and passes a PUSH_DATA extra
 * forwarded by WelcomeActivity to JpushRecevier.jump. A back press goes to the video player first,
 * so it can handle the press before the activity closes.
 */
package com.melvitro.car;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvitro.car.bean.PushDataBean;
import com.melvitro.car.components.navigationbar.BottomNavigationBarItem;
import com.melvitro.car.components.navigationbar.OnTabSelectedListener;
import com.melvitro.car.constant.rxevent.ChangeNavigationBarEvent;
import com.melvitro.car.databinding.ActivityMainBinding;
import com.melvitro.car.framework.JpushRecevier;
import com.melvitro.car.helper.CheckVersionHelper;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.ui.choosecar.ChooseCarFragment;
import com.melvitro.car.ui.circle.CircleFragment;
import com.melvitro.car.ui.home.HomeFragment;
import com.melvitro.car.ui.mine.MineFragment;
import com.melvitro.car.ui.secondhand.SecondHandCarFragment;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.util.RxBus;

import cn.jzvd.Jzvd;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The five main tabs in a pager without swiping, switched by the bottom bar or by a
 * ChangeNavigationBarEvent.
 */
public class MainActivity extends BaseActivity {
    /**
     * Set first in onCreate, because initView and the event callback both read it.
     */
    ActivityMainBinding binding;
    /**
     * Kept so onDestroy can end the subscription when the activity goes away.
     */
    private Subscription navigationEventSb;
    /**
     * Created in onCreate. It is started there when permission is already granted, otherwise from
     * onRequestPermissionsResult.
     */
    private LocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and the subscription below, which both use it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Lets other screens drive the bar. When isVisBottomBar is true the bar is shown and
        // event.getIndex() is selected; otherwise the bar is set to GONE.
        navigationEventSb = RxBus.getDefault().toObserverable(ChangeNavigationBarEvent.class).subscribe(new Action1<ChangeNavigationBarEvent>() {
            @Override
            public void call(ChangeNavigationBarEvent event) {
                // (false) carries index 0, so it only hides the bar.
                if (event.isVisBottomBar) {
                    binding.navigationBar.setVisibility(View.VISIBLE);
                    binding.navigationBar.setSelectedPosition(event.getIndex());
                } else {
                    binding.navigationBar.setVisibility(View.GONE);
                }
            }
        });
        locationHelper = new LocationHelper(this);
        // Only fine location is checked, but the request asks for fine and coarse together.
        // Request code 1 is the one matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationHelper.start();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        // The version check runs each time this activity is created.
        new CheckVersionHelper(this).checkVersion();
        // A notification tap arrives through WelcomeActivity, which copies its own PUSH_DATA
        // extra; on a normal launch this is null and nothing is opened.
        PushDataBean pushData = getIntent().getParcelableExtra("PUSH_DATA");
        if (pushData != null) {
            JpushRecevier.jump(this, pushData);
        }
    }

    private void initView() {
        // With swiping off, only the bottom bar or a ChangeNavigationBarEvent can change the page.
        binding.viewpager.setScrollEnabled(false);
        // A limit of 4 with 5 pages keeps every fragment attached, so switching tabs never
        // rebuilds a page.
        binding.viewpager.setOffscreenPageLimit(4);
        binding.viewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        binding.navigationBar
                .addItem(new BottomNavigationBarItem("首页", R.mipmap.tab_home, R.mipmap.tab_home_s))
                .addItem(new BottomNavigationBarItem("车圈", R.mipmap.tab_circle, R.mipmap.tab_circle_s))
                .addItem(new BottomNavigationBarItem("选车", R.mipmap.tab_choose_car, R.mipmap.tab_choose_car_s))
                .addItem(new BottomNavigationBarItem("二手车", R.mipmap.tab_used_car, R.mipmap.tab_used_car_s))
                .addItem(new BottomNavigationBarItem("我的", R.mipmap.tab_mine, R.mipmap.tab_mine_s))
                .initialise();
        binding.navigationBar.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Passing false jumps straight to the page. Releasing all videos stops playback
                // left running on the previous tab.
                binding.viewpager.setCurrentItem(position, false);
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the permission the helper reports a failed fix (0, 0).
        if (requestCode == 1) {
            locationHelper.start();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the press it returns true, and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes at most once, and only if onCreate got far enough to subscribe.
        if (navigationEventSb != null && !navigationEventSb.isUnsubscribed()) {
            navigationEventSb.unsubscribe();
        }
    }

    /**
     * Pages come in the same order as the bar items added in initView, so a bar position is also a
     * page index.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            // With this behavior the pager tells fragments through setUserVisibleHint when they
            // become the current page, instead of limiting their lifecycle state.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of bar items, or a tab would point at a page that does
            // not exist.
            return 5;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return HomeFragment.getInstance();
                case 1:
                    return CircleFragment.getInstance();
                case 2:
                    return ChooseCarFragment.getInstance();
                case 3:
                    return SecondHandCarFragment.getInstance();
                // Any index above 3 falls through to MineFragment, which is page 4 here.
                default:
                    return MineFragment.getInstance();
            }
        }
    }
}
