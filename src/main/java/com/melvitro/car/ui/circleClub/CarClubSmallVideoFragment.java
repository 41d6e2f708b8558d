/*
 * Shows a club's small-video posts in a two-column staggered grid. CarClubSmallVideoProvider loads
 * pages of ThreadInfoBean and calls back into this fragment through its interface for the item
 * layout, cell binding, clicks and the load-more switch. Each cell sizes its cover from the first
 * detail's width and height. A praise button sends a like or unlike request and updates the bean
 * and the view when the request succeeds. A login event reloads the list, and tapping a cell opens
 * the player with the loaded list, page number and tapped position.
 */
package com.melvitro.car.ui.circleClub;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.components.quickrecyclerview.QuickStaggeredGridView;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentSmallVideoBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.circleClub.dataprovider.CarClubSmallVideoProvider;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.customview.itemdecoration.StaggeredGridBorderDecoration;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.RxBus;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 车友会讨论详情 小视频
 */
public class CarClubSmallVideoFragment extends BaseFragment implements CarClubSmallVideoProvider.QuickRecyclerViewInterface<ThreadInfoBean> {

    FragmentSmallVideoBinding binding;
    QuickStaggeredGridView quickStaggeredGridView;

    CarClubSmallVideoProvider smallVideoProvider;

    private String seriesId;
    private String threadType;

    /**
     * Both defaults are replaced in onViewCreated with screen-based sizes before the grid is
     * filled; convert reads them to size cover images.
     */
    private int itemWidth = 300;//小视频图片显示宽度
    private int itemHeight = 200;//小视频图片默认高度,当读取不到图片宽高时使用

    /**
     * Stores the arguments in a Bundle so they survive the fragment being recreated by the system.
     */
    public static CarClubSmallVideoFragment newInstance(String clubId, String threadType) {
        Bundle bundle = new Bundle();
        bundle.putString("seriesId", clubId);
        bundle.putString("threadType", threadType);
        CarClubSmallVideoFragment carListFragment = new CarClubSmallVideoFragment();
        carListFragment.setArguments(bundle);
        return carListFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSmallVideoBinding.inflate(inflater);
        // Expects non-null arguments, which newInstance always sets.
        seriesId = getArguments().getString("seriesId");
        threadType = getArguments().getString("threadType");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickStaggeredGridView = binding.getRoot();
        // Two columns sharing 30 dp of spacing; for example, a 1080 px screen at density 3 gives
        // (1080 - 90) / 2 = 495 px per cell.
        itemWidth = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 30)) / 2;
        itemHeight = Utils.dip2px(getActivity(), 200);
        initRecyclerView();

        // Any LoginEvent re-fetches the list from the first page. The subscription is kept in
        // eventSb so that onDestroyView can release it.
        eventSb = RxBus.getDefault().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent userEvent) {
                        smallVideoProvider.onPullRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void initRecyclerView() {
        smallVideoProvider = new CarClubSmallVideoProvider(seriesId, threadType, this);

        // Page numbers start at 1.
        smallVideoProvider.setFirstPageIndex(1);
        quickStaggeredGridView.getRecyclerView().setItemAnimator(null);
        quickStaggeredGridView.getEmptyView().setBackgroundColor(getResources().getColor(R.color.main_bg));
        ColorDrawable verticalDivider = new ColorDrawable();
        verticalDivider.setColor(ContextCompat.getColor(getContext(), R.color.main_bg));
        // Draws a 10 dp border in the main background colour around each grid cell.
        quickStaggeredGridView.getRecyclerView().addItemDecoration(new StaggeredGridBorderDecoration(Utils.dip2px(getActivity(), 10), verticalDivider));

        // The provider is bound to the grid before the first refresh, so the first page it loads
        // is shown in this view.
        smallVideoProvider.bindQuickRecyclerView(quickStaggeredGridView);
        smallVideoProvider.onPullRefresh();
    }

    Subscription eventSb;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The provider is null if the view was destroyed before initRecyclerView ran.
        if (smallVideoProvider != null) {
            smallVideoProvider.onDestroy();
        }
        if (eventSb != null) {
            eventSb.unsubscribe();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ThreadInfoBean item) {
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView txtName = helper.getView(R.id.txt_name);
        ShapeableImageView avatarAuthor = helper.getView(R.id.avatar_author);
        TextView txtAuthor = helper.getView(R.id.txt_author);
        TextView txtPraise = helper.getView(R.id.txt_praise);
        // If there are no details, the cover keeps whatever height its recycled view last had,
        // because the height is set only inside this branch.
        int size = item.getDetailsList().size();
        if (size > 0) {
            DetailsListBean detailsListBean = item.getDetailsList().get(0);
            int width = detailsListBean.getWidth();
            int height = detailsListBean.getHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgCover.getLayoutParams();
            if (width != 0 && height != 0) {
                // Scales height by the image's aspect ratio, multiplying before dividing to keep
                // integer precision; for example, 495 × 1280 / 720 = 880 px for a 720×1280 image.
                layoutParams.height = itemWidth * height / width;
                imgCover.requestLayout();
            } else {
                // A zero width or height would make the ratio undefined or a division by zero, so
                // the default 200 dp height is used.
                layoutParams.height = itemHeight;
                imgCover.requestLayout();
            }
        }
        txtName.setText(item.getTitle());
        txtAuthor.setText(item.getUserName());
        txtPraise.setText("" + item.getPraiseNum());
        // A non-zero isLike means the current user has liked the post; the selected state sets the
        // button's look.
        txtPraise.setSelected(item.getIsLike() != 0);
        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(item.getHeadImgUrl()), avatarAuthor, R.mipmap.header_empty);
        ImageLoaderHelper.displayImage(item.getThreadCover(), imgCover, R.mipmap.image_normal);
        //点赞
        txtPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(getContext())) {
                    String userId = CurrentUserRepository.getCurrentUserId(getContext());
                    // The current isLike value chooses between the like and unlike requests.
                    if (item.getIsLike() == 0) {
                        addLikeRequest(item.getThreadId(), userId, txtPraise, item);
                    } else {
                        cancelLikeRequest(item.getThreadId(), userId, txtPraise, item);
                    }
                } else {
                    startActivity(SignUpActivity.class);
                }
            }
        });
    }

    /**
     * 添加点赞请求
     */
    public void addLikeRequest(String dynamicId, String userId, TextView txtPraise, ThreadInfoBean item) {
        MyRetrofit.getWebApi().addLike("addLike", dynamicId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult gsonHttpResult) {
                        // isLike still holds the state from before the request, because
                        // refreshSupport flips it only after this line. A value of 0 here adds one
                        // to the count.
                        item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                        refreshSupport(txtPraise, item);
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    public void cancelLikeRequest(String dynamicId, String userId, TextView txtPraise, ThreadInfoBean item) {
        MyRetrofit.getWebApi().cancelLike("cancelLike", dynamicId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult gsonHttpResult) {
                        // Uses the same expression as the like path; here isLike is non-zero
                        // before the flip, so 5 praises become 4 and then isLike becomes 0.
                        item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                        refreshSupport(txtPraise, item);
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    private void refreshSupport(TextView txtPraise, ThreadInfoBean item) {
        // Flips isLike between 0 and 1, then shows the new state and count. Callers must update
        // praiseNum first, because that update reads the old isLike.
        item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
        txtPraise.setSelected(item.getIsLike() != 0);
        txtPraise.setText("" + item.getPraiseNum());
    }

    //点击小视频播放监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the provider's loaded data, and the cast expects every entry to be
        // a ThreadInfoBean.
        ThreadInfoBean postBean = (ThreadInfoBean) smallVideoProvider.getData().get(position);
        if (postBean != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Passes the entire loaded list, the provider's current page number and the tapped
            // index, so the player receives this grid's paging state and starting video.
            bundle.putParcelableArrayList("threads", (ArrayList) smallVideoProvider.getData());
            bundle.putInt("pageNum", smallVideoProvider.getPageNum());
            bundle.putInt("current", position);
            intent.putExtras(bundle);
            intent.setClass(getContext(), SmallVideoPlayActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_small_video_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        // Tells the provider to page in more videos when the user scrolls to the end of the grid.
        return true;
    }
}
