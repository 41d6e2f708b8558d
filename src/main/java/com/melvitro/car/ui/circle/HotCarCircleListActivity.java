/*
 * Shows a paged list of car circle clubs that HotCarCircleListDataProvider loads from page 1, with
 * the provider calling back into this activity for the row layout, row binding and item clicks.
 * Each row shows the club logo, name, description and a join button. Tapping join on a row that is
 * not yet joined sends a membership request for the current user, then marks that bean as joined
 * and redraws only that row. Tapping a row opens ClubDetailActivity with the club id and name.
 * binding is only assigned in getViewBinding, so initRecyclerView relies on it having run during
 * super.onCreate.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.databinding.ActivityHotCarCircleListBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.circle.dataprovider.HotCarCircleListDataProvider;
import com.melvitro.car.ui.circleClub.ClubDetailActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotCarCircleListActivity extends BaseTopActivity implements HotCarCircleListDataProvider.QuickRecyclerViewInterface<ClubBean>{

    ActivityHotCarCircleListBinding binding;
    private HotCarCircleListDataProvider dataProvider;

    @Override
    protected ViewBinding getViewBinding() {
        binding= ActivityHotCarCircleListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        dataProvider = new HotCarCircleListDataProvider(this);
        // Page numbering starts at 1, so the first request asks for page 1.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        // Starts the first load as a pull refresh.
        dataProvider.onPullRefresh();
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.car_circle;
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
        // Lets the provider request more pages as the user scrolls.
        return true;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_car_club_item;
    }

    @Override
    public void convert(final BaseViewHolder helper, final ClubBean item) {
        ImageView imgIcon=helper.getView(R.id.img_cover);
        TextView txtName=helper.getView(R.id.txt_name);
        TextView txtInfo=helper.getView(R.id.txt_info);
        TextView btnJoin=helper.getView(R.id.btn_join);
        ImageLoaderHelper.displayImage(item.getLogoUrl(),imgIcon, R.mipmap.image_normal);
        txtName.setText(item.getClubName());
        txtInfo.setText(item.getDescription());
        // Only 0 shows the join label; any other value shows the joined label.
        btnJoin.setText(item.getIsClubMember()==0?"加入":"已加入");
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a value of exactly 1 gets the toast; any other value, including 0, goes on
                // to join.
                if (item.getIsClubMember()==1){
                    showToast("已加入该车友圈");
                }else {
                    // The adapter position is read when the click happens, not when the row is
                    // bound, so it points at the row's current slot.
                    join(item,helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * A user who is not logged in is sent to SignUpActivity and no request is made; otherwise the
     * request runs on the IO scheduler and its callbacks run on the main thread.
     */
    private void join(ClubBean clubBean,int adapterPosition){
        if(!UserHelper.isLogin(this)) {
            startActivity(SignUpActivity.class);
            return;
        }
        MyRetrofit.getWebApi().insertRVCircleClubMember("insertRVCircleClubMember",CurrentUserRepository.getCurrentUserId(this),clubBean.getClubId())
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
            @Override
            protected void onSuccess(GsonHttpResult httpResult) {
                HotCarCircleListDataProvider.BaseListAdapter listAdapter = dataProvider.getListAdapter();
                // Changes the bean in the list and redraws that one row through convert, so the
                // button shows joined and later taps only toast, without reloading the list.
                clubBean.setIsClubMember(1);
                listAdapter.notifyItemChanged(adapterPosition);
            }

            @Override
            protected void onError(String msg) {
                // The bean is left unchanged on error, so the button still offers join.
                showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the provider's data list rather than the adapter argument, and skips null
        // entries.
        ClubBean clubBean=(ClubBean) dataProvider.getData().get(position);
        if(clubBean!=null){
            Intent intent=new Intent(HotCarCircleListActivity.this,ClubDetailActivity.class);
            intent.putExtra("CLUB_ID",clubBean.getClubId());
            intent.putExtra("CLUB_NAME",clubBean.getClubName());
            startActivity(intent);
        }
    }
}
