/*
 * Shows the same paged auto-show list as a fragment, reusing one cached instance and delegating
 * loading to TradeShowListDataProvider. The view is inflated in onCreateView, and onViewCreated
 * wires the provider to the binding and triggers the first refresh; the provider calls back into
 * convert for rows and onItemClick for taps, which opens the show's page in WebViewActivity.
 */
package com.melvitro.car.ui.tradeshow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.AutoShowBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.FragmentTradeShowBinding;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.web.WebViewActivity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.Utils;

public class TradeShowFragment extends BaseFragment implements TradeShowListDataProvider.QuickRecyclerViewInterface<AutoShowBean> {

    /**
     * Cached fragment handed out by getInstance; onDestroy clears it.
     */
    private static TradeShowFragment instance;
    FragmentTradeShowBinding binding;
    TradeShowListDataProvider dataProvider;

    /**
     * Created lazily, so every call after the first returns the same fragment object until it is
     * destroyed.
     */
    public static TradeShowFragment getInstance() {
        if (instance == null) {
            instance = new TradeShowFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTradeShowBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView so binding is already set; the first page index
        // must precede the refresh because the refresh requests that index.
        dataProvider = new TradeShowListDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a destroyed older fragment from clearing a newer one already
        // cached in instance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_trade_show_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, AutoShowBean item) {
        TextView txt_title = helper.getView(R.id.txt_title);
        TextView txt_address = helper.getView(R.id.txt_address);
        TextView txt_date = helper.getView(R.id.txt_date);
        ImageView img_cover = helper.getView(R.id.img_cover);

        txt_title.setText(item.getAutoShowName());
        txt_address.setText(item.getAddress());
        txt_date.setText(item.getStrStartDate() + " - " + item.getStrEndDate());
        // Needs the fragment attached, since getActivity() supplies the context for screen width
        // and dp conversion. Height is (width - 30dp) * 388 / 690, e.g. 1440px width at density 4:
        // (1440 - 120) * 388 / 690 = 742px.
        int photoHeight = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 30)) * 388 / 690;
        // Casting requires img_cover's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img_cover.getLayoutParams();
        params.height = photoHeight;
        img_cover.setLayoutParams(params);
        ImageLoaderHelper.displayImage(item.getFullAutoShowCover(), img_cover, R.mipmap.image_normal);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AutoShowBean item = (AutoShowBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        // Only URL and TITLE extras are passed here, with the URL built from the show's id.
        bundle.putString("URL", WebUrl.getTradeShowUrl(item.getAutoShowId()));
        bundle.putString("TITLE", "房车车展");
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
