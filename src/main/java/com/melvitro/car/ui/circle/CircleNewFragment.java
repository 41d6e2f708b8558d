/*
 * Shows a list of circle posts, optionally filtered by a series id, with a header container above
 * the rows. There are two ways to get one: getInstance returns a shared copy with the hot-circle
 * header flag on and no series, and newInstance(seriesId) returns a new copy with the flag off.
 * onCreate copies both arguments into fields. initRecyclerView passes them to CircleNewProvider
 * before binding it and starting the first refresh. Taps open PostDetailActivity for the tapped
 * post's thread id.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentCircleNewsBinding;
import com.melvitro.car.ui.circle.dataprovider.CircleNewProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class CircleNewFragment extends BaseFragment implements CircleNewProvider.QuickRecyclerViewInterface {


    /**
     * This is the shared copy returned by getInstance. onDestroy clears it, so a later call builds
     * a fresh fragment.
     */
    private static CircleNewFragment instance = null;

    /**
     * Every call returns the same static instance, until it is destroyed, and resets its arguments
     * to header on with no seriesId.
     */
    public static CircleNewFragment getInstance() {
        if (instance == null) {
            instance = new CircleNewFragment();
        }
        Bundle args = new Bundle();
        args.putBoolean("showHotCircleHeader", true);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the shared copy clears the static field; fragments made by newInstance leave it
        // alone.
        if (instance == this) {
            instance = null;
        }
    }


    FragmentCircleNewsBinding binding;
    CircleNewProvider circleNewProvider;
    FrameLayout headerView;

    QuickRecyclerView quickRecyclerView;
    private boolean showHotCircleHeader = false;
    private String seriesId;

    public static CircleNewFragment newInstance(String seriesId) {
        CircleNewFragment fragment = new CircleNewFragment();
        Bundle args = new Bundle();
        args.putString("seriesId", seriesId);
        args.putBoolean("showHotCircleHeader", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: header off and a null series id.
        if (getArguments() != null) {
            seriesId = getArguments().getString("seriesId");
            showHotCircleHeader = getArguments().getBoolean("showHotCircleHeader");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCircleNewsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        initHeaderView();
        initRecyclerView();
    }

    private void initHeaderView() {
        // The recycler is passed only to supply layout parameters; with attachToRoot false, the
        // header is attached later by setHeaderView.
        headerView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_circle_news_header_container, quickRecyclerView, false);
    }

    private void initRecyclerView() {
        circleNewProvider = new CircleNewProvider(this);
        circleNewProvider.setFirstPageIndex(1);
        // The series and header settings must be on the provider before bindQuickRecyclerView and
        // onPullRefresh, because the first refresh starts right after binding.
        circleNewProvider.setSeriesId(seriesId);
        circleNewProvider.setShowHotCircleHeader(showHotCircleHeader);
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        // The header container is added whichever way the fragment was created; only the provider
        // receives the show flag.
        quickRecyclerView.setHeaderView(headerView, true);
        circleNewProvider.bindQuickRecyclerView(quickRecyclerView);
        circleNewProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The provider is released with the view, so a fragment whose view is rebuilt gets a new
        // provider in onViewCreated.
        if (circleNewProvider != null)
            circleNewProvider.onDestroy();
    }

    //条目单击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleItemEntity itemEntity = circleNewProvider.getData().get(position);
        // Entities without post data are skipped, so tapping them opens nothing.
        if (itemEntity.getData() != null) {
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putString("THREAD_ID", itemEntity.getData().getThreadId());
            intent.putExtras(data);

            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }


}
