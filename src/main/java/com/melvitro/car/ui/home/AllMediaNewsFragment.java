/*
 * Shows the news list of a single media source, picked by a media id passed through the fragment
 * arguments. newInstance stores the id, onCreate reads it back, and onViewCreated hands it to an
 * AllMediaNewsDataProvider that pages the list from page 1. Row taps open a news detail page. A
 * scroll listener stops the shared video player when its row scrolls away, and onDestroyView tears
 * the provider down.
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
import com.melvitro.car.databinding.FragmentAllMediaNewsBinding;
import com.melvitro.car.ui.home.dataprovider.AllMediaNewsDataProvider;
import com.melvitro.car.ui.home.dataprovider.AllMediaRecommendNewsDataProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

/**
 * 新闻列表
 */
public class AllMediaNewsFragment extends BaseFragment implements AllMediaRecommendNewsDataProvider.QuickRecyclerViewInterface {

    private FragmentAllMediaNewsBinding binding;
    private QuickRecyclerView quickRecyclerView;

    private AllMediaNewsDataProvider dataProvider;

    /**
     * Null when the fragment has no arguments; passed as is to the data provider.
     */
    private String mediaId;

    public static AllMediaNewsFragment newInstance(String mediaId) {
        Bundle args = new Bundle();
        // Keeping the id in the arguments Bundle rather than only in a field lets the framework
        // restore it when it recreates the fragment.
        args.putString("MEDIA_ID", mediaId);
        AllMediaNewsFragment fragment = new AllMediaNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so mediaId is already read when initRecyclerView
        // builds the provider.
        Bundle arg = getArguments();
        if (arg != null) {
            mediaId = arg.getString("MEDIA_ID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAllMediaNewsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view of this binding is the QuickRecyclerView.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // This fragment is passed as the callback interface, whose onItemClick is implemented
        // below.
        dataProvider = new AllMediaNewsDataProvider(mediaId, this);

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
                    // positionInList below 0 means the player is not bound to a row. Example: rows
                    // 0 to 4 visible and playback at row 6 gives 6 > 4, so the videos are released
                    // unless the player is fullscreen.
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
        // Null only if the view was destroyed before initRecyclerView ran.
        if (dataProvider != null)
            dataProvider.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are AllMediaItemEntity wrappers; the unwrapped bean supplies the title, link, news
        // id and video flag.
        AllMediaItemEntity entity = (AllMediaItemEntity) adapter.getData().get(position);
        AllMediaItemBean articleBean = entity.getData();
        WebOpenPageHelper.goNewsDetailPage(getContext(), articleBean.getNewsTitle(), articleBean.getLinkUrl(), articleBean.getNewsId(), 2, articleBean.isVideo());
    }
}
