/*
 * Shows a brand list grouped by first letter, with a header pinned to the top and an alphabet side
 * bar, loading brands first from a cache read and then from a sync. Each callback flattens the
 * letter groups into one list and flags the first brand of each group, which lets the scroll
 * handler find where groups start. The host supplies an OnSelectBrandListener that receives brand
 * clicks and reports which brands are checked; the adapter asks isChecked for each row. The
 * constructor runs initView before initBrandData because the data callbacks write into the adapter
 * that initView creates.
 */
package com.melvitro.car.ui.secondhand;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.bean.BrandsWithLetterBean;
import com.melvitro.car.components.EmptyView;
import com.melvitro.car.components.SideBar;
import com.melvitro.car.databinding.ActivitySelectSecondCarBrandDialogBinding;
import com.melvitro.car.repository.BrandRepository;
import com.melvitro.car.ui.secondhand.adapter.SelectUsedCarBrandAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class SelectBrandView {

    /**
     * Until a listener is set, clicks are ignored and isChecked reports every row as unchecked.
     */
    OnSelectBrandListener onSelectBrandListener;

    ActivitySelectSecondCarBrandDialogBinding binding;
    private SelectUsedCarBrandAdapter selectCarAdapter;
    /**
     * First visible row that the pinned header was last updated for; -1 forces a text update on
     * the next scroll, which is why refreshListView resets it.
     */
    private int mCurrentPosition = -1;
    /**
     * Read again on each scroll event because the header has no measured height before its first
     * layout.
     */
    private int mSuspensionHeight;
    Activity activity;

    public SelectBrandView(final Activity activity, ActivitySelectSecondCarBrandDialogBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView(activity);
        initBrandData();
    }

    public void setOnSelectBrandListener(OnSelectBrandListener onSelectBrandListener) {
        this.onSelectBrandListener = onSelectBrandListener;
    }

    /**
     * Runs the cache read and the sync in turn; a non-empty cached list is shown at once, and a
     * later sync result replaces it. The reload button calls this again, so both run again.
     */
    private void initBrandData() {
        BrandRepository.readCachedBrand(activity, new Observer<List<BrandsWithLetterBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<BrandsWithLetterBean> brandsWithLetterBeans) {
                List<BrandBean> beans = new ArrayList<>();
                for (BrandsWithLetterBean beanTemp : brandsWithLetterBeans) {
                    if (beanTemp.getBrands().size() > 0) {
                        // Marks a group start, e.g. groups A:[a1] and B:[b1, b2] flatten to [a1*,
                        // b1*, b2], with * for the flag; empty groups are skipped and add no
                        // letter.
                        beanTemp.getBrands().get(0).setFirstBrandOfLetter(true);
                        beans.addAll(beanTemp.getBrands());
                    }
                }
                // An empty cache leaves the status and list alone, so only the sync result decides
                // what is shown.
                if (beans.size() > 0) {
                    binding.emptyView.setStatus(0);
                    refreshListView(beans);
                }
            }
        });

        BrandRepository.syncBrand(activity, new BrandRepository.OnSyncBrandCallback() {
            @Override
            public void onSyncSuccess(List<BrandsWithLetterBean> brandsWithLetterBeans) {
                List<BrandBean> beans = new ArrayList<>();
                for (BrandsWithLetterBean beanTemp : brandsWithLetterBeans) {
                    if (beanTemp.getBrands().size() > 0) {
                        beanTemp.getBrands().get(0).setFirstBrandOfLetter(true);
                        beans.addAll(beanTemp.getBrands());
                    }
                }
                if (beans.size() > 0) {
                    binding.emptyView.setStatus(0);
                } else {
                    binding.emptyView.setStatus(1);
                }
                // Runs even for an empty list so stale cached rows are cleared; the side bar is
                // then rebuilt from the adapter's data and redrawn.
                refreshListView(beans);
                updateSideBarData();
            }

            @Override
            public void onSyncFailed(String msg) {
                // Only the status changes on failure; rows already shown from the cache stay in
                // the list.
                binding.emptyView.setStatus(2);
            }
        });

    }

    /**
     * The host calls this after the checked brands change so that each row asks isChecked again.
     */
    public void notifyDataSetChange() {
        selectCarAdapter.notifyDataSetChanged();
    }

    public void initView(Activity activity) {

        //加载中
        binding.emptyView.setStatus(4);
        binding.emptyView.setOnReloadListener(new EmptyView.OnReloadListener() {
            @Override
            public void onReload(View view) {
                initBrandData();
            }
        });

        selectCarAdapter = new SelectUsedCarBrandAdapter(activity);
        binding.listView.setAdapter(selectCarAdapter);
        //悬浮的索引条
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mSuspensionHeight = binding.mSuspensionBar.itemTitle.getHeight();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                try {
                    // The pinned header is hidden when the adapter holds no rows, and the rest of
                    // the handler then returns early.
                    if (firstVisibleItem < 0 || selectCarAdapter.getAllData().size() == 0) {
                        binding.mSuspensionBar.itemTitle.setVisibility(View.GONE);
                    } else {
                        binding.mSuspensionBar.itemTitle.setVisibility(View.VISIBLE);
                    }
                    if (!(binding.mSuspensionBar.itemTitle.getVisibility() == View.VISIBLE)) return;
                    mSuspensionHeight = binding.mSuspensionBar.itemTitle.getHeight();
                    int categoryFirstViewPosition = firstVisibleItem + 0;
                    int nextCategoryViewPosition = categoryFirstViewPosition + 1;
                    if(nextCategoryViewPosition < 0){
                        nextCategoryViewPosition = 0;
                    }
                    // When the row after the first visible one starts a new letter, the header is
                    // pushed up by the overlap with the second visible child, e.g. header height
                    // 40 and child top 25 give translationY -15; a top of 40 or more gives 0.
                    if (selectCarAdapter.getItem(nextCategoryViewPosition).isFirstBrandOfLetter()) {
                        View second = binding.listView.getChildAt(1);

                        if (second != null) {
                            if (second.getTop() <= mSuspensionHeight) {
                                int y = -(mSuspensionHeight - second.getTop());
                                binding.mSuspensionBar.itemTitle.setTranslationY(y);
                            } else {
                                binding.mSuspensionBar.itemTitle.setTranslationY(0);
                            }
                        }
                    }
                    //当前第一个可见的item发生改变时，更新mSuspensionBar显示的首字母。
                    if (mCurrentPosition != firstVisibleItem) {
                        mCurrentPosition = firstVisibleItem;
                        //复位悬浮条的位移
                        binding.mSuspensionBar.itemTitle.setTranslationY(0);

                        updateSuspensionBar(selectCarAdapter.getItem(categoryFirstViewPosition));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initSlideBar();

        selectCarAdapter.setOnBrandClickListener(new SelectUsedCarBrandAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(int position, BrandBean brandBean) {
                if (onSelectBrandListener != null) {
                    onSelectBrandListener.onBrandSelected(brandBean);
                }

            }

            @Override
            public boolean isChecked(BrandBean brandBean) {
                if (onSelectBrandListener != null) {
                    List<BrandBean> checkedBrandBeans = onSelectBrandListener.getCheckedBrand();
                    for (BrandBean checkedBrandBean : checkedBrandBeans) {
                        if (checkedBrandBean.getBrandId().equals(brandBean.getBrandId())) {
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    /**
     * The side bar letters follow their order of first appearance with repeats dropped, e.g. rows
     * with letters A, B, B, C give [A, B, C].
     */
    private void refreshListView(List<BrandBean> datas) {
        selectCarAdapter.setData(datas);
        mCurrentPosition = -1;
        ArrayList<String> indexString = new ArrayList<String>();
        for (int i = 0; i < datas.size(); i++) {
            if (!indexString.contains(datas.get(i).getFirstLetter())) {
                indexString.add(datas.get(i).getFirstLetter());
            }
        }
        binding.sidebar.setIndexChar(indexString);
    }

    private void initSlideBar() {
        binding.sidebar.setTextView(binding.sidebarDialog);
        binding.sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A result of -1 means the letter has no rows, so the list position is left
                // unchanged.
                int position = selectCarAdapter.getPositionForSection(s);
                if (position != -1) {
                    binding.listView.setSelection(position);
                }
            }
        });
    }

    /**
     * Builds the same letter list as refreshListView, but from the adapter's current data, and
     * forces the side bar to redraw.
     */
    public void updateSideBarData() {
        try {
            List<BrandBean> data = selectCarAdapter.getAllData();
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < data.size(); i++) {
                if (!list.contains(data.get(i).getFirstLetter())) {
                    list.add(data.get(i).getFirstLetter());
                }
            }
            binding.sidebar.setIndexChar(list);
            binding.sidebar.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSuspensionBar(BrandBean brandBean) {
        binding.mSuspensionBar.itemTitle.setText(brandBean.getFirstLetter());
    }

    /**
     * The host owns the checked state, so getCheckedBrand is read whenever a row is bound rather
     * than stored here.
     */
    public interface OnSelectBrandListener {
        void onBrandSelected(BrandBean brandBean);

        List<BrandBean> getCheckedBrand();
    }
}
