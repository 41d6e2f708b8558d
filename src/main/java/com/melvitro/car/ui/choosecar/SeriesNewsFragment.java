/*
 * Shows a paged news list for one car series and opens a detail page for a tapped item. The series
 * id arrives in the arguments and is handed to a SeriesNewsProvider. The provider is bound to the
 * root QuickRecyclerView, refreshed once for page 1, and released in onDestroyView.
 */
package com.melvitro.car.ui.choosecar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.NewsBean;
import com.melvitro.car.bean.entity.NewsItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.databinding.FragmentOriginalNewsBinding;
import com.melvitro.car.ui.choosecar.dataprovider.SeriesNewsProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class SeriesNewsFragment extends BaseFragment implements SeriesNewsProvider.QuickRecyclerViewInterface {

    QuickRecyclerView quickRecyclerView;
    private String seriesId;

    private SeriesNewsProvider dataProvider;

    FragmentOriginalNewsBinding binding;

    public static SeriesNewsFragment newInstance(String seriesId) {
        Bundle args = new Bundle();
        args.putString("ID", seriesId);
        SeriesNewsFragment fragment = new SeriesNewsFragment();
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
        // The binding's root view is the QuickRecyclerView itself.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }


    private void initRecyclerView() {

        dataProvider = new SeriesNewsProvider(this);
        // The series id must be set before onPullRefresh, because the first request for page 1
        // goes out on that call.
        dataProvider.setFirstPageIndex(1);
        dataProvider.setSeriesId(seriesId);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter rows are NewsItemEntity wrappers; the NewsBean inside supplies the title, URL,
        // id, type and video flag for the detail page.
        NewsItemEntity item = (NewsItemEntity) adapter.getData().get(position);
        NewsBean newsBean = item.getData();
        WebOpenPageHelper.goNewsDetailPage(getContext(), newsBean.getNewsTitle(), newsBean.getNewsUrl(), newsBean.getNewsId(), newsBean.getNewsType(), newsBean.isIsVideo());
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
}
