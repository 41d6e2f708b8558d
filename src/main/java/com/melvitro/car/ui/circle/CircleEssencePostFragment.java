/*
 * Lists a club's essence posts in a QuickRecyclerView and opens a post's detail screen on tap.
 * CircleEssencePostProvider loads pages for the club id taken from the fragment arguments and
 * calls back into onItemClick. The provider is created once the view exists and released in
 * onDestroy. The fragment reuses the new-post list layout binding.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentCircleNewPostBinding;
import com.melvitro.car.ui.circle.dataprovider.CircleEssencePostProvider;
import com.melvitro.car.ui.circle.entity.CirclePostItemEntity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class CircleEssencePostFragment extends BaseFragment implements CircleEssencePostProvider.QuickRecyclerViewInterface {
    private FragmentCircleNewPostBinding binding; //通过binding获取布局文件中的控件
    private CircleEssencePostProvider dataProvider;
    private String clubId;

    QuickRecyclerView quickRecyclerView;

    public static CircleEssencePostFragment newInstance(String clubId) {
        Bundle args = new Bundle();
        args.putString("CLUB_ID", clubId);
        CircleEssencePostFragment fragment = new CircleEssencePostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCircleNewPostBinding.inflate(inflater);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        clubId = getArguments().getString("CLUB_ID");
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

        dataProvider = new CircleEssencePostProvider(this); //实现数据源
        dataProvider.setFirstPageIndex(1);
        // The club id must be set on the provider before binding and before the first refresh, so
        // that the first page request is for this club.
        dataProvider.setClubId(clubId);
        dataProvider.bindQuickRecyclerView(quickRecyclerView); //将数据源与布局控件绑定
        dataProvider.onPullRefresh(); //初始化数据并渲染UI
    }


    //条目单击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows whose entity has no post data are ignored; otherwise only the thread id is handed
        // to PostDetailActivity as THREAD_ID.
        CirclePostItemEntity itemEntity = dataProvider.getData().get(position);
        if (itemEntity.getData() != null) {
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putString("THREAD_ID", itemEntity.getData().getThreadId());
            intent.putExtras(data);

            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The provider is null if the view was never created.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
    }

}
