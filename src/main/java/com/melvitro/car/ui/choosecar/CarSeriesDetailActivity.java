/*
 * Series detail screen, launched with a series id and name; it closes when the id is empty.
 * Otherwise it starts a location lookup and wires the reload, share, ask-price and favourite
 * controls. It also builds a list whose header shows series details and whose items are related
 * news from SeriesDetailNewsProvider. News and details load independently: the header is filled
 * when details arrive, and its news title appears only after the provider delivers items.
 * onDestroy tears down the provider and the favourite view.
 */
package com.melvitro.car.ui.choosecar;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.NewsBean;
import com.melvitro.car.bean.SeriesDetailBean;
import com.melvitro.car.bean.entity.NewsItemEntity;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivityCarSeriesDetailBinding;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.ui.choosecar.dataprovider.SeriesDetailNewsProvider;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车系详情页
 */
public class CarSeriesDetailActivity extends BaseActivity implements SeriesDetailNewsProvider.QuickRecyclerViewInterface {

    /**
     * Read from the ID and NAME extras; an empty seriesId closes the screen.
     */
    String seriesId;
    String seriesName;
    private LocationHelper locationHelper;
    ActivityCarSeriesDetailBinding binding;
    private CarSeriesDetailHeaderView headerView;
    private CarSeriesDetailFavoriteView favoriteView;
    private SeriesDetailNewsProvider dataProvider;

    private QuickRecyclerView quickRecyclerView;
    /**
     * Null until getData succeeds; the ask-price handler checks it before reading the full path.
     */
    private SeriesDetailBean seriesDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCarSeriesDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initIntent();
        // finish plus return skips all setup, so nothing below runs with a missing id.
        if (TextUtils.isEmpty(seriesId)) {
            finish();
            return;
        }
        initLocation();
        initEmptyView();
        initBottomBar();
        initRecyclerView();
        getData();
    }


    private void initEmptyView() {
        binding.emptyView.setOnReloadListener(new EmptyView.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload fetches only the series details, not the news list.
                getData();
            }
        });
    }


    private void initIntent() {
        seriesId = getIntent().getStringExtra("ID");
        seriesName = getIntent().getStringExtra("NAME");
    }

    private void initLocation() {
        locationHelper = new LocationHelper(this);
        locationHelper.start();
    }

    private void initBottomBar() {
        binding.txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the series name, an empty description and a share URL built from the id.
                WXShareHelper.showShareDialog(CarSeriesDetailActivity.this, seriesName, "", WebUrl.getShareSeriesUrl(seriesId));
            }
        });
        binding.txtAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskPriceDialog askPriceDialog = new AskPriceDialog(v.getContext());
                // Sends the series full path only when details have loaded and the path is
                // non-empty, otherwise null; the last two arguments are always null here.
                askPriceDialog.setData(
                        (seriesDetailBean != null && seriesDetailBean.getSeries() != null && !TextUtils.isEmpty(seriesDetailBean.getSeries().getFullPath())) ? seriesDetailBean.getSeries().getFullPath() : null
                        , seriesId, seriesName, null, null);
                // The dialog is shown only while the host activity is not finishing, so no window
                // opens for a closing screen.
                if (!((Activity) v.getContext()).isFinishing()) {
                    askPriceDialog.show();
                }
            }
        });
    }

    private void initRecyclerView() {
        quickRecyclerView = binding.quickRecyclerView;

        // headerView is built first because favoriteView receives the header's favourite button
        // along with the bottom bar's txtFavorite.
        headerView = new CarSeriesDetailHeaderView(this, quickRecyclerView.getRecyclerView(), seriesId, seriesName);
        favoriteView = new CarSeriesDetailFavoriteView(this, seriesId, binding.txtFavorite, headerView.getBtnFavorite());

        quickRecyclerView.setHeaderView(headerView.getHeaderView(), true);

        dataProvider = new SeriesDetailNewsProvider(this);
        // Pages are counted from 1. onPullRefresh loads the first page right away, alongside
        // getData.
        dataProvider.setFirstPageIndex(1);
        dataProvider.setSeriesId(seriesId);
        dataProvider.bindQuickRecyclerView(this.quickRecyclerView);
        dataProvider.onPullRefresh();
    }


    private void getData() {
        // Status is set before the request. Success gives 0 with data or 1 when data is null; an
        // error gives 2 plus the error message.
        binding.emptyView.setStatus(4);
        MyRetrofit.getWebApi()
                .loadSeriesDetails("loadSeriesDetails", seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<SeriesDetailBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<SeriesDetailBean> httpResult) {
                        if (httpResult.getData() != null) {
                            binding.emptyView.setStatus(0);
                            seriesDetailBean = httpResult.getData();
                            // The header is filled only here, and seriesDetailBean becomes
                            // non-null for the ask-price dialog at the same point.
                            headerView.initHeaderView(seriesDetailBean);
                        } else {
                            binding.emptyView.setStatus(1);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        binding.emptyView.setStatus(2);
                        binding.emptyView.setErrorText(msg);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks are needed because onCreate can finish early, before initRecyclerView has
        // created these objects.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
        if (null != favoriteView) {
            favoriteView.onDestroy();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // List items are NewsItemEntity. The news page opens with the item's title, URL, id, type
        // and video flag.
        NewsItemEntity entity = (NewsItemEntity) adapter.getData().get(position);
        NewsBean newsModel = entity.getData();
        WebOpenPageHelper.goNewsDetailPage(CarSeriesDetailActivity.this, newsModel.getNewsTitle(), newsModel.getNewsUrl(), newsModel.getNewsId(), newsModel.getNewsType(), newsModel.isIsVideo());
    }

    public void showAskPriceDialog() {
    }

    @Override
    public void onDataFinish(List<NewsItemEntity> data) {
        // The header's news title is revealed only when at least one news item arrived.
        if(data != null && data.size() > 0){
            headerView.showNewsTitle();
        }
    }
}
