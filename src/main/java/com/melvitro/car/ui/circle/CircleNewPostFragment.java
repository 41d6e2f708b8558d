/*
 * Lists a club's newest posts and opens a post's detail screen on tap. The club id arrives in the
 * arguments set by newInstance and is read in onCreateView. It is then handed to
 * CircleNewPostProvider, which loads pages starting at 1 and calls back onItemClick. The provider
 * lives until onDestroy, not just until the view is destroyed.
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
import com.melvitro.car.ui.circle.dataprovider.CircleNewPostProvider;
import com.melvitro.car.ui.circle.entity.CirclePostItemEntity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class CircleNewPostFragment extends BaseFragment implements CircleNewPostProvider.QuickRecyclerViewInterface {

    private FragmentCircleNewPostBinding binding; //通过binding获取布局文件中的控件
    private CircleNewPostProvider dataProvider;
    private String clubId;
    QuickRecyclerView quickRecyclerView;

    public static CircleNewPostFragment newInstance(String clubId) {
        Bundle args = new Bundle();
        args.putString("CLUB_ID", clubId);
        CircleNewPostFragment fragment = new CircleNewPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCircleNewPostBinding.inflate(inflater);
        // getArguments is used without a null check, so a fragment created without newInstance
        // fails here.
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
        dataProvider = new CircleNewPostProvider(this); //实现数据源
        dataProvider.setFirstPageIndex(1);
        // Setting the club id before the bind and the first refresh means the first request
        // already carries it.
        dataProvider.setClubId(clubId);
        dataProvider.bindQuickRecyclerView(quickRecyclerView); //将数据源与布局控件绑定
        dataProvider.onPullRefresh(); //初始化数据并渲染UI
    }


    //条目单击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the provider's data list directly; entities without post data open
        // nothing.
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
        // The provider is null when the fragment is destroyed before its view was ever created.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
    }

}
