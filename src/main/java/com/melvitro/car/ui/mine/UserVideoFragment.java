/*
 * Shows one user's videos in a two-column staggered grid and lets a logged-in viewer like or
 * unlike each card. The user id arrives through the "USER_ID" argument and is read in onCreate.
 * onViewCreated hands it to a UserVideoProvider, which binds to the grid, loads the first page and
 * calls back into convert, onItemClick, getItemLayoutResId and isEnableLoadMore. The card sizes
 * computed in onViewCreated must be set before the first convert call, because convert scales each
 * cover from them. Like taps go through addLikeRequest or cancelLikeRequest, whose success
 * handlers update the bound ThreadInfoBean and the praise text through refreshSupport.
 */
package com.melvitro.car.ui.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.components.quickrecyclerview.QuickStaggeredGridView;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.FragmentUserVideoListBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.mine.dataprovider.UserVideoProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.customview.itemdecoration.StaggeredGridBorderDecoration;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserVideoFragment extends BaseFragment implements UserVideoProvider.QuickRecyclerViewInterface<ThreadInfoBean> {

    /**
     * Stays null when the fragment has no arguments or no "USER_ID" entry, and is passed on to the
     * provider unchanged.
     */
    private String userId;
    private UserVideoProvider dataProvider;
    QuickStaggeredGridView quickStaggeredGridView;
    /**
     * These defaults apply only until onViewCreated replaces them with screen-based values.
     * itemWidth is one column's width in pixels, and itemHeight is the cover height used when the
     * media size is unknown.
     */
    private int itemWidth = 300, itemHeight = 200;
    FragmentUserVideoListBinding binding;

    /**
     * Stores the id under "USER_ID", the same key onCreate reads back, so the id travels in the
     * fragment's arguments rather than in a field.
     */
    public static UserVideoFragment newInstance(String userId) {
        UserVideoFragment fragment = new UserVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("USER_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent; the binding root is itself the QuickStaggeredGridView that
        // onViewCreated takes from it.
        binding = FragmentUserVideoListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickStaggeredGridView = binding.getRoot();
        // The screen width minus 30dp of spacing is halved for two columns. For example, a 1080px
        // screen where 30dp is 90px gives (1080 - 90) / 2 = 495px per card.
        itemWidth = (Utils.getScreenWidth(getActivity()) -
                Utils.dip2px(getActivity(), 30f)) / 2;
        itemHeight = Utils.dip2px(getActivity(), 200f);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The provider keeps this fragment as its callback interface, and pages are numbered from
        // 1. The user id must be set before onPullRefresh starts the first request.
        dataProvider = new UserVideoProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.setUserId(userId);
        quickStaggeredGridView.getRecyclerView().setItemAnimator(null);
        quickStaggeredGridView.getEmptyView().setBackgroundColor(getResources().getColor(R.color.main_bg));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.colorCommonDivider));
        // Draws 10dp borders in the divider colour between the staggered cells.
        quickStaggeredGridView.getRecyclerView().addItemDecoration(new StaggeredGridBorderDecoration(Utils.dip2px(getActivity(), 10f), colorDrawable));
        // Binding comes before onPullRefresh so the provider has an adapter and a view to fill
        // when the response arrives.
        dataProvider.bindQuickRecyclerView(quickStaggeredGridView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void convert(BaseViewHolder helper, final ThreadInfoBean item) {
        ImageView icon = (ImageView) helper.getView(R.id.img_cover);
        TextView txtName = (TextView) helper.getView(R.id.txt_name);
        ShapeableImageView avatar = (ShapeableImageView) helper.getView(R.id.avatar_author);
        TextView userTxt = (TextView) helper.getView(R.id.txt_author);
        final TextView zanTxt = (TextView) helper.getView(R.id.txt_praise);
        // Only the first detail's size sets the cover height. With an empty detail list the
        // recycled holder keeps whatever height it already had.
        if (item.getDetailsList().size() > 0) {
            DetailsListBean detailsListBean = item.getDetailsList().get(0);
            int width = detailsListBean.getWidth();
            int height = detailsListBean.getHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) icon.getLayoutParams();
            if (width != 0 && height != 0) {
                // Keeps the media's aspect ratio at the column width, and integer division drops
                // the fraction. For example, itemWidth 495 with a 1080x1920 video gives 495 * 1920
                // / 1080 = 880px.
                layoutParams.height = ((int) (itemWidth * height / width));
                icon.requestLayout();
            } else {
                // A zero width or height means the size is unknown, so the fixed 200dp height is
                // used and no division by zero takes place.
                layoutParams.height = itemHeight;
                icon.requestLayout();
            }
        }

        txtName.setText(item.getTitle());
        userTxt.setText(item.getUserName());
        zanTxt.setText(item.getPraiseNum() + "");
        // Any non-zero isLike counts as liked for the selected state.
        zanTxt.setSelected(item.getIsLike() == 0 ? false : true);

        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(item.getHeadImgUrl()), avatar, R.mipmap.header_empty);
        ImageLoaderHelper.displayImage(item.getThreadCover(), icon, R.mipmap.image_normal);

        // The listener reads item.getIsLike() at tap time, so after a successful toggle the next
        // tap goes the other way. A viewer who is not logged in is sent to SignUpActivity and no
        // request is made.
        zanTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(getContext())) {
                    if (item.getIsLike() == 0) {
                        addLikeRequest(item.getThreadId(), CurrentUserRepository.getCurrentUserId(getContext()), zanTxt, item);
                    } else {
                        cancelLikeRequest(item.getThreadId(), CurrentUserRepository.getCurrentUserId(getContext()), zanTxt, item);
                    }
                } else {
                    startActivity(SignUpActivity.class);
                }
            }
        });
    }

    @Override
    public boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the whole current list, the provider's page counter and the tapped position so
        // the player can open at this card. The raw cast needs the provider's list to be an
        // ArrayList at runtime.
        ThreadInfoBean threadInfoBean = dataProvider.getData().get(position);
        if (threadInfoBean != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("threads", (ArrayList) dataProvider.getData());
            bundle.putInt("pageNum", dataProvider.getPageNum());
            bundle.putInt("current", position);

            intent.putExtras(bundle);
            intent.setClass(getContext(), SmallVideoPlayActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_user_small_video_item;
    }

    /**
     * Sends addLike on an IO thread and handles the result on the main thread. On error only a
     * toast is shown, and the item and view stay as they were.
     */
    public void addLikeRequest(String threadId, String userId, TextView zanTxt, ThreadInfoBean item) {
        MyRetrofit.getWebApi().addLike("addLike", threadId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        // The count changes before refreshSupport flips isLike, so this test still
                        // sees the state before the tap. For example, isLike 0 with 12 praises
                        // gives 13, and then isLike becomes 1.
                        item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                        refreshSupport(zanTxt, item);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    public void cancelLikeRequest(String threadId, String userId, TextView zanTxt, ThreadInfoBean item) {
        // Works like addLikeRequest but calls cancelLike. Because isLike was 1 at tap time, the
        // same success expression decrements, so 13 becomes 12.
        MyRetrofit.getWebApi().cancelLike("cancelLike", threadId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                        refreshSupport(zanTxt, item);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Flips isLike between 0 and 1, then redraws the selected state and the count. Callers must
     * change the count first, because they read isLike before this flip.
     */
    private void refreshSupport(TextView zanTxt, ThreadInfoBean item) {
        item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
        zanTxt.setSelected(item.getIsLike() == 0 ? false : true);
        zanTxt.setText(item.getPraiseNum() + "");
    }


}
