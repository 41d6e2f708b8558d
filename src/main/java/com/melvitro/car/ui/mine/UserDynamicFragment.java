/*
 * Tab page listing one user's dynamic posts, loaded and paged by UserDynamicDataProvider. The user
 * id travels from newInstance through the arguments to onCreate, and onViewCreated passes it to
 * the provider, binds the list and starts the first load. Tapping an item that carries inner data
 * opens PostDetailActivity for its thread.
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
import com.melvitro.car.ui.mine.dataprovider.UserDynamicDataProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

public class UserDynamicFragment extends BaseFragment implements UserDynamicDataProvider.QuickRecyclerViewInterface {
    FragmentUserAllListBinding binding;
    QuickRecyclerView quickRecyclerView;
    private String userId;
    private UserDynamicDataProvider dataProvider;

    /**
     * Factory that writes the user id under the literal key USER_ID, which equals
     * UserCenterActivity.USER_ID and must match the key read in onCreate.
     */
    public static UserDynamicFragment newInstance(String userId) {
        UserDynamicFragment fragment = new UserDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept public and empty so the framework can re-create the fragment; the user id is restored
     * from its arguments.
     */
    public UserDynamicFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works only for instances made by newInstance; otherwise getArguments() is null and this
        // call fails.
        userId = getArguments().getString("USER_ID");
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
     * The provider is given the user id and first page index 1 before it is bound to the list and
     * asked to refresh, so those values are in place when loading starts.
     */
    private void initRecyclerView() {
        dataProvider = new UserDynamicDataProvider(this);
        dataProvider.setUserId(userId);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly against the provider's data list; items whose getData() is
        // null are skipped, the rest open PostDetailActivity with THREAD_ID.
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
