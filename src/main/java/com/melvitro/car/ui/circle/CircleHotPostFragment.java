/*
 * Lists the hot posts of one club through CircleHotPostProvider and opens the post detail screen
 * on tap. newInstance stores the club id under CLUB_ID, and onCreateView reads it back.
 * onViewCreated binds the provider and starts a refresh from page 1, and onDestroy cancels any
 * pending request.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentCircleHotPostBinding;
import com.melvitro.car.ui.circle.dataprovider.CircleHotPostProvider;
import com.melvitro.car.ui.circle.entity.CirclePostItemEntity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class CircleHotPostFragment extends BaseFragment implements CircleHotPostProvider.QuickRecyclerViewInterface {
    private FragmentCircleHotPostBinding binding;
    QuickRecyclerView quickRecyclerView;
    private String clubId;
    private CircleHotPostProvider dataProvider;

    public static CircleHotPostFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("CLUB_ID", id);
        CircleHotPostFragment fragment = new CircleHotPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCircleHotPostBinding.inflate(inflater);
        // Reads the id that newInstance stored in the arguments.
        clubId = getArguments().getString("CLUB_ID");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root is the QuickRecyclerView itself.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Turns off item change animations for this list.
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        dataProvider = new CircleHotPostProvider(this);
        dataProvider.setFirstPageIndex(1);
        // Set before onPullRefresh starts the first request.
        dataProvider.setClubId(clubId);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the provider's data and is cast to CirclePostItemEntity. Items
        // without data are ignored, and the others pass their thread id as THREAD_ID to
        // PostDetailActivity.
        CirclePostItemEntity circleItem = (CirclePostItemEntity) dataProvider.getData().get(position);
        if (circleItem.getData() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID", circleItem.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
    }
}
