/*
 * Shows car brands as one flat list grouped by first letter, with a pinned letter header and a
 * side letter index. initBrandData first fills the list from the cached brands read by
 * BrandRepository, then syncs from the repository and refills it. The empty view's status reflects
 * the sync outcome. The launch extras decide what a tap does: either open CarSeriesListActivity
 * for the tapped brand and pass its series choice back, or return the brand itself with result
 * code 115.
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

public class SelectBrandActivity extends BaseTopActivity {


    /**
     * Assigned only in getViewBinding, so every other method that touches the views assumes that
     * call has already run.
     */
    ActivitySelectBrandBinding binding;

    private SelectCarByBrandAdapter selectCarAdapter;

    /**
     * Read from the launch extras by initBundle; both stay false when no extras are given.
     */
    private boolean isChooseChild = false;
    private boolean isChooseSecondChild = false;

    /**
     * Extra keys a caller sets to turn on the brand → series flow (IS_CHOOSE_CHILD) and to pass
     * CHOOSE_MODE=true to the series screen (IS_CHOOSE_SECOND_CHILD).
     */
    public static final String IS_CHOOSE_CHILD = "isChooseChild";
    public static final String IS_CHOOSE_SECOND_CHILD = "isChooseSecondChild";

    /**
     * 滑动的位置
     */
    private int mCurrentPosition = -1;
    /**
     * 滚动时，置顶条目的高度
     */
    private int mSuspensionHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView wires the listeners before any data arrives. initBundle must run before a row
        // can be tapped, because the click handler reads the two flags it sets.
        initView();
        initBundle();
        initBrandData();
    }

    private void initBundle() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isChooseChild = bundle.getBoolean(IS_CHOOSE_CHILD);
            isChooseSecondChild = bundle.getBoolean(IS_CHOOSE_SECOND_CHILD);
        }
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.select_car_brand;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivitySelectBrandBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Also run by the empty view's reload button, so it must tolerate being called again; each run
     * replaces the adapter data rather than appending to it.
     */
    private void initBrandData() {
        BrandRepository.readCachedBrand(SelectBrandActivity.this, new Observer<List<BrandsWithLetterBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<BrandsWithLetterBean> brandsWithLetterBeans) {
                List<BrandBean> brandBeanList = new ArrayList<>();

                // Flattens the letter groups into one list and marks the first brand of each
                // group; groups A=[x,y], B=[], C=[z] give [x*, y, z*]. The marks drive the header
                // push-up in onScroll.
                for (BrandsWithLetterBean brands : brandsWithLetterBeans) {
                    if (brands.getBrands().size() > 0) {
                        brands.getBrands().get(0).setFirstBrandOfLetter(true);
                        brandBeanList.addAll(brands.getBrands());
                    }
                }
                // An empty cache leaves the current status and list untouched, so the screen keeps
                // its loading state until the sync answers.
                if (brandBeanList.size() > 0) {
                    binding.emptyView.setStatus(0);
                    refreshListView(brandBeanList);
                }
            }
        });

        // Repeats the cache flattening on fresh data and then always replaces the list, even with
        // an empty one.
        BrandRepository.syncBrand(SelectBrandActivity.this, new BrandRepository.OnSyncBrandCallback() {
            @Override
            public void onSyncSuccess(List<BrandsWithLetterBean> brandsWithLetterBeans) {

                List<BrandBean> brandBeanList = new ArrayList<>();

                for (BrandsWithLetterBean brands : brandsWithLetterBeans) {
                    if (brands.getBrands().size() > 0) {
                        brands.getBrands().get(0).setFirstBrandOfLetter(true);
                        brandBeanList.addAll(brands.getBrands());
                    }
                }
                // Status 0 when the sync returned brands, 1 when it returned none; a failure sets
                // 2 instead and leaves whatever list the cache showed.
                if (brandBeanList.size() > 0) {
                    binding.emptyView.setStatus(0);
                } else {
                    binding.emptyView.setStatus(1);
                }
                refreshListView(brandBeanList);
                // Rebuilds the letter index from the adapter's full data and redraws the side bar.
                updateSideBarData();
            }

            @Override
            public void onSyncFailed(String msg) {
                binding.emptyView.setStatus(2);
            }
        });
    }

    /**
     * 初始化控件
     *
     */
    public void initView() {
        // Status before any data has loaded; the reload listener reruns both the cache read and
        // the sync.
        binding.emptyView.setStatus(4);
        binding.emptyView.setOnReloadListener(new EmptyView.OnReloadListener() {
            @Override
            public void onReload(View v) {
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
                // Any exception from reading rows or views during a scroll is printed and ignored,
                // so a bad frame only skips the header update.
                try {
                    // The header is shown whenever the adapter holds any rows; with none it is
                    // hidden and the rest of the method is skipped.
                    if (firstVisibleItem >= 0 && selectCarAdapter.getAllData().size() != 0) {
                        binding.mSuspensionBar.itemTitle.setVisibility(View.VISIBLE);
                    } else {
                        binding.mSuspensionBar.itemTitle.setVisibility(View.GONE);
                    }
                    if (binding.mSuspensionBar.itemTitle.getVisibility() != View.VISIBLE) {
                        return;
                    }

                    mSuspensionHeight = binding.mSuspensionBar.itemTitle.getHeight();
                    // Looks at the row just below the first visible one to see whether a new
                    // letter group is about to reach the top.
                    int tmpPosition = firstVisibleItem + 0;
                    if (tmpPosition + 1 >= 0) {
                        tmpPosition += 1;
                    }
                    BrandBean tagModel = selectCarAdapter.getItem(tmpPosition);
                    // Pushes the header up as the next group's first row nears it: with
                    // titleHeight 40 and that row's top at 25, moveY = -(40-25) = -15; once the
                    // top is above 40 the offset returns to 0.
                    if (tagModel.isFirstBrandOfLetter()) {
                        View childView = binding.listView.getChildAt(1);
                        if (childView != null) {
                            int titleHeight = binding.mSuspensionBar.itemTitle.getHeight();
                            int bottom = childView.getTop();
                            int moveY = 0;
                            if (bottom <= titleHeight) {
                                moveY = -(titleHeight - bottom);
                                binding.mSuspensionBar.itemTitle.setTranslationY(moveY);
                            } else {
                                binding.mSuspensionBar.itemTitle.setTranslationY(0);
                            }
                        }
                    }

                    // The header text changes only when the first visible row changes, and its
                    // offset is reset at that moment so the new letter starts fully in place.
                    if (mCurrentPosition != firstVisibleItem) {
                        mCurrentPosition = firstVisibleItem;
                        binding.mSuspensionBar.itemTitle.setTranslationY(0);
                        updateSuspensionBar(selectCarAdapter.getItem(firstVisibleItem + 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 初始化字母索引表
        initSlideBar();

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no list header the adapter position equals the list position; negative
                // positions are ignored.
                int tmpPosition = position - 0;
                if (tmpPosition < 0) {
                    return;
                }

                BrandBean carModel = selectCarAdapter.getItem(tmpPosition);
                // In the child-choosing flow the brand is passed on to the series list; otherwise
                // the brand itself is the result.
                if (isChooseChild) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BRAND_ID", carModel.getBrandId());
                    bundle.putString("BRAND_NAME", carModel.getBrandName());
                    bundle.putBoolean("IS_JUMP_CIRCLE", true);
                    if (isChooseSecondChild) {
                        bundle.putBoolean("CHOOSE_MODE", true);
                    } else {
                        bundle.putBoolean("CHOOSE_MODE", false);
                    }
                    // The series screen's answer comes back through onActivityResult.
                    startActivityForResult(CarSeriesListActivity.class, bundle, 112);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("BRAND_ID", carModel.getBrandId());
                    intent.putExtra("BRAND_NAME", carModel.getBrandName());
                    // Result code 115 is also the code onActivityResult listens for, so callers
                    // get brand and series results under the same code.
                    setResult(115, intent);
                    finish();
                }


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result with code 115 and a non-empty SERIES_ID is relayed to this activity's
        // caller, whatever the request code; without a series id the activity stays open.
        if (resultCode == 115) {
            if (data != null) {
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
    }

    private void updateSuspensionBar(BrandBean tagModel) {
        // The header shows the first letter of the given brand.
        binding.mSuspensionBar.itemTitle.setText(tagModel.getFirstLetter());
    }

    private void initSlideBar() {
        binding.sidebar.setTextView(binding.sidebarDialog);
        binding.sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter returns -1 for a letter with no brands, and the list is left where
                // it is.
                int position = selectCarAdapter.getPositionForSection(s);
                if (position != -1) {
                    binding.listView.setSelection(position);
                }
            }
        });
    }

    /**
     * Replaces the adapter data and resets mCurrentPosition to -1, so the next scroll always
     * rewrites the header text. The side index keeps letters in first-seen order without
     * duplicates: brands with letters A, A, B, D give [A, B, D].
     */
    private void refreshListView(List<BrandBean> brandBeans) {
        selectCarAdapter.setData(brandBeans);
        mCurrentPosition = -1;
        ArrayList<String> nameList = new ArrayList<>();
        for (int i = 0; i < brandBeans.size(); i++) {
            if (!nameList.contains(brandBeans.get(i).getFirstLetter())) {
                nameList.add(brandBeans.get(i).getFirstLetter());
            }
        }
        binding.sidebar.setIndexChar(nameList);
    }

    public void clearData() {
        // The adapter is created only in initView, so this may be called safely before that has
        // run.
        if (selectCarAdapter != null) {
            selectCarAdapter.clear();
        }
    }

    public void deleteData(BrandBean friendListEntity) {
        // Removes the brand with a matching id and then refreshes the list; the side index is not
        // rebuilt here.
        selectCarAdapter.deleteById(friendListEntity.getBrandId());
        selectCarAdapter.notifyDataSetChanged();
    }

    //根据列表数据更新字母索引栏
    public void updateSideBarData() {
        // Same first-seen de-duplication as refreshListView, but reads the adapter's current data
        // and forces a redraw; any failure is printed and ignored.
        try {
            List<BrandBean> tagModelList = selectCarAdapter.getAllData();
            ArrayList<String> nameList = new ArrayList<>();
            for (int i = 0; i < tagModelList.size(); i++) {
                if (!nameList.contains(tagModelList.get(i).getFirstLetter())) {
                    nameList.add(tagModelList.get(i).getFirstLetter());
                }
            }
            binding.sidebar.setIndexChar(nameList);
            binding.sidebar.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
