/*
 * Shows a paged video list for one car series and opens a video in NewsDetailActivity when tapped.
 * A SeriesVideoDataProvider built with the series id drives a QuickRecyclerView with load-more
 * enabled. The provider calls back into this fragment for the item layout and for convert, which
 * binds each VideoBean row. The provider is refreshed once on view creation and released in
 * onDestroyView.
 */
package com.melvitro.car.ui.choosecar;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.GetVideoListResultBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentOriginalNewsBinding;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.choosecar.dataprovider.SeriesVideoDataProvider;
import com.melvitro.car.ui.web.NewsDetailActivity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.customview.itemdecoration.DividerItemDecoration;
import com.hanyousoft.hylibrary.util.Utils;

public class SeriesVideoFragment extends BaseFragment implements SeriesVideoDataProvider.QuickRecyclerViewInterface<GetVideoListResultBean.VideoBean> {


    QuickRecyclerView quickRecyclerView;
    private String seriesId;

    private SeriesVideoDataProvider dataProvider;

    FragmentOriginalNewsBinding binding;

    public static SeriesVideoFragment newInstance(String seriesId) {
        Bundle args = new Bundle();
        args.putString("ID", seriesId);
        SeriesVideoFragment fragment = new SeriesVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentOriginalNewsBinding.inflate(inflater);
        // Arguments are set only by newInstance, which this read depends on.
        seriesId = getArguments().getString("ID");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        initRecyclerView(view);
    }


    private void initRecyclerView(View rootView) {
        ColorDrawable dividerColorDrawable = new ColorDrawable();
        dividerColorDrawable.setColor(ContextCompat.getColor(rootView.getContext(), R.color.colorCommonDivider));
        // Adds a 1-high divider between rows, drawn in the common divider colour.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rootView.getContext(), 1, dividerColorDrawable);
        dividerItemDecoration.setHeight(1);
        quickRecyclerView.getRecyclerView().addItemDecoration(dividerItemDecoration);

        dataProvider = new SeriesVideoDataProvider(seriesId, this);
        // The first page index must be set before onPullRefresh, which issues the first request.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }


    @Override
    public void convert(BaseViewHolder helper, GetVideoListResultBean.VideoBean item) {
        TextView title = helper.getView(R.id.txt_title);
        TextView from = helper.getView(R.id.txt_source);
        TextView times = helper.getView(R.id.txt_read_times);
        TextView date = helper.getView(R.id.txt_time);
        ImageView img = helper.getView(R.id.imageView);
        ImageView img_video_sign = helper.getView(R.id.img_video_sign);

        FrameLayout img_area = helper.getView(R.id.img_area);

        title.setText(item.getNewsTitle());
        from.setText(item.getMediaName());
        times.setText(item.getReadTimes() + "浏览");
        date.setVisibility(View.VISIBLE);
        date.setText(item.getStrPublishTime());
        img_video_sign.setVisibility(View.VISIBLE);

        // 图片区域高度按屏宽减去左右边距后以 67:38 的比例计算
        int imageHeigh;
        // The image area height is set from the screen width on every bind. The cast to Activity
        // requires the row's context to be an Activity. Integer math truncates: a 1080 px screen
        // at density 3 gives hCut 120, so (1080-120)*38/67 = 36480/67 = 544.
        int hCut = Utils.dip2px(helper.itemView.getContext(), 40);
        imageHeigh = (Utils.getScreenWidth((Activity) helper.itemView.getContext()) - hCut) * 38 / 67;
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) img_area.getLayoutParams();
        layoutParams2.height = imageHeigh;
        img_area.setLayoutParams(layoutParams2);

        // The ratio passed here, 1.7631578, equals 67/38, which matches the width-to-height ratio
        // of the image area sized above.
        ImageLoaderHelper.displayCornerImg(helper.itemView.getContext(), item.getFullThumbImg(), img, R.mipmap.image_normal, 1.7631578f);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds VideoBean rows directly, and the detail page receives the link URL,
        // title, id and type 2.
        GetVideoListResultBean.VideoBean videoBean = (GetVideoListResultBean.VideoBean) adapter.getData().get(position);

        Bundle bundle = new Bundle();
        bundle.putString("URL", videoBean.getLinkUrl());
        bundle.putString("TITLE",videoBean.getNewsTitle());
        bundle.putString("ID",videoBean.getNewsId());
        bundle.putInt("TYPE", 2);
        startActivity(NewsDetailActivity.class, bundle);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataProvider != null) {
            // Null only if the view was never created, since the provider is built in
            // onViewCreated.
            dataProvider.onDestroy();
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_series_video_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }
}
