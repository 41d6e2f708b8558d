/*
 * Lists news for category "82" in a QuickRecyclerView, which is the root of the inflated binding.
 * Once the view exists, an OriginalNewsProvider is configured to start at page 1, bound to the
 * list and refreshed. The provider calls back into onItemClick with the adapter and position, and
 * the chosen NewsBean's fields open the news detail page. The provider is destroyed together with
 * the view.
 */
package com.melvitro.car.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.bean.NewsBean;
import com.melvitro.car.bean.entity.NewsItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.databinding.FragmentOriginalNewsBinding;
import com.melvitro.car.ui.home.dataprovider.OriginalNewsProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

import java.util.List;

public class OriginalNewsFragment extends BaseFragment implements OriginalNewsProvider.QuickRecyclerViewInterface {
    FragmentOriginalNewsBinding binding;
    QuickRecyclerView quickRecyclerView;
    private OriginalNewsProvider dataProvider;

    public static OriginalNewsFragment newInstance() {
        return new OriginalNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOriginalNewsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding root is the list itself, so no separate view lookup is needed.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // This fragment is the provider's QuickRecyclerViewInterface, which delivers taps on list
        // rows to onItemClick.
        dataProvider = new OriginalNewsProvider(this);
        // Page index 1 and category "82" must be set before bindQuickRecyclerView and
        // onPullRefresh, which starts loading the first page.
        dataProvider.setFirstPageIndex(1);
        dataProvider.setCategoryId("82");
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data list is read as NewsItemEntity rows; position selects the tapped one.
        List<NewsItemEntity> list = adapter.getData();
        NewsItemEntity itemEntity = list.get(position);

        NewsBean newsBean = itemEntity.getData();
        WebOpenPageHelper.goNewsDetailPage(getContext(), newsBean.getNewsTitle(),
                newsBean.getNewsUrl(), newsBean.getNewsId(),
                newsBean.getNewsType(),newsBean.isIsVideo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if initRecyclerView never ran for this view.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
    }
}
