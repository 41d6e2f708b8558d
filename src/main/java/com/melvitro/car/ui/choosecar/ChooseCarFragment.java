/*
 * Shows two car-choosing pages in a pager: choosing by brand at index 0 and by condition at index
 * 1. Switching pages changes the screen's top bar, buttons, tab indicator colour and the
 * navigation-bar events it posts. When the view is created, it draws the user avatar, subscribes
 * to login and tab-switch events on the RxBus, builds the pager, wires the buttons and then
 * requests condition data for the pages. The page fragments are looked up through the adapter's
 * instantiateItem cache, so those lookups return null until the pager has created the pages.
 * Subscriptions are released in onDestroyView, and the back key returns to page 0 from any other
 * page.
 */
package com.melvitro.car.ui.choosecar;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.R;
import com.melvitro.car.bean.ConditionResultBean;
import com.melvitro.car.constant.rxevent.ChangeNavigationBarEvent;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.constant.rxevent.SwitchChooseCarTabEvent;
import com.melvitro.car.databinding.FragmentChooseCarBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选车主界面
 */
public class ChooseCarFragment extends BaseFragment {

    /**
     * Single shared fragment: the first getInstance call creates it and every later call returns
     * that same object until it is destroyed.
     */
    private static ChooseCarFragment instance;

    public static ChooseCarFragment getInstance() {
        if (instance == null) {
            instance = new ChooseCarFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field is cleared only when it still points at this object, so destroying an
        // older fragment does not drop a newer shared instance.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Assigned in onCreateView and read by every listener below, so none of them may run before
     * the view exists.
     */
    public FragmentChooseCarBinding binding;
    ChooseCarPageAdapter pageAdapter;
    /**
     * Both subscriptions are kept so that onDestroyView can unsubscribe them and the bus stops
     * calling into a dead view.
     */
    Subscription loginEventSb;
    Subscription switchTabEventSb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseCarBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshAvatarView();
        // The error action is empty, so a failure in the bus stream is swallowed and ends this
        // subscription without notice.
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

        // Selecting the page here also fires the page-change listener added in initViewPager, so
        // the screen's buttons follow. For example, an event with index 1 and a non-null condition
        // switches to the condition page and passes it the condition and its bean. Without a
        // condition, only the tab changes.
        switchTabEventSb = RxBus.getDefault().toObserverable(SwitchChooseCarTabEvent.class).subscribe(new Action1<SwitchChooseCarTabEvent>() {
            @Override
            public void call(SwitchChooseCarTabEvent switchChooseCarTabEvent) {
                binding.viewpager.setCurrentItem(switchChooseCarTabEvent.getIndex());
                ChooseCarByConditionFragment page = conditionPage();
                if (switchChooseCarTabEvent.getCondition() != null && page != null) {
                    page.onConditionSelected(switchChooseCarTabEvent.getCondition(), switchChooseCarTabEvent.getConditionBean());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });

        // This assigns pageAdapter. Before this call, brandPage and conditionPage return null.
        initViewPager();

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(0);
            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCarByConditionFragment page = conditionPage();
                if (page != null) {
                    page.reset();
                }
            }
        });
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHelper.showAddPostDialog(getActivity());
            }
        });
        // The condition request runs after the pager is set up and pushes its result into the
        // page fragments.
        getConditions();
    }

    /**
     * Returns null while the adapter is unset or page 0 has not been instantiated yet. The cast
     * relies on getItem mapping position 0 to the brand fragment.
     */
    private ChooseCarByBrandFragment brandPage() {
        return pageAdapter != null ? (ChooseCarByBrandFragment) pageAdapter.getPage(0) : null;
    }

    private ChooseCarByConditionFragment conditionPage() {
        return pageAdapter != null ? (ChooseCarByConditionFragment) pageAdapter.getPage(1) : null;
    }


    private void refreshAvatarView() {
        // If there is no stored user, an empty URL is passed with header_empty as the fallback
        // resource. The click listener is set again on every refresh, replacing the previous one.
        ImageLoaderHelper.displayImage(
                CurrentUserRepository.getUserBean(getActivity()) != null ?
                        CurrentUserRepository.getUserBean(getActivity()).getFullHeadImgUrl() : "",
                binding.avatarView, R.mipmap.header_empty);
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new ChangeNavigationBarEvent(4));
            }
        });
    }

    private void initViewPager() {
        int brandColor = ContextCompat.getColor(getContext(), R.color.brand);
        int conditionChooseColor = ContextCompat.getColor(getContext(), R.color.color_condition_choose_car);
        binding.viewpager.setScroll(false);
        // Behavior 0 is FragmentPagerAdapter's legacy BEHAVIOR_SET_USER_VISIBLE_HINT mode.
        pageAdapter = new ChooseCarPageAdapter(getChildFragmentManager(), 0);
        binding.viewpager.setAdapter(pageAdapter);
        // A limit of 3 with only two pages keeps both pages alive. That lets both be instantiated
        // and cached, so the condition data and tab events can reach either page.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.tablayout.setViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                boolean byBrand = position == 0;
                binding.tablayout.setIndicatorColor(byBrand ? brandColor : conditionChooseColor);
                binding.btnClose.setVisibility(byBrand ? View.GONE : View.VISIBLE);
                binding.btnReset.setVisibility(byBrand ? View.GONE : View.VISIBLE);
                binding.avatarView.setVisibility(byBrand ? View.VISIBLE : View.GONE);
                binding.btnAdd.setVisibility(byBrand ? View.VISIBLE : View.GONE);
                // With two pages, position > 0 means the condition page. Leaving it for the brand
                // page posts a different navigation-bar event.
                if (position > 0) {
                    binding.topBar.setVisibility(View.VISIBLE);
                    RxBus.getDefault().post(new ChangeNavigationBarEvent(false));
                } else {
                    binding.topBar.setVisibility(View.GONE);
                    RxBus.getDefault().post(new ChangeNavigationBarEvent(2, true));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // onPageSelected does not fire for the initial page 0, so the top bar's brand-page state
        // is set directly here.
        binding.topBar.setVisibility(View.GONE);
    }


    /**
     * Records each fragment returned by instantiateItem. FragmentPagerAdapter may return a
     * fragment the FragmentManager already holds instead of calling getItem, and the cache covers
     * both cases.
     */
    static class ChooseCarPageAdapter extends FragmentPagerAdapter {
        private final String[] titles = new String[]{"按品牌", "按条件"};
        private final Fragment[] pages = new Fragment[titles.length];

        public ChooseCarPageAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            pages[position] = fragment;
            return fragment;
        }

        Fragment getPage(int position) {
            return pages[position];
        }

        @Override
        public Fragment getItem(int i) {
            // Positions 0 and 1 return the shared page instances. getCount is 2, so the pager
            // never asks for the default branch.
            switch (i) {
                case 0:
                    return ChooseCarByBrandFragment.getInstance();
                case 1:
                    return ChooseCarByConditionFragment.getInstance();
                default:
                    return ChooseCarByBrandFragment.newInstance();
            }

        }

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index inside titles. With the count fixed at 2, positions are 0
            // or 1 and come through unchanged.
            return titles[position % titles.length];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * Loads conditions on the io scheduler and delivers the result on the main thread. On success
     * with non-null data, the brand page gets the price and level lists and the condition page
     * gets the whole bean. A page not yet instantiated is skipped and does not receive this result
     * later. On error, the message is shown as a toast.
     */
    public void getConditions() {
        MyRetrofit.getWebApi()
                .loadCondition("loadCondition")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ConditionResultBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ConditionResultBean> httpResult) {
                        if (httpResult.getData() != null) {
                            ConditionResultBean data = httpResult.getData();
                            ChooseCarByBrandFragment brandPage = brandPage();
                            if (brandPage != null) {
                                brandPage.refreshPriceContainer(data.getPrice());
                                brandPage.refreshLevelContainer(data.getLevel());
                            }
                            ChooseCarByConditionFragment conditionPage = conditionPage();
                            if (conditionPage != null) {
                                conditionPage.setConditionsData(data);
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginEventSb != null && !loginEventSb.isUnsubscribed()) {
            loginEventSb.unsubscribe();
        }
        if (switchTabEventSb != null && !switchTabEventSb.isUnsubscribed()) {
            switchTabEventSb.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable in touch mode and hold focus, or it would not receive key
        // events. The listener is installed again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled. A back press on a page other than 0 jumps to page 0
                // and is consumed. On page 0, returning false lets the activity handle back as
                // usual.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (binding.viewpager.getCurrentItem() != 0) {
                            binding.viewpager.setCurrentItem(0);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }
}
