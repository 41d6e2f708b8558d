/*
 * Shows one brand's series from CarSeriesNoSaleListDataProvider in a single list with no paging,
 * and decides what a tap on a row does. newInstance packs five values into the arguments, onCreate
 * unpacks them, and onViewCreated creates the provider, binds it to the inflated list and starts
 * the first load. The provider calls back convert, getItemLayoutResId and isEnableLoadMore to
 * build the rows and onItemClick for taps. Depending on the flags, a tap returns the series to the
 * caller, opens its club page or opens the series detail.
 */
package com.melvitro.car.ui.choosecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.ActivityCarSeriesItemListBinding;
import com.melvitro.car.ui.choosecar.adapter.SeriesAdapter;
import com.melvitro.car.ui.choosecar.dataprovider.CarSeriesNoSaleListDataProvider;
import com.melvitro.car.ui.circleClub.CarClubDetailActivity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;

/**
 * The data provider drives this fragment through the interface: it asks for the row layout and
 * load-more setting and hands over rows and clicks.
 */
public class CarSeriesNoSaleListFragment extends BaseFragment implements CarSeriesNoSaleListDataProvider.QuickRecyclerViewInterface<SeriesBean> {

    ActivityCarSeriesItemListBinding binding;

    //品牌的id
    private String brandId;
    private String brandName;
    private boolean chooseMode;
    private boolean isJumpCircle;
    private boolean isShow360Img;

    QuickRecyclerView quickRecyclerView;
    /**
     * 列表数据提供者
     */
    private CarSeriesNoSaleListDataProvider dataProvider;
    /**
     * An empty public constructor lets the system recreate the fragment; all state travels through
     * the arguments set in newInstance.
     */
    public CarSeriesNoSaleListFragment(){

    }
    /**
     * The argument keys match the intent extra keys the list activity reads.
     */
    public static CarSeriesNoSaleListFragment newInstance(String brandId,String brandName,
                                                    boolean isChooseMode,boolean isJumpCircle,boolean isShow360Img) {
        CarSeriesNoSaleListFragment  f = new CarSeriesNoSaleListFragment ();
        Bundle args = new Bundle();
        args.putString("BRAND_ID", brandId);
        args.putString("BRAND_NAME", brandName);
        args.putBoolean("CHOOSE_MODE", isChooseMode);
        args.putBoolean("IS_JUMP_CIRCLE", isJumpCircle);
        args.putBoolean("SHOW_360", isShow360Img);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must have been set through newInstance; without them the bundle is null
        // and these reads throw.
        Bundle bundle=getArguments();
        brandId = bundle.getString("BRAND_ID");
        brandName = bundle.getString("BRAND_NAME");
        chooseMode = bundle.getBoolean("CHOOSE_MODE", false);
        isJumpCircle = bundle.getBoolean("IS_JUMP_CIRCLE", false);
        isShow360Img = bundle.getBoolean("SHOW_360", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, and its root is returned for the
        // fragment to add.
        binding = ActivityCarSeriesItemListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root of this binding is the QuickRecyclerView itself.
        quickRecyclerView=binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The provider gets brandId and a first page index of 1 before it is bound to the list and
        // refreshed.
        dataProvider = new CarSeriesNoSaleListDataProvider(this);
        dataProvider.setBrandId(brandId);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();

    }

    @Override
    public void convert(BaseViewHolder helper, SeriesBean item) {
        // Rows are drawn by the shared SeriesAdapter helper, with isShow360Img passed through.
        SeriesAdapter.convertSeriesItem(helper, item, isShow360Img);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SeriesBean series = (SeriesBean) adapter.getItem(position);
        // Choose mode takes priority over isJumpCircle: the series id and name go back with result
        // code 115 and the hosting activity finishes, which returns them to the screen that
        // started the list.
        if (chooseMode) {
            Intent data = new Intent();
            data.putExtra("SERIES_ID", series.getSeriesId());
            data.putExtra("SERIES_NAME", series.getSeriesName());
            getActivity().setResult(115, data);
            getActivity().finish();
        } else {
            // This tap opens the club page, which receives the series id and name under ID and
            // NAME.
            if (isJumpCircle) {
                Intent intent = new Intent(getActivity(), CarClubDetailActivity.class);
                intent.putExtra("ID", series.getSeriesId());
                intent.putExtra("NAME", series.getSeriesName());
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ID", series.getSeriesId());
                bundle.putString("NAME", series.getSeriesName());
                // Uses BaseFragment's startActivity(Class, Bundle) overload to open the series
                // detail with the same ID and NAME keys.
                startActivity(CarSeriesDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_select_series_series_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        // Load more is off, so the list holds only what the first refresh returns.
        return false;
    }
}
