/*
 * Shows the followed-circle feed through FocusCircleProvider, using the FragmentPickCarBinding
 * layout, and opens the post detail screen on tap. newInstance hands out one shared instance, and
 * onDestroy clears it. Each view gets a provider that refreshes from page 1 and a LoginEvent
 * subscription that triggers a new refresh; both are ended in onDestroyView.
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
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentPickCarBinding;
import com.melvitro.car.ui.circle.dataprovider.FocusCircleProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class FocusCircleFragment extends BaseFragment implements FocusCircleProvider.QuickRecyclerViewInterface {
    FragmentPickCarBinding binding;
    QuickRecyclerView quickRecyclerView;
    FocusCircleProvider focusCircleProvider;
    Subscription eventSb;
    private static FocusCircleFragment instance;

    /**
     * Until that fragment is destroyed, every call returns the same instance.
     */
    public static FocusCircleFragment newInstance() {
        if (instance == null) {
            instance = new FocusCircleFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickCarBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root is the QuickRecyclerView itself.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();

        // Made per view and ended in onDestroyView, so a recreated view does not add a second
        // subscription.
        eventSb = RxBus.getDefault().toObserverable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent userEvent) {
                // A login reloads the feed from the first page.
                focusCircleProvider.onPullRefresh();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    private void initRecyclerView() {
        // Turns off item change animations for this list.
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        focusCircleProvider = new FocusCircleProvider(this);
        focusCircleProvider.setFirstPageIndex(1);
        focusCircleProvider.bindQuickRecyclerView(quickRecyclerView);
        focusCircleProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request when the view goes, not when the fragment does.
        if (focusCircleProvider != null) {
            focusCircleProvider.onDestroy();
        }
        if (eventSb != null) {
            eventSb.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points to this fragment, so destroying an older
        // instance cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the provider's data and is cast to CircleItemEntity. Items without
        // data are ignored, and the others pass their thread id as THREAD_ID to
        // PostDetailActivity.
        CircleItemEntity circleItem = (CircleItemEntity) focusCircleProvider.getData().get(position);
        if (circleItem.getData() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID", circleItem.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }
}
