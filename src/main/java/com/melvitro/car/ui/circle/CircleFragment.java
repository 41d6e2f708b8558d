/*
 * Hosts four tabs in a view pager linked to a tab layout, opening on the second tab, along with an
 * add button and a search bar in the top include. getInstance hands out one shared instance, and
 * onDestroy clears it. While the view exists, a LoginEvent subscription on RxBus reruns
 * refreshAvatarView. onCreateView subscribes and onDestroyView unsubscribes.
 */
package com.melvitro.car.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentCircleBinding;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.home.SearchActivity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class CircleFragment extends BaseFragment {
    FragmentCircleBinding binding;
    MyViewPagerAdapter tabAdapter;
    /**
     * Order must match the cases in getItem: index 0 to 3.
     */
    private String[] titles = {"关注", "广场", "精选","小视频"};
    private static CircleFragment instance;

    Subscription loginEventSb;

    /**
     * Once created, every call returns the same instance until it is destroyed.
     */
    public static CircleFragment getInstance() {
        if (instance == null) {
            instance = new CircleFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points to this fragment, so destroying an older
        // instance cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the child fragment manager so the pages live inside this fragment; behavior 0 is
        // FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT.
        tabAdapter = new MyViewPagerAdapter(getChildFragmentManager(), 0);
        binding = FragmentCircleBinding.inflate(inflater);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        // Starts on index 1, the second title.
        binding.viewpager.setCurrentItem(1);

        // The subscription is kept so onDestroyView can end it; errors are swallowed by the empty
        // action.
        loginEventSb = RxBus.getDefault().toObserverable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent userEvent) {
                refreshAvatarView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        binding.include.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHelper.showAddPostDialog(getActivity());
            }
        });
        // Runs once directly so the search bar works before any login event arrives.
        refreshAvatarView();
        return binding.getRoot();
    }

    private void refreshAvatarView() {
        String avatar = "";
        // The avatar stays an empty string when no user is stored.
        if (CurrentUserRepository.getUserBean(getActivity()) != null) {
            avatar =CurrentUserRepository.getUserBean(getActivity()).getFullHeadImgUrl();
        }
        binding.include.homeTopSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the login subscription with the view, since a new one is made on each onCreateView.
        if (loginEventSb != null && !loginEventSb.isUnsubscribed()) {
            loginEventSb.unsubscribe();
        }
    }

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
            // For positions 0 to 3 the modulo leaves the index unchanged.
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int i) {
            // Any index outside 0 to 3 returns null. FocusCircleFragment.newInstance returns its
            // shared instance rather than a new fragment.
            switch (i) {
                case 0:
                    return FocusCircleFragment.newInstance();
                case 1:
                    return SquareFragment.getInstance();
                case 2:
                    return PickCarFragment.newInstance();
                case 3:
                    return SmallVideoFragment.newInstance();
                default:
                    break;
            }
            return null;
        }
    }
}
