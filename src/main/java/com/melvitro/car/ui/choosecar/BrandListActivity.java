/*
 * Shows car brands grouped by first letter, with a floating letter header pinned over the list and
 * an alphabet side bar for jumping to a letter. Brand data is loaded twice: first from a cache
 * through BrandRepository.readCachedBrand, then from syncBrand. Both flatten the letter groups
 * into one list and flag each group's first brand, which the header logic uses to find group
 * boundaries. Tapping a brand opens the series list for a result. When a series comes back with
 * result code 115, this activity passes it on to its own caller and closes.
 */
package com.melvitro.car.ui.choosecar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.bean.BrandsWithLetterBean;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.SideBar;
import com.melvitro.car.databinding.ActivitySelectBrandBinding;
import com.melvitro.car.repository.BrandRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.choosecar.adapter.SelectCarByBrandAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class BrandListActivity extends BaseTopActivity {

    /**
     * Assigned in getViewBinding, which the base onCreate calls before initView, so it is set by
     * the time this class reads it.
     */
    ActivitySelectBrandBinding binding;

    /**
     * Index of the first visible row whose letter the floating header shows. The value -1 forces
     * the header text to refresh on the next scroll event.
     */
    private int mCurrentPosition = -1;
    private int mSuspensionHeight;
    private SelectCarByBrandAdapter selectCarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initBrandData();
    }

    @Override
    protected ViewBinding getViewBinding() {
        // The base class calls this once, from its onCreate.
        binding = ActivitySelectBrandBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void initBrandData() {
        // Cached results replace the list only when they contain at least one brand, and errors
        // are ignored. An empty or failed cache read therefore leaves the empty view in its
        // initial status for syncBrand to settle.
        BrandRepository.readCachedBrand(this, new Observer<List<BrandsWithLetterBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<BrandsWithLetterBean> brandsWithLetterBeans) {
                List<BrandBean> brandBeanList = new ArrayList<>();
                for (BrandsWithLetterBean brandsWithLetterBean : brandsWithLetterBeans) {
                    // Groups with no brands are skipped. For example, groups A=[a1,a2], B=[] and
                    // C=[c1] give [a1*, a2, c1*], where * marks a first brand of its letter.
                    if (brandsWithLetterBean.getBrands().size() > 0) {
                        brandsWithLetterBean.getBrands().get(0).setFirstBrandOfLetter(true);
                        brandBeanList.addAll(brandsWithLetterBean.getBrands());
                    }
                }
                if (brandBeanList.size() > 0) {
                    binding.emptyView.setStatus(0);
                    refreshListView(brandBeanList);
                }
            }
        });

        // The network result replaces whatever the cache showed, even when it is empty. Status is
        // 0 with data, 1 when empty and 2 on failure.
        BrandRepository.syncBrand(this, new BrandRepository.OnSyncBrandCallback() {

            @Override
            public void onSyncSuccess(List<BrandsWithLetterBean> brandsWithLetterBeans) {
                List<BrandBean> brandBeanList = new ArrayList<>();
                for (BrandsWithLetterBean brandsWithLetterBean : brandsWithLetterBeans) {
                    if (brandsWithLetterBean.getBrands().size() > 0) {
                        brandsWithLetterBean.getBrands().get(0).setFirstBrandOfLetter(true);
                        brandBeanList.addAll(brandsWithLetterBean.getBrands());
                    }
                }
                if (brandBeanList.size() > 0) {
                    binding.emptyView.setStatus(0);
                } else {
                    binding.emptyView.setStatus(1);
                }
                // Runs even for an empty list, so the adapter always gets the synced data;
                // updateSideBarData then rebuilds the index from the adapter.
                refreshListView(brandBeanList);
                updateSideBarData();
            }

            @Override
            public void onSyncFailed(String errorInfo) {
                binding.emptyView.setStatus(2);
            }
        });
    }

    public void initView() {

        // Initial status before any data arrives. A reload re-runs both the cache read and the
        // sync.
        binding.emptyView.setStatus(4);

        binding.emptyView.setOnReloadListener(new EmptyView.OnReloadListener() {

            @Override
            public void onReload(View view) {
                initBrandData();
            }
        });

        selectCarAdapter = new SelectCarByBrandAdapter(this);
        binding.listView.setAdapter(selectCarAdapter);

        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                mSuspensionHeight = binding.mSuspensionBar.itemTitle.getHeight();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                try {
                    // The header shows whenever the adapter holds data and is hidden otherwise.
                    // The code below runs only while it is shown.
                    if (firstVisibleItem >= 0 && selectCarAdapter.getAllData().size() != 0) {
                        binding.mSuspensionBar.itemTitle.setVisibility(View.VISIBLE);
                    } else {
                        binding.mSuspensionBar.itemTitle.setVisibility(View.GONE);
                    }

                    if (binding.mSuspensionBar.itemTitle.getVisibility() != View.VISIBLE) {
                        return;
                    }

                    mSuspensionHeight = binding.mSuspensionBar.itemTitle.getHeight();
                    // With an offset of 0, the adapter index equals the list position.
                    int realPosition = firstVisibleItem + 0;
                    int nextPosition = realPosition + 1;
                    if (nextPosition < 0) {
                        nextPosition = 0;
                    }
                    // Push-up effect: when the next row starts a new letter, the header slides up
                    // by the amount that row's top sits inside the header height. For example, a
                    // 60px header and a child top at 40px give a translationY of -20. A top at 60
                    // or more resets it to 0.
                    if (selectCarAdapter.getItem(nextPosition).isFirstBrandOfLetter()) {

                        View childView = binding.listView.getChildAt(1);
                        if (childView != null) {
                            int touchChildViewDis = childView.getTop();
                            if (touchChildViewDis <= mSuspensionHeight) {
                                binding.mSuspensionBar.itemTitle.setTranslationY(-(mSuspensionHeight - touchChildViewDis));
                            } else {
                                binding.mSuspensionBar.itemTitle.setTranslationY(0);
                            }
                        }
                    }
                    // Only a change of first visible row resets the translation and sets the
                    // header text to that row's letter. Smaller scroll moves leave the text alone.
                    if (mCurrentPosition != firstVisibleItem) {
                        mCurrentPosition = firstVisibleItem;
                        binding.mSuspensionBar.itemTitle.setTranslationY(0);

                        updateSuspensionBar(selectCarAdapter.getItem(realPosition));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        initSlideBar();

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same zero offset as onScroll; negative positions are ignored.
                int realPosition = position + 0;
                if (realPosition < 0) {
                    return;
                }
                BrandBean model = selectCarAdapter.getItem(realPosition);
                // Passes the brand id and name under BRAND_ID and BRAND_NAME and opens the series
                // list with request code 112; the reply arrives in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("BRAND_ID", model.getBrandId());
                bundle.putString("BRAND_NAME", model.getBrandName());
                //车系列表
                startActivityForResult(CarSeriesListActivity.class, bundle, 112);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 115 with data is handled, and the request code is not checked. An empty
        // SERIES_ID keeps this screen open. Otherwise the id and name are passed on with the same
        // code 115.
        if (resultCode == 115 && data != null) {
            //车系选择完成回调
            String seriesId = data.getStringExtra("SERIES_ID");
            String seriesName = data.getStringExtra("SERIES_NAME");
            if (!TextUtils.isEmpty(seriesId)) {
                Intent intent = new Intent();
                intent.putExtra("SERIES_ID", seriesId);
                intent.putExtra("SERIES_NAME", seriesName);
                setResult(115, intent);
                finish();
            }
        }
    }


    //更新悬浮栏显示的首字母
    private void updateSuspensionBar(BrandBean model) {
        binding.mSuspensionBar.itemTitle.setText(model.getFirstLetter());
    }

    private void initSlideBar() {
        // While a letter is touched, the side bar shows it in sidebarDialog.
        binding.sidebar.setTextView(binding.sidebarDialog);
        /**
         * 设置字母导航触摸监听
         */
        binding.sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = selectCarAdapter.getPositionForSection(s);
                // A position of -1 means no brand has that letter, so the list stays where it is.
                if (position != -1) {
                    binding.listView.setSelection(position);
                }
            }
        });

    }

    /**
     * Resetting mCurrentPosition makes the next scroll refresh the header text. The side bar
     * letters are kept in order of first appearance without repeats, so the letters A,A,B,C,C give
     * [A,B,C].
     */
    private void refreshListView(List<BrandBean> data) {

        selectCarAdapter.setData(data);
        mCurrentPosition = -1;

        ArrayList<String> indexStringList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!indexStringList.contains(data.get(i).getFirstLetter())) {
                indexStringList.add(data.get(i).getFirstLetter());
            }
        }
        binding.sidebar.setIndexChar(indexStringList);
    }


    public void clearData() {
        if (selectCarAdapter != null) {
            selectCarAdapter.clear();
        }
    }

    /**
     * Only the adapter changes here; updateSideBarData rebuilds the side bar index from the
     * adapter's current data.
     */
    public void deleteData(BrandBean brand) {
        selectCarAdapter.deleteById(brand.getBrandId());
        selectCarAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same ordered de-duplication as refreshListView but reads from the adapter and
     * forces a redraw; exceptions are only logged.
     */
    public void updateSideBarData() {
        try {
            List<BrandBean> source = selectCarAdapter.getAllData();
            ArrayList<String> indexStringList = new ArrayList<>();
            for (int i = 0; i < source.size(); i++) {
                if (!indexStringList.contains(source.get(i).getFirstLetter())) {
                    indexStringList.add(source.get(i).getFirstLetter());
                }
            }
            binding.sidebar.setIndexChar(indexStringList);
            binding.sidebar.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.select_car_brand;
    }

    @Override
    protected int getRightStrRes() {
        // Returning 0 makes the base class's getString throw, so the right button stays hidden.
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
