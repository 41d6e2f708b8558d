/*
 * Shows a pull-to-refresh, load-more list of car clubs and lets the user join a club from its row
 * or open it. The fragment passes itself to CarClubProvider as the QuickRecyclerViewInterface. The
 * provider then asks it for the row layout and the load-more setting, and calls back into convert
 * for each row and into onItemClick for taps. A join request goes to the web API and, on success,
 * sets the row's membership flag and redraws only that row. Opening a club starts
 * CircleDetailActivity with the CLUB_ID and CLUB_NAME extras that the activity reads back.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentCarClubBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.dataprovider.CarClubProvider;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarClubFragment extends BaseFragment implements CarClubProvider.QuickRecyclerViewInterface<ClubBean> {

    /**
     * Every call returns a new object.
     */
    public static CarClubFragment newInstance() {
        return new CarClubFragment();
    }


    FragmentCarClubBinding binding;
    QuickRecyclerView quickRecyclerView;
    CarClubProvider carClubProvider;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCarClubBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root is itself the QuickRecyclerView, so no child lookup is needed.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The provider is built only once the view exists, and it is configured (first page 1)
        // before it is bound and asked for its first refresh; onDestroyView releases it.
        carClubProvider = new CarClubProvider(this);
        carClubProvider.setFirstPageIndex(1);
        carClubProvider.bindQuickRecyclerView(quickRecyclerView);
        carClubProvider.onPullRefresh();


    }


    /**
     * 这里是QuickRecyclerView的接口
     */
    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    /**
     * 这里是QuickRecyclerView的接口
     */
    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_car_club_item;
    }

    /**
     * 这里是QuickRecyclerView的接口
     */
    @Override
    public void convert(final BaseViewHolder helper, final ClubBean item) {
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView txtName = helper.getView(R.id.txt_name);
        TextView txtInfo = helper.getView(R.id.txt_info);
        TextView btnJoin = helper.getView(R.id.btn_join);

        //显示封面图
        ImageLoaderHelper.displayImage(item.getLogoUrl(), imgCover, R.mipmap.image_normal);
        txtName.setText(item.getClubName());
        txtInfo.setText(item.getDescription());
        // A member flag of 0 shows the join label; any other value shows the joined label.
        btnJoin.setText(item.getIsClubMember() == 0 ? "加入" : "已加入");
        // The listener closes over this row's item and holder, so a tap reads the holder's adapter
        // position at click time rather than at bind time.
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getIsClubMember() == 1) {
                    showToast("已加入该车友圈");
                } else {
                    join(item, helper.getAdapterPosition());
                }
            }
        });


    }

    private void join(final ClubBean clubBean, final int adapterPosition) {
        // Without a logged-in user the sign-up screen opens and no request is sent.
        if (!UserHelper.isLogin(getActivity())) {
            startActivity(SignUpActivity.class);
            return;
        }
        MyRetrofit.getWebApi()
                .insertRVCircleClubMember(
                        "insertRVCircleClubMember",
                        CurrentUserRepository.getCurrentUserId(getActivity()),
                        clubBean.getClubId()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult result) {
                        // Success only updates the local bean and redraws the row at the position
                        // captured at click time, so convert runs again and shows the joined label
                        // without reloading the list.
                        CarClubProvider.BaseListAdapter listAdapter = carClubProvider.getListAdapter();
                        clubBean.setIsClubMember(1);
                        listAdapter.notifyItemChanged(adapterPosition);
                    }

                    @Override
                    protected void onError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 这里是QuickRecyclerView的接口
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The provider's data entry is cast to ClubBean; the null check skips a slot with no bean,
        // and only the id and name travel to the detail screen.
        ClubBean bean = (ClubBean) carClubProvider.getData().get(position);
        if (bean != null) {
            Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
            intent.putExtra("CLUB_ID", bean.getClubId());
            intent.putExtra("CLUB_NAME", bean.getClubName());
            startActivity(intent);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The provider is null when the view is torn down before onViewCreated has set it up.
        if (carClubProvider != null)
            carClubProvider.onDestroy();
    }


}
