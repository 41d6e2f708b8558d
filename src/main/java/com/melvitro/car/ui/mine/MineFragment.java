/*
 * Shows the user's profile page: avatar, name, level, verification state, follower counts, a daily
 * check-in, an advertisement banner and entry buttons that mostly open web pages. The view is
 * drawn first from the locally cached user. It is redrawn when syncUserInfo returns fresh data on
 * each resume, when a LoginEvent arrives on the RxBus, and when the profile editor returns.
 * refreshUserInfoView binds the user fields and the buttons' click listeners, so each redraw
 * rebinds them against the latest cached user. The subscriptions held in eventSb and
 * daySignInStatusSubscription are released in onDestroyView, and the static instance is dropped in
 * onDestroy.
 */
package com.melvitro.car.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.melvitro.car.R;
import com.melvitro.car.bean.BannerBean;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.bean.SignInStatusBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentMineBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.AdRepository;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.display.ZoomImageShowActivity;
import com.melvitro.car.ui.secondhand.SelectSecondCarActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.RxBus;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment {
    /**
     * Shared across getInstance calls and cleared in onDestroy only when the fragment being
     * destroyed is the cached one.
     */
    private static MineFragment instance;
    /**
     * Set in onCreateView; every view access below goes through it, so these methods assume the
     * view has been created.
     */
    FragmentMineBinding binding;

    /**
     * Returns the same fragment on every call once the first one is created, until it is destroyed.
     */
    public static MineFragment getInstance() {
        if (null == instance) {
            instance = new MineFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the cached fragment resets the field; destroying any other MineFragment leaves the
        // cached one for getInstance to return.
        if (instance == this) {
            instance = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cached user is drawn right away; the sync in onResume redraws it.
        refreshUserInfoView();
        // The status check runs once per view creation and is repeated only on a LoginEvent, not
        // on resume.
        refreshDaySignIn();
        // Each LoginEvent, sign-in or sign-out alike, redraws from the cache, rechecks today's
        // check-in and starts a fresh server sync; the subscription is kept in eventSb so
        // onDestroyView can cancel it.
        eventSb = RxBus.getDefault().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent userEvent) {
                        refreshUserInfoView();
                        refreshDaySignIn();
                        syncUserInfo();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * 查询是否签到
     */
    private void refreshDaySignIn() {
        // Any exception thrown while checking login or starting the request is printed and
        // swallowed, leaving the label as it was.
        try {
            // Signed-out users get no request, so the label keeps whatever text it last had.
            if (UserHelper.isLogin(getActivity())) {
                // The third argument is "1" here and "2" in the check-in click, which calls the
                // same endpoint; each call stores its subscription here, and onDestroyView cancels
                // whichever one was stored last.
                daySignInStatusSubscription = MyRetrofit.getWebApi().signIn("signIn", CurrentUserRepository.getCurrentUserId(getContext()), "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyGsonHttpObserver<GsonHttpResult<SignInStatusBean>>() {
                            @Override
                            protected void onSuccess(GsonHttpResult<SignInStatusBean> httpResult) {
                                // A result without data changes nothing; any isSignIn value other
                                // than 1 shows the plain check-in text.
                                if (null != httpResult.getData()) {
                                    //1表示已签到
                                    if (httpResult.getData().getIsSignIn() == 1) {
                                        binding.checkinTv.setText("已签到");
                                    } else {
                                        binding.checkinTv.setText("签到");
                                    }
                                }
                            }

                            @Override
                            protected void onError(String msg) {
                                showToast(msg);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncUserInfo() {
        // Returns before any request when the fragment is detached, because the user sync needs
        // the activity as context.
        if (null == getActivity()) return;
        // On success the view is redrawn from CurrentUserRepository's cached bean rather than from
        // the result passed in; a failure leaves the current view untouched.
        CurrentUserRepository.syncUserInfo(getActivity(), new CurrentUserRepository.OnSyncUserInfoListener() {
            @Override
            public void onSyncUserInfoSuccess(LoginResultBean result) {
                refreshUserInfoView();
            }

            @Override
            public void onSyncUserInfoFailed(String msg) {

            }
        });
        // The banner is fetched on every sync, independently of the user request, so its callback
        // may arrive before or after the user refresh.
        AdRepository.getUserCenterAd(new AdRepository.Callback() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                refreshADView(bannerBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * A non-null bean is sized, linked and shown; a null bean hides the image with GONE so it
     * takes no space in the layout.
     */
    private void refreshADView(BannerBean bannerBean) {
        final ImageView adImg = binding.adImg;
        if (null != bannerBean) {
            ImageLoaderHelper.displayCornerImg(getActivity(), bannerBean.getFullImage(), adImg, R.mipmap.image_normal, 13, 4.8880596f);

            LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) adImg.getLayoutParams();
            // Width is the screen width minus 48dp converted to pixels; for example, a 1080 px
            // screen at density 3 gives 1080 - 144 = 936 px.
            imageLp.width = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 48);
            // Height keeps a 327.5:67 width-to-height ratio: 936 * 67 = 62712, divided by 327.5
            // gives 191.49, truncated to 191 px. The product is an int, and only the division is
            // done in float.
            imageLp.height = (int) (imageLp.width * 67 / 327.5f);
            adImg.setLayoutParams(imageLp);
            // The listener captures this bean, so the link changes only when refreshADView runs
            // again with a new banner.
            adImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bannerBean.getLinkUrl();
                    WebOpenPageHelper.goWebPage(getActivity(), "", url);
                }
            });
            adImg.setVisibility(View.VISIBLE);
        } else {
            adImg.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches set the same group of visibilities in opposite ways, so switching between
     * signed-in and signed-out leaves no stale header state.
     */
    private void refreshUserInfoView() {
        // Read once; every listener created below closes over this snapshot, so later cache
        // changes are seen only after the next call.
        final LoginResultBean userBean = CurrentUserRepository.getUserBean(getContext());
        if (null != userBean) {
            binding.txtLogin.setVisibility(View.GONE);
            binding.txtUserName.setVisibility(View.VISIBLE);
            ImageLoaderHelper.displayImage(userBean.getFullHeadImgUrl(), binding.avatarView, R.mipmap.header_empty);
            // Null or empty names fall back to the anonymous label.
            if (TextUtils.isEmpty(userBean.getUserName())) {
                binding.txtUserName.setText("匿名用户");
            } else {
                binding.txtUserName.setText(userBean.getUserName());
            }
            binding.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-null URL opens the zoom viewer, which receives a one-element list
                    // under the key pic_array.
                    if (null != userBean.getFullHeadImgUrl()) {
                        String headImgUrl = userBean.getFullHeadImgUrl();
                        ArrayList<String> picArray = new ArrayList<>();
                        picArray.add(headImgUrl);
                        Bundle args = new Bundle();
                        args.putStringArrayList("pic_array", picArray);
                        startActivity(ZoomImageShowActivity.class, args);
                    }
                }
            });
            binding.imgV.setVisibility(userBean.isVerified() ? View.VISIBLE : View.GONE);
            binding.txtLevel.setVisibility(View.VISIBLE);
            binding.txtLevelName.setVisibility(!TextUtils.isEmpty(userBean.getLevelName()) ? View.VISIBLE : View.GONE);
            binding.txtLevel.setText(userBean.getLevel());
            binding.txtLevelName.setText(userBean.getLevelName());
            binding.btnVerify.setVisibility(View.VISIBLE);
            // Both drawables are loaded on every call; green is chosen only for authStatus 1, and
            // every other status gets red.
            Drawable redDrawable = AppCompatResources.getDrawable(getActivity(), R.drawable.btn_verify_red);
            Drawable greenDrawable = AppCompatResources.getDrawable(getActivity(), R.drawable.btn_verify_green);
            binding.btnVerify.setBackground(userBean.getAuthStatus() == 1 ? greenDrawable : redDrawable);
            binding.btnVerify.setText(getAuthText(userBean.getAuthStatus()));
            binding.btnVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    String url = WebUrl.getAuthUrl();
                    args.putString("URL", url);
                    args.putString("TITLE", "实名认证");
                    startActivity(WebViewActivity.class, args);
                }
            });
            binding.txtFansCount.setText(userBean.getFansCount());
            binding.txtFocusCount.setText(userBean.getFollowCount());
            binding.txtPraiseCount.setText(userBean.getLikeCount());
        } else {
            // The signed-out state hides the verification button and badge and makes both the
            // login text and the avatar open SignUpActivity.
            binding.txtLogin.setVisibility(View.VISIBLE);
            binding.btnVerify.setVisibility(View.GONE);
            binding.imgV.setVisibility(View.GONE);
            binding.txtUserName.setVisibility(View.GONE);
            binding.txtLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(SignUpActivity.class);
                }
            });
            ImageLoaderHelper.displayImage("", binding.avatarView, R.mipmap.header_empty);
            binding.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(SignUpActivity.class);
                }
            });
            binding.txtLevel.setVisibility(View.GONE);
            binding.txtLevelName.setVisibility(View.GONE);
            // Counts reset to zero so a signed-out view shows no figures left over from a previous
            // user.
            binding.txtFansCount.setText("0");
            binding.txtFocusCount.setText("0");
            binding.txtPraiseCount.setText("0");
        }
        // The listeners below are bound in both login states. Those guarded by checkUserSignIn
        // send signed-out users to SignUpActivity instead of opening the page, while push, share,
        // feedback, privacy, licence, contact and about open regardless of login.
        View.OnClickListener focusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.MY_FOLLOW);
                args.putString("TITLE", "关注");
                startActivity(WebViewActivity.class, args);
            }
        };
        binding.txtFocusCount.setOnClickListener(focusClickListener);
        binding.txtFocus.setOnClickListener(focusClickListener);
        binding.btnMyPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.MY_PUBLISH);
                args.putString("TITLE", "我的发布");
                startActivity(WebViewActivity.class, args);
            }
        });
        // This replaces the focusClickListener set on txtFocus just above, so that label opens its
        // page through WebOpenPageHelper while txtFocusCount still uses WebViewActivity.
        binding.txtFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                WebOpenPageHelper.goWebPage(getActivity(), "我的关注", WebUrl.MY_FOLLOW);
            }
        });
        binding.btnMyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.MY_COMMENT);
                args.putString("TITLE", "我的评论");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnMyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.MY_COLLECT);
                args.putString("TITLE", "我的收藏");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnMyTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.MY_TRACT);
                args.putString("TITLE", "浏览记录");
                startActivity(WebViewActivity.class, args);
            }
        });

        // Signed-out users go to SignUpActivity; otherwise the selected state of imgCheckin, not
        // the label text set by refreshDaySignIn, decides whether a check-in request is sent.
        binding.btnCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!UserHelper.isLogin(getActivity())) {
                        startActivity(SignUpActivity.class);
                    } else {
                        //判断当前是否签到
                        if (binding.imgCheckin.isSelected()) {
                            showToast("您今天已签到");
                        } else {
                            // On success imgCheckin is marked selected, so a second tap while this
                            // view exists only shows the already-checked-in toast.
                            MyRetrofit.getWebApi().signIn("signIn", CurrentUserRepository.getCurrentUserId(getContext()), "2")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                                        @Override
                                        protected void onSuccess(GsonHttpResult httpResult) {
                                            binding.imgCheckin.setSelected(true);
                                            showToast("签到成功");
                                        }

                                        @Override
                                        protected void onError(String msg) {
                                            showToast(msg);
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.btnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.PUSH_RECORD);
                args.putString("TITLE", "推送内容");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXShareHelper.showShareDialog(getActivity(), "房车报价大全", "致力打造房车互动生态圈，高举房车文化旗帜", WebUrl.APP_DOWNLOAD);
            }
        });
        binding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                // Launched for a result with request code 111, which onActivityResult matches.
                startActivityForResult(EditUserInfoActivity.class, 111);
            }
        });
        binding.btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.SUGGEST);
                args.putString("TITLE", "意见反馈");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                String url = WebUrl.getPolicyUrl();
                args.putString("URL", url);
                args.putString("TITLE", "隐私政策");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                String url = WebUrl.getLicenceUrl();
                args.putString("URL", url);
                args.putString("TITLE", "用户协议");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.CONTACT);
                args.putString("TITLE", "联系我们");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("URL", WebUrl.ABOUT);
                args.putString("TITLE", "关于我们");
                startActivity(WebViewActivity.class, args);
            }
        });
        binding.btnAddLoveCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                WebOpenPageHelper.goWebPage(getActivity(), "增加爱车", WebUrl.getAddLoveCarUrl());
            }
        });
        binding.btnBuyCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                startActivity(SelectSecondCarActivity.class);
            }
        });
        binding.btnSellCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                WebOpenPageHelper.goWebPage(getActivity(), "高价卖车", WebUrl.getSellUsedCarUrl(), true, true);
            }
        });
        binding.btnShowCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserSignIn()) return;
                WebOpenPageHelper.goWebPage(getActivity(), "展会报名", "https://www.motorhome-portal.example/aushow_ticket");
            }
        });
    }

    /**
     * Returns true after launching SignUpActivity when no user is logged in, so callers use if
     * (checkUserSignIn()) return; false means the caller may proceed.
     */
    private boolean checkUserSignIn() {
        if (!UserHelper.isLogin(getActivity())) {
            startActivity(SignUpActivity.class);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so a cancelled edit also triggers a redraw from the
        // cache.
        if (requestCode == 111) {
            refreshUserInfoView();
        }
    }

    /**
     * Both are created while the view exists and cancelled in onDestroyView.
     */
    Subscription eventSb;
    Subscription daySignInStatusSubscription;

    @Override
    public void onResume() {
        super.onResume();
        // Also on coming back, as from the verification page, whose result the post gate reads.
        syncUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps the bus and status callbacks from touching binding after its views
        // are gone.
        if (null != eventSb && !eventSb.isUnsubscribed()) {
            eventSb.unsubscribe();
        }
        if (daySignInStatusSubscription != null) {
            daySignInStatusSubscription.unsubscribe();
        }
    }

    /**
     * Maps 3, 1, 0 and 2 to their labels; 0 and any unlisted value share the same prompt to start
     * verification.
     */
    private String getAuthText(int authStatus) {
        switch (authStatus) {
            case 3:
                return "审核失败";
            case 1:
                return "已认证";
            case 0:
                return "立即实名认证";
            case 2:
                return "实名认证中";
            default:
                return "立即实名认证";
        }
    }
}
