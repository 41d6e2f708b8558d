/*
 * Shows the members of the club whose id arrives as the CLUB_ID extra. ClubMemberProvider loads
 * the members, and convert fills each row with a name and avatar. BaseTopActivity supplies the
 * title bar, with the member-list title and no right-hand action.
 */
package com.melvitro.car.ui.circleClub;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ClubMemberBean;
import com.melvitro.car.databinding.ActivityCarClubMembersBinding;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.circleClub.dataprovider.ClubMemberProvider;
import com.google.android.material.imageview.ShapeableImageView;

public class ClubMembersActivity extends BaseTopActivity implements ClubMemberProvider.QuickRecyclerViewInterface<ClubMemberBean> {
    ActivityCarClubMembersBinding binding;
    ClubMemberProvider dataProvider;
    String clubId;

    @Override
    protected ViewBinding getViewBinding() {
        // The binding is kept in a field because initRecyclerView reads binding.recyclerView after
        // super.onCreate.
        binding = ActivityCarClubMembersBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clubId = getIntent().getStringExtra("CLUB_ID");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Removing the item animator stops change animations when rows rebind.
        binding.recyclerView.getRecyclerView().setItemAnimator(null);
        // clubId is passed on as read from the intent and may be null if the extra is missing.
        dataProvider = new ClubMemberProvider(clubId, this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.recyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_car_club_members_item;
    }

    @Override
    public void convert(BaseViewHolder helper, ClubMemberBean item) {
        TextView txtName = helper.getView(R.id.txt_name);
        ShapeableImageView imgAvatar = helper.getView(R.id.img_avatar);

        txtName.setText(item.getUserName());
        ImageLoaderHelper.displayImage(item.getFullHeadImgUrl(), imgAvatar, R.mipmap.image_normal);
    }

    /**
     * Tapping a member does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getRightStrRes() {
        // 0 means there is no right-hand string resource.
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected int getTitleStrRes() {
        return R.string.member_list;
    }

    @Override
    public boolean isEnableLoadMore() {
        // Load-more is switched off for the member list.
        return false;
    }
}
