/*
 * Profile screen for another user. It fills the header from the launching Intent, then replaces it
 * with data fetched by UserCenterDataProvider, and lets a logged-in viewer follow or unfollow.
 * onCreate reads the Intent first because the follow button and the tab pager both depend on
 * userId and isCare. The pager holds four list fragments, each created for the same userId. The
 * provider reports back through the UserInfoOptCallBack methods, which update isCare and redraw
 * the button so the next click sends the opposite request.
 */
package com.melvitro.car.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.databinding.ActivityUserCenterBinding;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.mine.dataprovider.UserCenterDataProvider;
import com.hanyousoft.hylibrary.util.ToastUtil;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

public class UserCenterActivity extends BaseTopActivity implements UserCenterDataProvider.UserInfoOptCallBack ,
        OnNotchCallBack {
    ActivityUserCenterBinding binding;
    private String userId;
    /**
     * Whether the viewer follows this user; seeded from USER_CARE and changed only in onUserFollow
     * and onUserUnFollow, so a failed request leaves it as it was.
     */
    private boolean isCare;
    /**
     * Intent extra keys for callers; USER_ID is also the argument key the tab fragments use.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_IS_VERIFIED = "USER_IS_VERIFIED";
    public static final String USER_VERIFIED_INFO = "USER_VERIFIED_INFO";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_AVATAR = "AVATAR";
    public static final String USER_CARE = "USER_CARE";
    private UserCenterDataProvider userCenterDataProvider;
    /**
     * The number of titles fixes the page count, and their order has to match the switch in
     * getItem.
     */
    private String[] titles = {"全部", "动态", "小视频", "文章"};

    MyViewPagerAdapter tabAdapter;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityUserCenterBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: it sets userId and isCare, which initHeaderView and initRecyclerView
        // read.
        initIntentData();
        titleView.setText("");
        initHeaderView();
        initRecyclerView();
        // Makes the status bar translucent and registers this activity as the notch callback,
        // whose handler pushes the toolbar down by the status bar height.
        NotchTools.getFullScreenTools().translucentStatusBar(this,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void initRecyclerView() {

        userCenterDataProvider = new UserCenterDataProvider(this);
        // With a limit of 4 on a four-page pager, every page is kept once created instead of being
        // destroyed when swiped away.
        tabAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        binding.viewpager.setOffscreenPageLimit(4);
        binding.viewpager.setCurrentItem(0);

        // The provider was built with this activity as its callback, so the profile result comes
        // back through onUserSuccess or ontUserFail.
        userCenterDataProvider.syncUserInfo(userId);


    }

    private void initIntentData() {
        userId = getIntent().getStringExtra(USER_ID);
        isCare = getIntent().getBooleanExtra(USER_CARE, false);
        String userName = getIntent().getStringExtra(USER_NAME);
        String userAvatar = getIntent().getStringExtra(USER_AVATAR);
        boolean isVerified = getIntent().getBooleanExtra(USER_IS_VERIFIED, false);
        String verifiedInfo = getIntent().getStringExtra(USER_VERIFIED_INFO);
        // Intent values give an immediate header before the network answers, with header_empty as
        // the avatar placeholder.
        binding.name.setText(userName);
        ImageLoaderHelper.displayImage(userAvatar, binding.imgAvatar, R.mipmap.header_empty);
        // INVISIBLE rather than GONE keeps the verification views' space in the layout, so the
        // header does not shift between states.
        if (isVerified) {
            binding.imgV.setVisibility(View.VISIBLE);
            binding.llAuthen.setVisibility(View.VISIBLE);
        } else {
            binding.imgV.setVisibility(View.INVISIBLE);
            binding.llAuthen.setVisibility(View.INVISIBLE);
        }

        // An empty verifiedInfo leaves the current text in place instead of clearing it.
        if (!TextUtils.isEmpty(verifiedInfo)) {
            binding.authen.setText(verifiedInfo);
        }

        // Without a user id neither the fragments nor the profile request have anything to load,
        // so the screen closes.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast("数据异常！");
            finish();
        }
    }

    private void initHeaderView() {

        binding.care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A viewer who is not logged in is sent to SignUpActivity and no follow request is
                // made.
                if(checkUserSignIn()){
                    return;
                }
                // The first argument is the logged-in user's own id from CurrentUserRepository,
                // the second the profile owner's id.
                String targetId = CurrentUserRepository.getUserBean(UserCenterActivity.this).getUserId();
                // isCare only selects the request here; it changes in the success callbacks, not
                // on click.
                if (isCare) {
                    userCenterDataProvider.cancelUserCare(targetId, userId);
                } else {
                    userCenterDataProvider.addUserCare(targetId, userId);
                }
            }
        });

        // Draws the button for the Intent-supplied state before any request runs.
        refreshUserCare(isCare);


    }

    private void refreshUserCare(boolean isCare) {
        if (!isCare) {
            binding.care.setText("关注");
            binding.care.setTextColor(ContextCompat.getColor(UserCenterActivity.this, R.color.color_FFAC0C));
            binding.care.setBackgroundResource(R.drawable.not_care_bg_shape);
        } else {
            binding.care.setText("已关注");
            binding.care.setTextColor(ContextCompat.getColor(UserCenterActivity.this, R.color.black));
            binding.care.setBackgroundResource(R.drawable.care_bg_shape);
        }
    }

    /**
     * Applies the same header rules as initIntentData, now to the profile returned by the
     * provider.
     */
    private void refreshUserInfo(LoginResultBean userBean) {
        binding.name.setText(userBean.getUserName());
        ImageLoaderHelper.displayImage(userBean.getFullHeadImgUrl(), binding.imgAvatar, R.mipmap.header_empty);
        if (userBean.isVerified()) {
            binding.imgV.setVisibility(View.VISIBLE);
            binding.llAuthen.setVisibility(View.VISIBLE);
        } else {
            binding.imgV.setVisibility(View.INVISIBLE);
            binding.llAuthen.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(userBean.getVerifiedInfo())) {
            binding.authen.setText(userBean.getVerifiedInfo());
        }
    }

    /**
     * Returns true when the caller must stop because no user is logged in; the sign-up screen has
     * already been started in that case.
     */
    private boolean checkUserSignIn() {
        if (UserHelper.isLogin(UserCenterActivity.this) == false) {
            startActivity(SignUpActivity.class);
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        int notchHeight = notchProperty.getStatusBarHeight();
        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) binding.toolbarTitle.getRoot().getLayoutParams();
        // Adds the status bar height to the existing margin: a top margin of 0 and a height of 24
        // gives 24, putting the toolbar below the translucent bar.
        headerLayoutParams.topMargin += notchHeight;
        binding.toolbarTitle.getRoot().setLayoutParams(headerLayoutParams);

    }

    /**
     * Builds a fresh list fragment for userId per tab position; FragmentPagerAdapter calls getItem
     * only when it holds no fragment for that position yet.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {


        public MyViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return titles.length;
        }


        /**
         * With four titles, a position of 5 would map to titles[1].
         */
        @Override
        public CharSequence getPageTitle(int position) {
            //使用position%titles.length避免返回标题时越界
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            // getCount keeps positions within 0 to 3, matching the four cases, so the null default
            // is not returned in normal paging.
            switch (position) {
                case 0:
                    fragment = UserAllFragment.newInstance(userId);
                    break;
                case 1:
                    fragment = UserDynamicFragment.newInstance(userId);
                    break;
                case 2:
                    fragment = UserVideoFragment.newInstance(userId);
                    break;
                case 3:
                    fragment = UserArticleFragment.newInstance(userId);
                    break;
            }
            return fragment;
        }

    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return 0;
    }

    @Override
    public void onUserSuccess(LoginResultBean userBean) {
        refreshUserInfo(userBean);
    }

    @Override
    public void ontUserFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * isCare is updated before redrawing so the next click on the button sends the opposite
     * request.
     */
    @Override
    public void onUserFollow() {
        isCare = true;
        refreshUserCare(true);
    }

    @Override
    public void onUserFollowFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onUserUnFollow() {
        isCare = false;
        refreshUserCare(false);
    }

    @Override
    public void onUserUnFollowFail(String msg) {
        ToastUtil.showToast(msg);
    }
}
