/*
 * Shows a forum post list in a fragment whose root view is a QuickRecyclerView, filled by
 * PickCarProvider, which is built with a fixed id string and this fragment as its callback.
 * Loading starts from page 1 when the view is created, and the provider is released when the view
 * is destroyed. Tapping a post that has data opens PostDetailActivity with its THREAD_ID.
 * newInstance keeps one shared instance in a static field that onDestroy clears.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentPickCarBinding;
import com.melvitro.car.ui.circle.dataprovider.PickCarProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

/**
 * 类名：论坛（汽车）
 */

public class PickCarFragment extends BaseFragment implements  PickCarProvider.QuickRecyclerViewInterface{

    PickCarProvider pickCarProvider;
    QuickRecyclerView quickRecyclerView;

    FragmentPickCarBinding binding;

    /**
     * Shared by newInstance and onDestroy; set on the first call and cleared only when the cached
     * fragment itself is destroyed.
     */
    private static PickCarFragment instance;

    /**
     * Until that fragment is destroyed, every call returns the same fragment object.
     */
    public static PickCarFragment newInstance(){
        if(instance==null){
            instance=new PickCarFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= FragmentPickCarBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root is itself the QuickRecyclerView, so no child lookup is needed.
        quickRecyclerView=binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Removes the item animator, so row updates redraw in place without the default change
        // animation.
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        pickCarProvider=new PickCarProvider("90720f02e84a48d09cf4b014876fe92a", this);
        pickCarProvider.setFirstPageIndex(1);
        pickCarProvider.bindQuickRecyclerView(quickRecyclerView);
        pickCarProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The provider is only created in onViewCreated, so it can be null if the view was never
        // set up.
        if(pickCarProvider!=null){
            pickCarProvider.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the cached fragment clears the field, so destroying some other instance leaves the
        // cache in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleItemEntity entity= (CircleItemEntity) pickCarProvider.getData().get(position);
        // Entries with no data are ignored, so nothing opens for them.
        if(entity.getData()!=null){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID", entity.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }
}
