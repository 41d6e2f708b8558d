/*
 * Tab page listing one user's articles, loaded and paged by UserArticleProvider. newInstance puts
 * the user id into the arguments under UserCenterActivity.USER_ID, onCreate reads it back, and
 * onViewCreated passes it to the provider, binds the list and triggers the first load. Selecting
 * an item with inner data opens PostDetailActivity for that thread.
 */
package com.melvitro.car.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentUserAllListBinding;
import com.melvitro.car.ui.circle.PostDetailActivity;
import com.melvitro.car.ui.mine.dataprovider.UserArticleProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class UserArticleFragment extends BaseFragment implements UserArticleProvider.QuickRecyclerViewInterface {
    FragmentUserAllListBinding binding;
    QuickRecyclerView quickRecyclerView;
    private String userId;
    private UserArticleProvider dataProvider;

    /**
     * Use this factory rather than the constructor so the arguments carry the user id; the key is
     * the shared UserCenterActivity.USER_ID constant.
     */
    public static UserArticleFragment newInstance(String userId) {
        UserArticleFragment fragment = new UserArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UserCenterActivity.USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Required public no-argument constructor for framework re-creation; state is restored from
     * the arguments bundle instead.
     */
    public UserArticleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same key that newInstance wrote; without that factory getArguments() would be
        // null here.
        userId = getArguments().getString(UserCenterActivity.USER_ID);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserAllListBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();

        initRecyclerView();
    }

    /**
     * Order matters: user id and first page index 1 are set, then the list is bound, and only then
     * onPullRefresh starts loading, so the first request already has both values set.
     */
    private void initRecyclerView() {
        dataProvider = new UserArticleProvider(this);
        dataProvider.setUserId(userId);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used directly as an index into the provider's data; an item
        // without inner data does nothing, otherwise its thread id is sent as THREAD_ID.
        CircleItemEntity itemEntity = dataProvider.getData().get(position);
        if (itemEntity.getData() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID", itemEntity.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }
}
