/*
 * Lists clubs page by page through ClubListProvider, which calls convert for each row and
 * onItemClick for taps. Each row shows the logo, name, description and a join button. The button
 * calls the member insert API and, on success, marks the bean joined and redraws only that row. In
 * select mode with a callback set, tapping a club hands it to the callback; otherwise the tap
 * opens ClubDetailActivity with the club's id and name.
 */
package com.melvitro.car.ui.circleClub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.melvitro.car.ui.circleClub.dataprovider.ClubListProvider;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubListFragment extends BaseFragment implements ClubListProvider.QuickRecyclerViewInterface<ClubBean> {
    FragmentCarClubBinding binding;
    QuickRecyclerView quickRecyclerView;
    ClubListProvider carClubProvider;
    ClubListFragmentCallback callback;
    /**
     * Read from the "selectMode" argument in onCreate; it changes tap behaviour only when a
     * callback has also been set.
     */
    boolean selectMode;

    public static ClubListFragment newInstance(boolean selectMode) {
        ClubListFragment fragment = new ClubListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectMode", selectMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectMode = getArguments().getBoolean("selectMode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCarClubBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root view is the QuickRecyclerView itself, so no child lookup is needed.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView() {
        carClubProvider = new ClubListProvider(this);
        // Paging starts at 1, and onPullRefresh then loads that first page.
        carClubProvider.setFirstPageIndex(1);
        carClubProvider.bindQuickRecyclerView(quickRecyclerView);
        carClubProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The provider is created in onViewCreated, so it is null if no view was made; releasing
        // it here ties its lifetime to the view.
        if (carClubProvider != null)
            carClubProvider.onDestroy();
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_car_club_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final ClubBean item) {
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView txtName = helper.getView(R.id.txt_name);
        TextView txtInfo = helper.getView(R.id.txt_info);
        TextView btnJoin = helper.getView(R.id.btn_join);

        ImageLoaderHelper.displayImage(item.getLogoUrl(), imgCover, R.mipmap.image_normal);

        txtName.setText(item.getClubName());
        txtInfo.setText(item.getDescription());
        // isClubMember 0 shows "加入"; any other value shows "已加入".
        btnJoin.setText(item.getIsClubMember()==0 ? "加入" : "已加入");

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already-joined clubs only get a toast. The adapter position is read at tap time,
                // so it matches the row's current place in the list.
                if(item.getIsClubMember()==1) {
                    showToast("已加入该车友圈");
                    return;
                }
                join(item, helper.getAdapterPosition());
            }
        });
    }

    private void join(ClubBean clubBean, int adapterPosition) {
        // Logged-out users go to sign-up and no request is sent.
        if (!UserHelper.isLogin(getActivity())) {
            startActivity(SignUpActivity.class);
            return;
        }
        MyRetrofit.getWebApi().insertRVCircleClubMember("insertRVCircleClubMember", CurrentUserRepository.getCurrentUserId(getActivity()), clubBean.getClubId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        // Setting the bean to 1 and notifying just this position makes convert
                        // redraw the button as joined without reloading the list.
                        clubBean.setIsClubMember(1);
                        carClubProvider.getListAdapter().notifyItemChanged(adapterPosition);
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the provider's data list directly.
        ClubBean clubBean = carClubProvider.getData().get(position);
        if (clubBean != null) {
            if (selectMode && callback != null) {
                callback.onSelectClub(clubBean);
            } else {
                // CLUB_ID and CLUB_NAME are the extras ClubDetailActivity reads; an empty id there
                // closes that page.
                Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                intent.putExtra("CLUB_ID", clubBean.getClubId());
                intent.putExtra("CLUB_NAME", clubBean.getClubName());
                startActivity(intent);
            }
        }
    }

    /**
     * Select mode takes effect only after this is called; without a callback, taps open the detail
     * page.
     */
    public void setCallback(ClubListFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isEnableLoadMore() {
        // Turns on load-more paging for the club list.
        return true;
    }

    public interface ClubListFragmentCallback {
        void onSelectClub(ClubBean clubBean);
    }
}
