/*
 * Shows a club's small-video threads in a two-column staggered grid and opens the player when one
 * is tapped. ClubSmallVideoProvider does the loading and paging, and it calls back into this
 * fragment for the item layout, the load-more switch, cell binding in convert and clicks. The
 * fragment itself sizes the cells and handles likes. initRecyclerView runs from onViewCreated
 * because it needs the inflated grid and the screen size. A LoginEvent subscription reloads the
 * list until onDestroyView drops it. Like and unlike requests update the bound ThreadInfoBean in
 * place and redraw only the tapped counter.
 */
package com.melvitro.car.ui.circleClub;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentSmallVideoBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.circleClub.dataprovider.ClubSmallVideoProvider;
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

public class ClubSmallVideoFragment extends BaseFragment implements ClubSmallVideoProvider.QuickRecyclerViewInterface<ThreadInfoBean> {

    FragmentSmallVideoBinding binding;

    QuickStaggeredGridView quickStaggeredGridView;

    ClubSmallVideoProvider smallVideoProvider;


    private String clubId;

    private String threadType;

    /**
     * Placeholder column width in pixels. onViewCreated replaces it with half the screen width
     * less 30dp, and convert scales cover heights from it.
     */
    private int itemWidth = 300;

    /**
     * Fallback cover height in pixels, replaced by 200dp in onViewCreated and used when a cover's
     * size is unknown.
     */
    private int itemHeight = 200;

    /**
     * Login event subscription, kept so onDestroyView can release it.
     */
    Subscription eventSb;


    /**
     * Create the fragment through this method, because onCreateView reads the club id and thread
     * type back from the arguments under these same keys.
     */
    public static ClubSmallVideoFragment newInstance(String clubId, String threadType) {
        Bundle args = new Bundle();
        args.putString("CLUB_ID", clubId);
        args.putString("threadType", threadType);
        ClubSmallVideoFragment fragment = new ClubSmallVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSmallVideoBinding.inflate(inflater);
        clubId = getArguments().getString("CLUB_ID");
        threadType = getArguments().getString("threadType");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickStaggeredGridView = binding.getRoot();
        // Each column is half of the screen width after 30dp of spacing. For example, a 1080px
        // screen where 30dp is 90px gives (1080 - 90) / 2 = 495px.
        itemWidth = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 30)) / 2;
        itemHeight = Utils.dip2px(getActivity(), 200);
        initRecyclerView();

        // Every LoginEvent triggers a pull refresh of the list, for as long as this view exists.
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
        // The provider is created, given first page index 1 and bound to the grid before the first
        // refresh is requested at the end of this method.
        smallVideoProvider = new ClubSmallVideoProvider(clubId, threadType, this);
        smallVideoProvider.setFirstPageIndex(1);
        // Item animations are turned off, and the empty view and the 10dp cell borders take the
        // page background colour.
        quickStaggeredGridView.getRecyclerView().setItemAnimator(null);
        quickStaggeredGridView.getEmptyView().setBackgroundColor(getResources().getColor(R.color.main_bg));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.main_bg));
        quickStaggeredGridView.getRecyclerView().addItemDecoration(new StaggeredGridBorderDecoration(Utils.dip2px(getActivity(), 10), colorDrawable));

        smallVideoProvider.bindQuickRecyclerView(quickStaggeredGridView);
        smallVideoProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the login subscription so later logins no longer refresh a provider bound to
        // the destroyed view; the provider gets its own onDestroy.
        if (smallVideoProvider != null) {
            smallVideoProvider.onDestroy();
        }
        if (eventSb != null) {
            eventSb.unsubscribe();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ThreadInfoBean threadInfoBean = (ThreadInfoBean) smallVideoProvider.getData().get(position);
        if (threadInfoBean != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The player receives the whole loaded list, the provider's page number and the tapped
            // index, so it can start at this item. The cast requires the list to be an ArrayList
            // of Parcelable items at runtime.
            bundle.putParcelableArrayList("threads", (ArrayList<? extends Parcelable>) smallVideoProvider.getData());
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
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, ThreadInfoBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img_cover);
        TextView txname = (TextView) helper.getView(R.id.txt_name);
        ShapeableImageView userIcon = (ShapeableImageView) helper.getView(R.id.avatar_author);
        TextView nameTextView = (TextView) helper.getView(R.id.txt_author);
        TextView praiseCount = (TextView) helper.getView(R.id.txt_praise);
        nameTextView.setText(item.getUserName());

        // Cover height follows the first detail's aspect ratio at column width: a 720 x 1280 video
        // in a 495px column gets 495 * 1280 / 720 = 880px. Multiplying before dividing keeps
        // integer precision, and a zero dimension falls back to itemHeight instead of dividing by
        // zero. With no details the height is not touched.
        if (item.getDetailsList().size() > 0) {
            DetailsListBean detailsListBean = item.getDetailsList().get(0);
            int imgWidth = detailsListBean.getWidth();
            int imgHeight = detailsListBean.getHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            if (imgWidth != 0 && imgHeight != 0) {
                layoutParams.height = itemWidth * imgHeight / imgWidth;
                imageView.requestLayout();
            } else {
                layoutParams.height = itemHeight;
                imageView.requestLayout();
            }
        }
        txname.setText(item.getTitle());
        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(item.getHeadImgUrl()), userIcon, R.mipmap.header_empty);
        ImageLoaderHelper.displayImage(item.getThreadCover(), imageView, R.mipmap.image_normal);
        praiseCount.setText(item.getPraiseNum() + "");
        // The counter's selected state mirrors isLike, and any non-zero value counts as liked.
        praiseCount.setSelected(item.getIsLike() != 0);

        // A tap sends a like when isLike is 0 and an unlike otherwise. When no user is logged in
        // it opens SignUpActivity and changes nothing.
        praiseCount.setOnClickListener(view -> {
            if (UserHelper.isLogin(getContext())) {
                String currUserId = CurrentUserRepository.getCurrentUserId(getContext());
                if (item.getIsLike() == 0) {
                    addLikeRequest(item.getThreadId(), currUserId, praiseCount, item);
                } else {
                    cancelLikeRequest(item.getThreadId(), currUserId, praiseCount, item);
                }
            } else {
                startActivity(SignUpActivity.class);
            }
        });
    }

    /**
     * On success the count moves according to isLike as it was before the tap, and only then does
     * refreshSupport flip isLike. Liking from isLike 0 with 5 praises gives 6 and a selected
     * counter. An error only shows its message and leaves the item unchanged.
     */
    public void addLikeRequest(String threadId, String userId, TextView textView, ThreadInfoBean item) {
        MyRetrofit.getWebApi().addLike("addLike", threadId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
            @Override
            protected void onSuccess(GsonHttpResult httpResult) {
                item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                refreshSupport(textView, item);
            }

            @Override
            protected void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void cancelLikeRequest(String threadId, String userId, TextView textView, ThreadInfoBean item) {
        // Same success path as addLikeRequest: from isLike 1 with 6 praises the count drops to 5
        // and refreshSupport clears the selection.
        MyRetrofit.getWebApi().cancelLike("cancelLike", threadId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
            @Override
            protected void onSuccess(GsonHttpResult httpResult) {
                item.setPraiseNum(item.getIsLike() == 0 ? item.getPraiseNum() + 1 : item.getPraiseNum() - 1);
                refreshSupport(textView, item);
            }

            @Override
            protected void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Must run after the count has been adjusted, since that adjustment reads the unflipped
     * isLike.
     */
    private void refreshSupport(TextView textView, ThreadInfoBean item) {
        item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
        textView.setSelected(item.getIsLike() != 0);
        textView.setText(item.getPraiseNum() + "");
    }


}
