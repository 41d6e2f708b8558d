/*
 * Shows a recommended-news list whose header holds a row of media entries fetched apart from the
 * list. onViewCreated inflates the header, hands it to the QuickRecyclerView and binds an
 * AllMediaRecommendNewsDataProvider that pages from page 1. It then requests the media entries,
 * which fill the header on the main thread when they arrive. Taps on list rows open a news detail
 * page and taps on header entries open a media author web page, both through WebOpenPageHelper. A
 * scroll listener stops the shared video player once its row leaves the screen, and onDestroyView
 * tears the provider down.
 */
package com.melvitro.car.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.AllMediaItemBean;
import com.melvitro.car.bean.RecommendMediaBean;
import com.melvitro.car.bean.entity.AllMediaItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.FragmentRecommendNewsBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.home.dataprovider.AllMediaRecommendNewsDataProvider;
import com.melvitro.car.ui.home.helper.AllMediaRecommendMediaHelper;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllMediaFragment extends BaseFragment implements AllMediaRecommendNewsDataProvider.QuickRecyclerViewInterface, AllMediaRecommendMediaHelper.OnMenuClickListener {

    FragmentRecommendNewsBinding binding;

    /**
     * Inflated in initHeaderView and filled later by refreshHeaderView; it must exist before
     * initRecyclerView passes it to setHeaderView.
     */
    LinearLayout headerView;

    QuickRecyclerView quickRecyclerView;
    private AllMediaRecommendNewsDataProvider dataProvider;

    public static AllMediaFragment newInstance() {
        return new AllMediaFragment();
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

        // The binding's root view is the QuickRecyclerView itself, so no child lookup is needed.
        quickRecyclerView = binding.getRoot();
        // Order matters: the header is inflated before initRecyclerView attaches it, and the media
        // request runs last because its callback writes into that header.
        initHeaderView();

        initRecyclerView();

        getAllMediaStudio();
    }

    private void initHeaderView() {
        // Inflated with the list as parent but attachToRoot false, so it gets layout params from
        // the parent and is added to the list only by setHeaderView.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_recommend_news_header, quickRecyclerView, false);
    }

    private void refreshHeaderView(ArrayList<RecommendMediaBean> data) {
        // A new helper is built on each call; it fills the existing header from data and reports
        // entry taps back through onMenuClick on this fragment.
        AllMediaRecommendMediaHelper helper = new AllMediaRecommendMediaHelper(getActivity());
        helper.setMenuItems(headerView, data);
        helper.setOnMenuClickListener(this);
    }

    private void initRecyclerView() {
        quickRecyclerView.setHeaderView(headerView);

        dataProvider = new AllMediaRecommendNewsDataProvider(this);
        dataProvider.setFirstPageIndex(1);

        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();

        RecyclerView recyclerView = quickRecyclerView.getRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // CURRENT_JZVD is the player that is currently active; with none there is nothing
                // to release.
                if (Jzvd.CURRENT_JZVD == null) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) quickRecyclerView.getRecyclerView().getLayoutManager();

                //释放已滚出可见范围的视频
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int currentPlayPosition = Jzvd.CURRENT_JZVD.positionInList;
                    // A negative positionInList means the player is not tied to a list row.
                    // Example: rows 3 to 7 visible and playback at row 9, so 9 > 7 and the videos
                    // are released unless the player is fullscreen.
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

    private void getAllMediaStudio() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because refreshHeaderView changes views.
        MyRetrofit.getWebApi().getRecommendMediaList("getRecommendMediaList")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ArrayList<RecommendMediaBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ArrayList<RecommendMediaBean>> httpResult) {
                        refreshHeaderView(httpResult.getData());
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
        // dataProvider is assigned only in initRecyclerView, so it is null if the view was
        // destroyed before that ran.
        if (dataProvider != null)
            dataProvider.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each list item is an AllMediaItemEntity wrapping the bean that carries the title, link,
        // news id and video flag for the detail page.
        AllMediaItemEntity entity = (AllMediaItemEntity) adapter.getData().get(position);
        AllMediaItemBean articleBean = entity.getData();

        WebOpenPageHelper.goNewsDetailPage(getContext(), articleBean.getNewsTitle(), articleBean.getLinkUrl(), articleBean.getNewsId(), 2, articleBean.isVideo());
    }

    @Override
    public void onMenuClick(RecommendMediaBean recommendMediaBean) {

        WebOpenPageHelper.goWebPage(getActivity(), recommendMediaBean.getMediaName(),
                WebUrl.getMediaAuthorsWebUrl(recommendMediaBean.getMediaId()), false, true);
    }
}
