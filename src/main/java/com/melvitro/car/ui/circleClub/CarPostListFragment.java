/*
 * Lists one club's posts, filtered by a thread-type string. CarClubPostListProvider loads pages,
 * starting at 1, into the bound QuickRecyclerView and calls back here for item clicks and for the
 * thread count. A click opens PostDetailActivity with the thread's id, and the count is passed on
 * to the optional OnThreadCountListener set by the host.
 */
package com.melvitro.car.ui.circleClub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentCircleNewPostBinding;
import com.melvitro.car.ui.circle.PostDetailActivity;
import com.melvitro.car.ui.circleClub.dataprovider.CarClubPostListProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class CarPostListFragment extends BaseFragment implements CarClubPostListProvider.QuickRecyclerViewInterface {

    private FragmentCircleNewPostBinding binding;

    QuickRecyclerView quickRecyclerView;

    private CarClubPostListProvider dataProvider;

    private String seriesId;
    private String threadType;

    /**
     * Null unless the host sets it; in the detail activity only the first, unfiltered tab sets it.
     */
    private OnThreadCountListener onThreadCountListener;

    public static CarPostListFragment newInstance(String clubId, String threadType) {
        Bundle bundle = new Bundle();
        bundle.putString("seriesId", clubId);
        bundle.putString("threadType", threadType);
        CarPostListFragment carPostListFragment = new CarPostListFragment();
        carPostListFragment.setArguments(bundle);
        return carPostListFragment;
    }

    public void setOnThreadCountListener(OnThreadCountListener onThreadCountListener) {
        this.onThreadCountListener = onThreadCountListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCircleNewPostBinding.inflate(inflater);

        // Expects non-null arguments, which newInstance always sets.
        seriesId = getArguments().getString("seriesId");
        threadType = getArguments().getString("threadType");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        dataProvider = new CarClubPostListProvider(seriesId, threadType, this);

        // The first page index is set before binding and the first refresh, so the first request
        // asks for page 1.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    //帖子列表点击监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast expects each entry to be a CircleItemEntity; entries without data are ignored
        // on click.
        CircleItemEntity entity = (CircleItemEntity) dataProvider.getData().get(position);
        if (entity.getData() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID", entity.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onThreadCountGet(int count) {
        // Counts that arrive while no listener is set are dropped rather than kept for later.
        if (onThreadCountListener != null) {
            onThreadCountListener.onThreadCountGet(count);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
    }

    /**
     * Implemented by the host to receive the thread count reported by the data provider.
     */
    public interface OnThreadCountListener {
        void onThreadCountGet(int count);
    }
}
