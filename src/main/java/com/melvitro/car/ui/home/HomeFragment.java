/*
 * Hosts the home screen: a tab strip over a ViewPager whose pages are news, media and video
 * fragments. It also wires a search entry, an add-post button and a popup for jumping to any tab.
 * One cached instance is reused through getInstance until it is destroyed. onCreateView builds the
 * pager from the home_tabs string array, opens on the second page and stops all videos on each
 * page change. onViewCreated wires the tab popup and subscribes to LoginEvent to refresh the
 * avatar, and onDestroyView ends that subscription.
 */
package com.melvitro.car.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.melvitro.car.R;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentHomeBinding;
import com.melvitro.car.dialog.TabMorePopWindow;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.SmallVideoFragment;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class HomeFragment extends BaseFragment {

    private static HomeFragment instance;

    FragmentHomeBinding binding;

    MyViewPagerAdapter tabAdapter;

    /**
     * Starts empty so getCount returns 0 until onCreateView loads the tab titles.
     */
    private String[] titles = new String[0];

    TabMorePopWindow morePopWindow;

    Subscription eventSb;

    /**
     * One cached instance is kept in a static field and returned on every call until it is
     * destroyed.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when this object is the cached one, so destroying another HomeFragment
        // leaves the cache in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        titles = getResources().getStringArray(R.array.home_tabs);
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, each page is told through setUserVisibleHint when
        // it becomes the shown tab.
        tabAdapter = new MyViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);

        binding = FragmentHomeBinding.inflate(inflater);

        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);

        // Keeps up to five pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their views.
        binding.viewpager.setOffscreenPageLimit(5);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A video from the page just left is stopped here, since the pages' own scroll
                // listeners only react to scrolling inside a list.
                Jzvd.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

            }
        });

        // Opens on page 1, which getItem maps to RecommendNewsFragment.
        binding.viewpager.setCurrentItem(1);

        binding.include.homeTopSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchActivity.class);
            }
        });

        binding.include.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHelper.showAddPostDialog(getActivity());

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshAvatarView();

        binding.imgTabMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The popup is built on the first tap and reused afterwards, so only one tab
                // listener is ever attached.
                if (morePopWindow == null) {
                    morePopWindow = new TabMorePopWindow(getActivity());

                    morePopWindow.setOnClickTabListener(new TabMorePopWindow.OnClickTabListener() {
                        @Override
                        public void onClickTab(int index) {
                            try {
                                if (binding != null)
                                    binding.viewpager.setCurrentItem(index);
                                morePopWindow.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                morePopWindow.showPopupWindow(v);
            }
        });

        // Each LoginEvent on the bus re-runs refreshAvatarView; the error action keeps RxJava from
        // raising OnErrorNotImplementedException.
        eventSb = RxBus.getDefault().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent event) {
                        refreshAvatarView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }

    private void refreshAvatarView() {

        // The full head image URL is read only when a current user bean is stored.
        if (CurrentUserRepository.getUserBean(getActivity()) != null) {
            CurrentUserRepository.getUserBean(getActivity()).getFullHeadImgUrl();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventSb != null && !eventSb.isUnsubscribed()) {
            eventSb.unsubscribe();
        }
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // The page count follows the title array, so adding a tab means extending both
            // home_tabs and getItem.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For any position in range the modulo changes nothing. For example, 8 titles and
            // position 3 give titles[3]. With no titles, getCount is 0 and no title is asked for.
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page it has not built yet. Positions 0 to
            // 3 get distinct fragment types, 4 to 7 each get an AllMediaNewsFragment for its own
            // fixed media id, and any other position returns null.
            switch (position) {
                case 0:
                    return FocusNewsFragment.newInstance();
                case 1:
                    return RecommendNewsFragment.newInstance();
                case 2:
                    return AllMediaFragment.newInstance();
                case 3:
                    return SmallVideoFragment.newInstance();
                case 4:
                    return AllMediaNewsFragment.newInstance("9974dd9d91c54034b4bdc345dd04c24d");
                case 5:
                    return AllMediaNewsFragment.newInstance("824d64061c854ac287d3ec1cb5ac27cf");
                case 6:
                    return AllMediaNewsFragment.newInstance("2f6e35ec4c1b40c9b82b49cb2e37ffc4");
                case 7:
                    return AllMediaNewsFragment.newInstance("bddb314351cf427da631361ac50ca300");

            }
            return null;
        }

    }
}
