/*
 * Shows one club's page. It reads the club id and name from the launching intent, loads the club's
 * info from the web API and fills the header in refreshView, and hosts four tabs in a view pager.
 * The first tab reports its thread count through the inner adapter into totalCount and the header.
 * Joining calls the member insert API and then reloads the club info so the join button can hide.
 * NotchTools makes the status bar translucent, and onNotchPropertyCallback moves the back button
 * below it.
 */
package com.melvitro.car.ui.circleClub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivityClubDetailBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubDetailActivity extends BaseActivity implements OnNotchCallBack {
    ActivityClubDetailBinding binding;

    /**
     * Tab titles in pager order; getCount uses their length, so they must stay in step with cases
     * 0 to 3 in getItem.
     */
    private final String[] titles = {"全部", "动态", "小视频", "文章"};

    /**
     * Both come from the CLUB_ID and CLUB_NAME intent extras; refreshView later replaces clubName
     * with the name the server returns, and share and add-post use whichever value is current.
     */
    private String clubId;
    private String clubName;

    /**
     * The "all" tab's thread count, kept by onThreadCountGet so refreshView shows it again.
     */
    private int totalCount = 0;

    MyViewPagerAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Intent data must be read before loadRVCircleClubInfo runs, since the request sends
        // clubId.
        getIntentData();
        loadRVCircleClubInfo();
        tabAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), 0);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        // With four tabs, a limit of 3 keeps every page in range of any current page, so all four
        // fragments are created and kept, and each starts loading its list.
        binding.viewpager.setOffscreenPageLimit(3);

        binding.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to sign-up instead of calling the join API.
                if (UserHelper.isLogin(ClubDetailActivity.this)) {
                    insertRVCircleClubMember();
                } else
                    startActivity(SignUpActivity.class);
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title is the current clubName followed by "社区", and the link is built
                // from clubId.
                String link = WebUrl.getThemeTopicUrl(clubId);
                WXShareHelper.showShareDialog(ClubDetailActivity.this, clubName + "社区", "", link);
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // THEME_ID and THEME_NAME are the keys this bundle hands to
                // UserHelper.showAddPostDialog to name the post's club.
                Bundle bundle = new Bundle();
                bundle.putString("THEME_ID", clubId);
                bundle.putString("THEME_NAME", clubName);
                UserHelper.showAddPostDialog(ClubDetailActivity.this, bundle);
            }
        });


        // Passing this as the callback makes NotchTools call onNotchPropertyCallback with the
        // status bar height.
        NotchTools.getFullScreenTools()
                .translucentStatusBar(this, this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the translucent status bar each time the window regains focus.
        if(hasFocus){
            NotchTools.getFullScreenTools().translucentStatusBar(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null intent, or an empty or null CLUB_ID, finishes the activity; only the empty-id case
     * shows a toast. finish() does not return from onCreate, so the rest of its setup still runs
     * afterward.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            clubId = getIntent().getStringExtra("CLUB_ID");
            clubName = getIntent().getStringExtra("CLUB_NAME");
            if (TextUtils.isEmpty(clubId)) {
                ToastUtil.showToast("数据异常！");
                finish();
            }
        } else
            finish();
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        // Top margin is the status bar height plus 10 dp in pixels; e.g. a 72 px status bar and 30
        // px for 10 dp give 102 px, which puts the back button just under the bar.
        int heightInPx = notchProperty.getStatusBarHeight();
        //获取返回按钮的布局参数
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.backBtn.getLayoutParams();
        //上边距避开状态栏
        params.topMargin = heightInPx + Utils.dip2px(this, 10);
        //将修改属性后的LayoutParam应用到控件上
        binding.backBtn.setLayoutParams(params);
    }

    /**
     * 取圈子的各项数据
     */
    private void loadRVCircleClubInfo() {
        // Sends the current user id with clubId. On success, non-null data goes to refreshView;
        // null data only shows a toast and leaves the header as it was.
        MyRetrofit.getWebApi().loadRVCircleClubInfo("loadRVCircleClubInfo", CurrentUserRepository.getCurrentUserId(this), clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ClubBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ClubBean> httpResult) {
                        if (httpResult.getData() != null) {
                            refreshView(httpResult.getData());
                        } else
                            showToast("数据异常！");
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }
                });
    }


    /**
     * 加入车友圈
     */
    private void insertRVCircleClubMember() {
        // The progress dialog is dismissed on both the success and the error path.
        showCommonProgressDialog("请求中...", true);
        MyRetrofit.getWebApi().insertRVCircleClubMember("insertRVCircleClubMember", CurrentUserRepository.getCurrentUserId(this), clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        dismissCommonProgressDialog();
                        // Reloading is what hides btnJoin, since refreshView shows it only while
                        // isClubMember is 0.
                        loadRVCircleClubInfo();
                        showToast("加入成功");
                    }

                    @Override
                    protected void onError(String msg) {
                        dismissCommonProgressDialog();
                        showToast(msg);
                    }
                });
    }

    private void refreshView(ClubBean clubBean) {
        binding.txtName.setText(clubBean.getClubName());
        clubName = clubBean.getClubName();
        // The count shows 0 until the first tab has reported.
        binding.txtThreadCount.setText("" + totalCount);
        binding.txtActiveCount.setText("共" + clubBean.getMemberCount() + "位活跃车友");

        // The member-list link is attached only when the count is above zero. A listener attached
        // on an earlier load is not removed if a later count is 0.
        if (clubBean.getMemberCount() > 0) {
            binding.txtActiveCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLUB_ID", clubBean.getClubId());
                    startActivity(ClubMembersActivity.class, bundle);
                }
            });
        }

        // isClubMember 0 shows the join button; any other value hides it.
        if (clubBean.getIsClubMember() == 0) {
            binding.btnJoin.setVisibility(View.VISIBLE);
        } else {
            binding.btnJoin.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class, so getItem can read clubId and onThreadCountGet can update the activity's
     * totalCount and header.
     */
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
            return titles[position % titles.length];
        }


        @Override
        public Fragment getItem(int i) {

            // Case 0 passes an empty thread type and is the only tab wired to report the thread
            // count. Cases 1 to 3 pass "1", "2" and "3", and case 2 uses the short-video fragment;
            // other indexes return null, which getCount keeps from being requested.
            switch (i) {
                case 0: {
                    ClubPostListFragment fragment = ClubPostListFragment.newInstance(clubId, "");
                    fragment.setOnThreadCountListener(this);
                    return fragment;
                }
                case 1: {
                    return ClubPostListFragment.newInstance(clubId, "1");
                }
                case 2: {
                    return ClubSmallVideoFragment.newInstance(clubId, "2");
                }
                case 3: {
                    return ClubPostListFragment.newInstance(clubId, "3");
                }
            }
            return null;
        }

        @Override
        public void onThreadCountGet(int count) {
            // e.g. a report of 12 sets the header to "12".
            totalCount = count;
            binding.txtThreadCount.setText(count + "");
        }
    }
}
