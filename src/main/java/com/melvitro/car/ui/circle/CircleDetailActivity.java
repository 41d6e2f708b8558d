/*
 * Shows one car club, with its logo, name, description and a join button on top and three tabbed
 * post lists below. The club id and name come from the intent extras that CarClubFragment puts in.
 * The id is passed to the club-info request, the join request and each of the three post
 * fragments. Club info loads on create and again after a successful join. refreshView then decides
 * from the server's member flag whether the join button is shown.
 */
package com.melvitro.car.ui.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.databinding.ActivityCircleDetailBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleDetailActivity extends BaseActivity {
    private String clubId;
    private String clubName;
    ActivityCircleDetailBinding binding;
    TextView join;

    MyViewPagerAdapter tabAdapter;
    /**
     * These are the tab titles. Their count sets the page count, and their order must match the
     * fragments that getItem returns.
     */
    private String[] titles = new String[]{"最新", "最热", "精华"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This must run before the info request and the adapter, because both read clubId.
        getIntentData();

        loadRVCircleClubInfo();
        // Behavior 0 is FragmentPagerAdapter's user-visible-hint mode rather than the
        // resume-only-current-fragment mode.
        tabAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), 0);

        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        // With three pages, a limit of 3 keeps every tab fragment alive, so switching tabs does
        // not rebuild them.
        binding.viewpager.setOffscreenPageLimit(3);

        join = binding.btnJoin;
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelper.isLogin(CircleDetailActivity.this))
                    insertRVCircleClubMember();
                else
                    startActivity(SignUpActivity.class);
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void getIntentData() {
        if (getIntent() != null) {
            clubId = getIntent().getStringExtra("CLUB_ID");
            clubName = getIntent().getStringExtra("CLUB_NAME");
            // A missing or empty id closes the screen with an error toast. A missing name is
            // allowed and only affects the title shown when the info request fails.
            if (TextUtils.isEmpty(clubId)) {
                ToastUtil.showToast("数据异常！");
                this.finish();
            }
        } else {
            this.finish();
        }
    }


    private void loadRVCircleClubInfo() {
        MyRetrofit.getWebApi()
                .loadRVCircleClubInfo(
                        "loadRVCircleClubInfo",
                        CurrentUserRepository.getCurrentUserId(CircleDetailActivity.this),
                        clubId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ClubBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ClubBean> result) {
                        // A reply without a club leaves the header unchanged and only shows a
                        // toast.
                        if (result.getData() != null) {
                            refreshView(result.getData());
                        } else {
                            showToast("数据异常！");
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // On failure the name from the intent is shown, so the header title is not
                        // left blank.
                        binding.txtName.setText(clubName);
                        showToast(message);
                    }
                });
    }


    private void insertRVCircleClubMember() {
        // The dialog is dismissed on both success and error. Success then reloads the club info
        // instead of editing the view, so the button hides only once the server reports
        // membership.
        showCommonProgressDialog("请求中...", true);
        MyRetrofit.getWebApi()
                .insertRVCircleClubMember(
                        "insertRVCircleClubMember",
                        CurrentUserRepository.getCurrentUserId(CircleDetailActivity.this),
                        clubId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult result) {
                        dismissCommonProgressDialog();
                        loadRVCircleClubInfo();
                    }

                    @Override
                    protected void onError(String message) {
                        dismissCommonProgressDialog();
                        showToast(message);
                    }
                });
    }


    private void refreshView(ClubBean bean) {
        //显示封面图
        ImageLoaderHelper.displayImage(bean.getLogoUrl(), binding.imgIcon, R.mipmap.image_normal);
        binding.txtName.setText(bean.getClubName());
        binding.txtInfo.setText(bean.getDescription());
        // Only a member flag of 0 shows the join button; any other value hides it.
        if (bean.getIsClubMember() == 0) {
            binding.btnJoin.setVisibility(View.VISIBLE);
        } else {
            binding.btnJoin.setVisibility(View.GONE);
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
            // The position is always below the array length here, so the modulo leaves it
            // unchanged, for example 1 % 3 = 1.
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment bound to this club. Positions past 2 would return
            // null, but getCount returns 3, so they are never requested.
            switch (position) {
                case 0:
                    return CircleNewPostFragment.newInstance(clubId);
                case 1:
                    return CircleHotPostFragment.newInstance(clubId);
                case 2:
                    return CircleEssencePostFragment.newInstance(clubId);
            }
            return null;
        }
    }
}
