/*
 * Shows the focus news list and reloads it whenever a LoginEvent is posted on the RxBus.
 * onViewCreated binds a FocusNewsDataProvider that pages from page 1 and adds a listener that
 * stops the shared video player once its row scrolls away. It then subscribes to LoginEvent.
 * onDestroyView unsubscribes from the bus and tears the provider down, so each new view gets its
 * own provider and subscription.
 */
package com.melvitro.car.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.AllMediaItemBean;
import com.melvitro.car.bean.entity.AllMediaItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentRecommendNewsBinding;
import com.melvitro.car.ui.home.dataprovider.FocusNewsDataProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 焦点
 */
public class FocusNewsFragment extends BaseFragment implements FocusNewsDataProvider.QuickRecyclerViewInterface {

    FragmentRecommendNewsBinding binding;

    QuickRecyclerView quickRecyclerView;
    private FocusNewsDataProvider dataProvider;
    /**
     * Subscription to LoginEvent, held so onDestroyView can end it.
     */
    Subscription eventSb;

    public static FocusNewsFragment newInstance() {
        return new FocusNewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendNewsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        quickRecyclerView = binding.getRoot();
        // The list is set up before subscribing, so dataProvider is non-null by the time a login
        // event can call onPullRefresh.
        initRecyclerView();

        eventSb = RxBus.getDefault().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent event) {
                        // A login event calls the same refresh as a pull gesture.
                        dataProvider.onPullRefresh();
                    }
                }, new Action1<Throwable>() {
                    // Passing an error action keeps RxJava from throwing
                    // OnErrorNotImplementedException if the stream fails.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void initRecyclerView() {
        // Created with this fragment as its callback interface, whose onItemClick is implemented
        // below.
        dataProvider = new FocusNewsDataProvider(this);

        dataProvider.setFirstPageIndex(1);

        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();

        RecyclerView recyclerView = quickRecyclerView.getRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (Jzvd.CURRENT_JZVD == null) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) quickRecyclerView.getRecyclerView().getLayoutManager();

                //释放已滚出可见范围的视频
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int currentPlayPosition = Jzvd.CURRENT_JZVD.positionInList;
                    // Example: rows 2 to 6 visible and playback at row 0 gives 0 < 2, so the
                    // videos are released unless the player is fullscreen. A negative position
                    // skips the check.
                    if (currentPlayPosition >= 0) {
                        //当前播放的位置
                        if ((currentPlayPosition < firstVisibleItem || currentPlayPosition > lastVisibleItem)) {
                            //不全屏的时候释放视频
                            if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing here rather than in onDestroy means a login event after the view is gone
        // no longer reaches a provider bound to the destroyed list.
        if (eventSb != null && !eventSb.isUnsubscribed()) {
            eventSb.unsubscribe();
        }

        if (dataProvider != null)
            dataProvider.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each row holds an AllMediaItemEntity; its bean gives the detail page its title, link,
        // news id and video flag.
        AllMediaItemEntity entity = (AllMediaItemEntity) adapter.getData().get(position);
        AllMediaItemBean articleBean = entity.getData();
        WebOpenPageHelper.goNewsDetailPage(getContext(), articleBean.getNewsTitle(), articleBean.getLinkUrl(), articleBean.getNewsId(), 2, articleBean.isVideo());
    }
}
