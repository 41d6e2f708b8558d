/*
 * Lists the car series passed in the intent extra "DATA", grouped by brand, with a floating brand
 * header over the list. onCreate builds the adapter and scroll listener first, then flags each
 * item that starts a new brand run and hands the list to the adapter. While the list scrolls, the
 * header shows the brand of the first visible item. When the next item starts a new brand, the
 * header is pushed up as that row rises. Tapping a row opens the series detail screen with the
 * series id and name.
 */
package com.melvitro.car.ui.choosecar;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitro.car.R;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.databinding.ActivitySelectCarByConditionResultBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.choosecar.adapter.SearchCarResultAdapter;
import com.hanyousoft.hylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchCarResultActivity extends BaseTopActivity {
    @Override
    protected int getTitleStrRes() {
        return R.string.select_result;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    ActivitySelectCarByConditionResultBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivitySelectCarByConditionResultBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before handleData, because refreshListView only sets data when seriesAdapter
        // already exists.
        initRvSeries();

        // The extra must be present, since handleData calls list.size() without a null check.
        ArrayList<SeriesBean> list = getIntent().getParcelableArrayListExtra("DATA");
        handleData(list);
    }

    @Override
    protected void onRightClick() {

    }

    /**
     * Only neighbouring items are compared. For brand ids A, A, B, A, the flags come out true,
     * false, true, true, so a brand appears under more than one header if the input is not ordered
     * by brand. Every item except the last needs a non-null brand id, because it is the receiver
     * of equals.
     */
    private void handleData(ArrayList<SeriesBean> list) {
        for (int i = 0; i < list.size(); i++) {
            SeriesBean bean = list.get(i);
            LogUtil.d(bean.getSeriesName() + "_" + bean.getBrandName() + "_" + bean.getBrandId());
            boolean different = false;
            if (i > 0) {
                SeriesBean lastBean = list.get(i - 1);
                if (!lastBean.getBrandId().equals(bean.getBrandId())) {
                    different = true;
                }
            }
            bean.setFirstOfLetter(i == 0 || different);
        }

        refreshListView(list);
    }


    private SearchCarResultAdapter seriesAdapter;

    public void initRvSeries() {
        seriesAdapter = new SearchCarResultAdapter();
        seriesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SeriesBean bean = seriesAdapter.getData().get(position);
                onSeriesClick(bean);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSeries.setLayoutManager(linearLayoutManager);
        binding.rvSeries.setAdapter(seriesAdapter);
        binding.rvSeries.setHasFixedSize(true);

        binding.rvSeries.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header height is only read when the scroll state changes, so it stays 0
                // until the first drag or fling begins.
                mSuspensionHeight = binding.seriesItemTitle.seriesItemTitle.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {

                    //下一个Item是新品牌的第一项时，随着它上移把悬浮标题推上去
                    if (seriesAdapter.getData().get(mCurrentPosition + 1).isFirstOfLetter()) {

                        View nextSection = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                        if (nextSection != null) {
                            // For example, with a header 40 px high and the next section's top at
                            // 25 px, setY(-15) moves the header up by the overlap.
                            if (nextSection.getTop() <= mSuspensionHeight) {
                                binding.seriesItemTitle.seriesItemTitle.setY(-(mSuspensionHeight - nextSection.getTop()));
                            } else {
                                binding.seriesItemTitle.seriesItemTitle.setY(0);
                            }
                        }
                    }

                    // When a new item becomes first visible, the header takes its brand and snaps
                    // back to its resting position.
                    if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                        mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        updateSeriesTitle();

                        binding.seriesItemTitle.seriesItemTitle.setY(0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The adapter has no data yet at this point, so the header starts hidden.
        updateSeriesTitle();
    }

    private void onSeriesClick(SeriesBean seriesBean) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", seriesBean.getSeriesId());
        bundle.putString("NAME", seriesBean.getSeriesName());
        startActivity(CarSeriesDetailActivity.class, bundle);
    }

    //记录当前可见的Item的位置
    private int mCurrentPosition = 0;
    //记录下的标题高度
    private int mSuspensionHeight;

    private void updateSeriesTitle() {


        //seriesAdapter可能还没初始化或没有数据
        if (seriesAdapter != null && seriesAdapter.getData().size() > 0) {
            // mCurrentPosition is not reset when new data arrives. It only changes when a scroll
            // moves the first visible item.
            SeriesBean item = seriesAdapter.getData().get(mCurrentPosition);
            binding.seriesItemTitle.seriesItemTitle.setText(item.getBrandName());
            binding.seriesItemTitle.seriesItemTitle.setVisibility(View.VISIBLE);
        } else {
            binding.seriesItemTitle.seriesItemTitle.setText("");
            binding.seriesItemTitle.seriesItemTitle.setVisibility(View.GONE);
        }
    }

    public void refreshListView(List<SeriesBean> data) {
        if (seriesAdapter != null) {
            seriesAdapter.setNewInstance(data);
            if (binding.rvSeries != null) {
                binding.rvSeries.scrollToPosition(0);
            }
        }
        updateSeriesTitle();
    }
}
