/*
 * Lists the user's car circles from MyCarCircleListDataProvider as a single, unpaged page, with
 * each row drawn by CarCircleAdapter.convertItem. The activity works as a picker: tapping a row
 * puts that club's CLUB_ID and CLUB_NAME into the result intent, sets result code 2002 and
 * finishes. binding is only assigned in getViewBinding, so initRecyclerView depends on it having
 * been set during super.onCreate.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.databinding.ActivityMyCarCircleListBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.circle.adapter.CarCircleAdapter;
import com.melvitro.car.ui.circle.dataprovider.MyCarCircleListDataProvider;

public class MyCarCircleListActivity extends BaseTopActivity implements MyCarCircleListDataProvider.QuickRecyclerViewInterface<ClubBean>{

    public static final String SUBJECT_NAME = "SubjectName";
    public static final String SUBJECT_ID = "SubjectId";
    ActivityMyCarCircleListBinding binding;
    private MyCarCircleListDataProvider dataProvider;

    @Override
    protected ViewBinding getViewBinding() {
        binding= ActivityMyCarCircleListBinding.inflate(getLayoutInflater());
        return  binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        dataProvider=new MyCarCircleListDataProvider(this);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        // Loads the list once when the screen opens.
        dataProvider.onPullRefresh();

    }

    @Override
    protected int getTitleStrRes() {
        return R.string.my_car_circle;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    public boolean isEnableLoadMore() {
        // The whole list comes back in one page with no load-more.
        return false;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_car_circle_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ClubBean item) {
        CarCircleAdapter.convertItem(helper,item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data, not from the provider.
        ClubBean clubBean= (ClubBean) adapter.getData().get(position);
        Intent intent=new Intent();
        intent.putExtra("CLUB_ID",clubBean.getClubId());
        intent.putExtra("CLUB_NAME",clubBean.getClubName());
        // The caller receives code 2002 with the chosen club's id and name; this screen then
        // closes instead of opening a detail page.
        setResult(2002,intent);
        finish();
    }
}
