/*
 * Shows a full-screen list of media entries loaded by an AllMediaDataProvider, and tapping one
 * opens that media's author web page. onCreate sets a vertical LinearLayoutManager on the list,
 * binds the provider and calls its first refresh, and onDestroy tears the provider down.
 */
package com.melvitro.car.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.RecommendMediaBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivityAllMediaListBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.home.dataprovider.AllMediaDataProvider;

import java.util.ArrayList;

public class AllMediaListActivity extends BaseTopActivity implements AllMediaDataProvider.QuickRecyclerViewInterface {

    ActivityAllMediaListBinding binding;

    ArrayList<RecommendMediaBean> menuBeen;
    private AllMediaDataProvider allMediaDataProvider;

    @Override
    protected ViewBinding getViewBinding() {
        // This assignment is the only place binding is set, and initView reads
        // binding.quickRecyclerView, so it depends on this having run.
        return binding = ActivityAllMediaListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (menuBeen == null) {
            menuBeen = new ArrayList<>();
        }
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The layout manager is set before the provider is bound and refreshed, so the list
        // already has one when data is shown.
        binding.quickRecyclerView.getRecyclerView().setLayoutManager(layoutManager);

        allMediaDataProvider = new AllMediaDataProvider(this);
        allMediaDataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        allMediaDataProvider.onPullRefresh();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike the news fragments, items in this adapter are RecommendMediaBean objects
        // directly, not wrapped entities.
        RecommendMediaBean entity = (RecommendMediaBean) adapter.getData().get(position);
        WebOpenPageHelper.goWebPage(this, entity.getMediaName(), WebUrl.getMediaAuthorsWebUrl(entity.getMediaId()), false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        allMediaDataProvider.onDestroy();
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.all_media;
    }

    @Override
    protected int getRightStrRes() {
        // Returning 0 gives the base activity no string resource for the right-hand action.
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
