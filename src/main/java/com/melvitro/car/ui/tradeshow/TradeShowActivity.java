/*
 * Shows a paged list of auto shows in a full-screen activity, handing loading to
 * TradeShowListDataProvider and acting as its row-binding and click callback. initView builds the
 * provider and starts the first refresh; the provider then calls convert for each row and
 * onItemClick on taps, which opens the show's page in WebViewActivity.
 */
package com.melvitro.car.ui.tradeshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.AutoShowBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivityTradeShowBinding;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.hanyousoft.hylibrary.util.Utils;

public class TradeShowActivity extends BaseTopActivity implements TradeShowListDataProvider.QuickRecyclerViewInterface<AutoShowBean> {

    ActivityTradeShowBinding binding;
    TradeShowListDataProvider dataProvider;

    @Override
    protected void onRightClick() {
        finish();
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Stored in the field because initView reads binding.quickRecyclerView; this must have run
        // before initView or that read fails on null.
        binding = ActivityTradeShowBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Order matters: the first page index must be set before the refresh, which requests that
        // index, and binding creates the adapter that the refresh result is written into.
        dataProvider = new TradeShowListDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.car_exhibition;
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
        // Cover height scales with the usable width: screen width minus 30dp, times 388/690,
        // multiplied first so integer division loses little. E.g. 1080px width with 30dp = 90px
        // gives 990 * 388 / 690 = 556px.
        int photoHeight = (Utils.getScreenWidth(this) - Utils.dip2px(this, 30)) * 388 / 690;
        // The cast needs img_cover's parent in the item layout to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img_cover.getLayoutParams();
        params.height = photoHeight;
        img_cover.setLayoutParams(params);
        ImageLoaderHelper.displayImage(item.getFullAutoShowCover(), img_cover, R.mipmap.image_normal);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AutoShowBean item = (AutoShowBean) adapter.getData().get(position);
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // Extras keyed URL, TITLE and SHOW_TITLE go to WebViewActivity; the URL comes from the
        // show's id via WebUrl.
        bundle.putString("URL", WebUrl.getTradeShowUrl(item.getAutoShowId()));
        bundle.putString("TITLE", "房车车展");
        bundle.putBoolean("SHOW_TITLE", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Static entry point so other screens can open this list without building the Intent
     * themselves.
     */
    public static void jumpTradeShow(Activity activity) {
        activity.startActivity(new Intent(activity, TradeShowActivity.class));
    }

}
