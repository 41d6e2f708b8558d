/*
 * Shows a paged list whose root view is itself a QuickRecyclerView; a QaProvider bound to it loads
 * the data, starting from page index 1. A new provider is made each time the view is created and
 * released when the view is destroyed.
 */
package com.melvitro.car.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentQaBinding;
import com.melvitro.car.ui.circle.dataprovider.QaProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class QaFragment extends BaseFragment {

    FragmentQaBinding binding;
    QuickRecyclerView quickRecyclerView;
    QaProvider travelsProvider;
    /**
     * Cleared in onDestroy only while it still points at this fragment, so the next newInstance
     * builds a fresh one.
     */
    private static QaFragment instance = null;

    /**
     * Every call after the first returns the same object, held in a static field until that
     * fragment is destroyed.
     */
    public static QaFragment newInstance() {
        if (instance == null) {
            instance = new QaFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQaBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        initHeaderView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        travelsProvider = new QaProvider();
        travelsProvider.setFirstPageIndex(1);
        travelsProvider.bindQuickRecyclerView(quickRecyclerView);
        // Starts the first load as soon as the view exists.
        travelsProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (travelsProvider != null) {
            travelsProvider.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void initHeaderView() {
    }
}
