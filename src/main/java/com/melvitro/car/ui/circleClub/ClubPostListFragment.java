/*
 * Shows one club's posts filtered by a thread type; newInstance passes both values as arguments,
 * and onCreateView reads them. ClubPostListProvider loads pages starting at 1 and calls back
 * onItemClick and onThreadCountGet. onItemClick opens PostDetailActivity for the tapped thread.
 * onThreadCountGet forwards the count to the listener if one was set, and ClubDetailActivity sets
 * that listener only on its all-posts tab.
 */
package com.melvitro.car.ui.circleClub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentCircleNewPostBinding;
import com.melvitro.car.ui.circle.PostDetailActivity;
import com.melvitro.car.ui.circleClub.dataprovider.ClubPostListProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class ClubPostListFragment extends BaseFragment implements ClubPostListProvider.QuickRecyclerViewInterface {
    private FragmentCircleNewPostBinding binding;
    QuickRecyclerView quickRecyclerView;

    private String clubId;
    private String threadType;
    private ClubPostListProvider dataProvider;

    private CarPostListFragment.OnThreadCountListener onThreadCountListener;

    /**
     * ClubDetailActivity passes an empty threadType for its all-posts tab and "1" or "3" for the
     * other list tabs.
     */
    public static ClubPostListFragment newInstance(String clubId, String threadType) {
        Bundle bundle = new Bundle();
        bundle.putString("CLUB_ID", clubId);
        bundle.putString("threadType", threadType);
        ClubPostListFragment fragment = new ClubPostListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCircleNewPostBinding.inflate(inflater);
        // Arguments are read here because initRecyclerView, run from onViewCreated, passes them to
        // the provider; newInstance sets them.
        clubId = getArguments().getString("CLUB_ID");
        threadType = getArguments().getString("threadType");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // No item animator, so rows rebind without change animations.
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        dataProvider = new ClubPostListProvider(clubId, threadType, this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleItemEntity entity = dataProvider.getData().get(position);
        // Entries with null data are ignored on tap; otherwise the thread id goes to
        // PostDetailActivity as THREAD_ID.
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
        // Without a listener the count is dropped.
        if (onThreadCountListener != null) {
            onThreadCountListener.onThreadCountGet(count);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The provider exists only once a view was created, hence the null check.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
    }

    public void setOnThreadCountListener(CarPostListFragment.OnThreadCountListener onThreadCountListener) {
        this.onThreadCountListener = onThreadCountListener;
    }


    public interface OnThreadCountListener {
        void onThreadCountGet(int count);
    }
}
