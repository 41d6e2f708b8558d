/*
 * Shows a year-grouped model list. newInstance stores the list in the arguments bundle, and
 * onCreate reads it back. Once the view exists, a CarModelDataProvider is bound to the root of the
 * inflated layout. Item clicks arrive through the provider's interface but do nothing.
 */
package com.melvitro.car.ui.choosecar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.SeriesYearDataBean;
import com.melvitro.car.databinding.FragmentCarModelBinding;
import com.melvitro.car.ui.choosecar.dataprovider.CarModelDataProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

import java.util.ArrayList;

public class CarModelFragment extends BaseFragment implements CarModelDataProvider.QuickRecyclerViewInterface {
    ArrayList<SeriesYearDataBean> yearDataBeanList;

    FragmentCarModelBinding binding;

    /**
     * Passing the list as arguments rather than fields lets it survive the fragment being
     * recreated, because Android restores a fragment's arguments.
     */
    public static CarModelFragment newInstance(ArrayList<SeriesYearDataBean> yearDataBeanList) {

        CarModelFragment fragment = new CarModelFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("yearData", yearDataBeanList);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through newInstance.
        yearDataBeanList = getArguments().getParcelableArrayList("yearData");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCarModelBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new provider is created each time the view is created, and no field keeps it.
        new CarModelDataProvider(yearDataBeanList, this)
                .bindQuickRecyclerView(binding.getRoot());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
