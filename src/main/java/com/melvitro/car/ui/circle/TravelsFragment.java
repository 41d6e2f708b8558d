/*
 * Hosts a single QuickRecyclerView, filled by a PickCarProvider that is created for a fixed id
 * with pages starting at 1. The provider is created in onViewCreated and destroyed in
 * onDestroyView, so each new view gets a fresh provider. Taps on items that carry thread data open
 * PostDetailActivity with that thread id.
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
import com.melvitro.car.databinding.FragmentTravelsBinding;
import com.melvitro.car.ui.circle.dataprovider.PickCarProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class TravelsFragment extends BaseFragment implements   PickCarProvider.QuickRecyclerViewInterface {
    /**
     * Returns a new fragment object for every call.
     */
    public static TravelsFragment newInstance(){
        return new TravelsFragment();
    }
    PickCarProvider travelsProvider;
    FragmentTravelsBinding binding;
    QuickRecyclerView quickRecyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentTravelsBinding.inflate(inflater);
        return  binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's root view is the QuickRecyclerView itself.
        quickRecyclerView=binding.getRoot();
        initRecyclerView();
    }

    private  void initRecyclerView(){
        // The string is a fixed id handed to the provider, and this fragment also receives the
        // provider's item clicks.
        travelsProvider = new PickCarProvider("db6d547deb704565a0a57d4267919533",this);
        travelsProvider.setFirstPageIndex(1);
        travelsProvider.bindQuickRecyclerView(quickRecyclerView);
        travelsProvider.onPullRefresh();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (travelsProvider!=null){
            // Releases the provider together with the view it was bound to; the null check covers
            // the case where no provider was created.
            travelsProvider.onDestroy();
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // As in the subject detail screen, position indexes the provider's data and entries
        // without data are ignored.
        CircleItemEntity entity = (CircleItemEntity) travelsProvider.getData().get(position);
        if (entity.getData()!=null){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID",entity.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }

}
