/*
 * Plays a vertically swiped list of short videos, one per ViewPager2 page. The list comes either
 * from an intent list with a start position or from a single video. Selecting a page stops every
 * player and starts the video in that page's view. The first start is delayed by a 500 ms timer,
 * and later starts happen at once. Near the end of a list, the next page of the server's video
 * list is requested and appended. Comments open in a TiktokCommentHelper panel when the adapter
 * asks for them.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.melvitro.car.R;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.ThreadVideoResultBean;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseNotchActivity;
import com.melvitro.car.ui.circle.adapter.SmallVideoPlayViewPagerAdapter;
import com.melvitro.car.ui.display.tiktok.JzvdStdTikTok;
import com.melvitro.car.ui.display.tiktok.TiktokCommentHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SmallVideoPlayActivity extends BaseNotchActivity implements OnNotchCallBack, SmallVideoPlayViewPagerAdapter.OnVideoPlayViewCallback {
    private ViewPager2 viewPager;
    private SmallVideoPlayViewPagerAdapter pagerAdapter;
    private ArrayList<ThreadInfoBean> threadsBeans = new ArrayList<>();
    /**
     * True when only one video was passed in, which turns off paging.
     */
    private boolean singleVideo = false;
    /**
     * Guards onPageSelected against restarting the same page. It is also the page autoPlayVideo's
     * timer checks before playing.
     */
    private int mCurrentPosition = -1;//当前播放的位置
    private View commentView;
    private TiktokCommentHelper commentHelper;
    /**
     * The next page to request. It starts at the intent's page number (1 if absent) and moves
     * forward only after a non-empty response.
     */
    private int pageNum;
    /**
     * loading stops overlapping requests, and noMore stops all further requests after an empty
     * page.
     */
    private boolean loading;
    private boolean noMore;
    private int initPosition = -1;//默认落地点
    /**
     * Stays true until the delayed first start fires. onPause cancels that timer, so onResume can
     * schedule it again.
     */
    private boolean firstTime = true;
    private Subscription playTimer;

    protected Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_video_play);
        Intent intent = getIntent();
        // A list takes precedence over a single video. With neither extra, the pager starts empty.
        ArrayList<ThreadInfoBean> threads = intent.getParcelableArrayListExtra("threads");
        ThreadInfoBean threadVideo = intent.getParcelableExtra("thread");
        pageNum = intent.getIntExtra("pageNum", 1);
        initPosition = intent.getIntExtra("current", -1);


        if (threads != null) {
            threadsBeans.addAll(threads);
        } else if (threadVideo != null) {
            threadsBeans.add(threadVideo);
            singleVideo = true;
        }
        initView();
        // This activity is passed as the notch callback.
        NotchTools.getFullScreenTools().translucentStatusBar(this, this);
    }

    private void initView() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        viewPager = findViewById(R.id.viewpager);
        commentView = findViewById(R.id.tiktok_comment);
        commentHelper = new TiktokCommentHelper(this, commentView);
        // Pages scroll vertically, one video per screen.
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pagerAdapter = new SmallVideoPlayViewPagerAdapter(this, threadsBeans);
        pagerAdapter.setOnVideoPlayViewCallback(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A repeated selection of the current page is ignored, so its playing video is
                // left running.
                if (mCurrentPosition == position) {
                    return;
                }

                // Stops every player before the new one starts, so two videos never play at once.
                Jzvd.releaseAllVideos();

                //播放视频
                autoPlayVideo(position);

                mCurrentPosition = position;
                // Requests the next page when the selected page is one of the last two. For
                // example, with 10 items, selecting position 8 or 9 triggers the request.
                if (position >= threadsBeans.size() - 2 && !singleVideo) {//到底了请求新数据
                    requestData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Jumps to the tapped item without animation. A value of -1 means no start position was
        // given.
        if (initPosition > -1) {
            viewPager.setCurrentItem(initPosition, false);
        }
    }

    private void autoPlayVideo(int position) {
        LogUtil.d("auto play" + position);
        // Only the first start waits 500 ms. Restarting the timer drops a pending start for an
        // earlier page.
        if (firstTime) {
            if (playTimer != null) {
                playTimer.unsubscribe();
            }
            playTimer = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            playTimer = null;
                            firstTime = false;
                            // Plays only if the user has not moved to another page while the timer
                            // ran.
                            if (position == mCurrentPosition) {
                                play(position);
                            }
                        }
                    });
        } else {
            play(position);
        }
    }

    private void play(int position) {
        if (viewPager != null) {
            // Finds the player by the tag "item" + position on the page view. If that page is not
            // attached yet, nothing plays.
            View itemView = viewPager.findViewWithTag("item" + position);
            if (itemView == null) return;
            JzvdStdTikTok jzvdStdTikTok = (JzvdStdTikTok) itemView.findViewById(R.id.videoplayer);
            if (jzvdStdTikTok != null) {
                jzvdStdTikTok.startVideoAfterPreloading();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the player first, and the activity closes only when the player does not
        // consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback and cancels a pending first start, leaving firstTime true so onResume
        // schedules it again.
        Jzvd.releaseAllVideos();
        if (playTimer != null) {
            playTimer.unsubscribe();
            playTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies only while the first start is still pending and a page has been selected.
        if (firstTime && mCurrentPosition >= 0) {
            autoPlayVideo(mCurrentPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Reapplies the translucent status bar each time the window regains focus.
            NotchTools.getFullScreenTools().translucentStatusBar(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        notchProperty.getMarginTop(); //刘海+状态栏的高度
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void requestData() {
        // Does nothing after an empty page or while a request is in flight. Both flags are changed
        // only on the main thread.
        if (noMore) {
            return;//没有更多加载
        }
        if (loading) {
            return;//正在加载
        }
        loading = true;

        // The page number is captured for this request, so pageNum moves forward from the page
        // that was actually fetched.
        final int requestPageNum = pageNum;
        String userId = CurrentUserRepository.getCurrentUserId(this);
        subscription = MyRetrofit.getWebApi()
                .loadThreadVideoList("loadThreadVideoList", userId, requestPageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadVideoResultBean>>() {

                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadVideoResultBean> httpResult) {
                        ArrayList<ThreadInfoBean> find = (ArrayList<ThreadInfoBean>) httpResult.getData().getThreads();

                        if (null != find && find.size() > 0) {
                            int start = threadsBeans.size();
                            threadsBeans.addAll(find);
                            pagerAdapter.notifyItemRangeInserted(start, find.size());
                            // New items are appended after the current ones and announced as an
                            // inserted range, so existing pages keep their positions.
                            pageNum = requestPageNum + 1;
                        } else {
                            // An empty or missing list ends paging for the lifetime of this
                            // activity.
                            noMore = true;
                        }
                        loading = false;
                    }

                    @Override
                    protected void onError(String msg) {
                        // On an error only the loading flag is reset, so the same page is
                        // requested again at the next qualifying page selection.
                        loading = false;
                    }
                });
    }

    @Override
    public void showComment(String threadId, boolean noComment) {
        // Loads the thread's comments into the helper before showing the panel. noComment is
        // passed on to show.
        commentHelper.setData(threadId);
        commentHelper.show(noComment);
    }
}
