/*
 * Shows a two-column staggered grid of short-video posts, supplied page by page by
 * SmallVideoProvider, which calls back into this fragment to bind each card and handle taps. Each
 * card's cover height is scaled from the first detail entry's size to fit the column width. The
 * like counter toggles through an add or cancel request on the web API and updates its own card
 * once the request succeeds. A tapped card opens SmallVideoPlayActivity with the whole loaded
 * list, the provider's page number and the tapped position. Each login event on RxBus makes the
 * provider reload the list.
 */
package com.melvitro.car.ui.circle;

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
import com.melvitro.car.ui.circle.dataprovider.SmallVideoProvider;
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

public class SmallVideoFragment extends BaseFragment implements SmallVideoProvider.QuickRecyclerViewInterface<ThreadInfoBean> {
    /**
     * Cached by getInstance and cleared in onDestroy only when the destroyed fragment is the
     * cached one.
     */
    private static SmallVideoFragment instance;
    QuickStaggeredGridView quickStaggeredGridView;
    FragmentSmallVideoBinding binding;
    SmallVideoProvider smallVideoProvider;
    Subscription eventSb;
    /**
     * Defaults hold only until onViewCreated replaces both values with sizes measured from the
     * screen. convert reads them, so it relies on that having run first.
     */
    private int itemWidth = 300;
    private int itemHeight = 200;


    /**
     * Returns one shared instance for every caller until it is destroyed, while newInstance always
     * builds a fresh one.
     */
    public static SmallVideoFragment getInstance() {
        if (instance == null) {
            instance = new SmallVideoFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment built by newInstance is never stored here, so destroying one leaves the
        // shared instance in place.
        if (instance == this) {
            instance = null;
        }
    }

    public static SmallVideoFragment newInstance() {
        SmallVideoFragment fragment = new SmallVideoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSmallVideoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickStaggeredGridView = binding.getRoot();
        // Column width is half of the screen width minus 30dp of borders. For example, a 1080px
        // screen at density 3 gives (1080 - 90) / 2 = 495px.
        itemWidth = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 30)) / 2;
        // Fallback cover height, used when the first detail entry reports a zero width or height.
        itemHeight = Utils.dip2px(getActivity(), 200);
        initRecyclerView();

        // Each login event reloads the list through a pull-refresh, so the like state on the cards
        // is fetched again for the new user.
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
        // The provider takes this fragment as its QuickRecyclerViewInterface, which supplies the
        // item layout, card binding, click handling and the load-more switch. Paging starts at
        // page 1.
        smallVideoProvider = new SmallVideoProvider(this);
        smallVideoProvider.setFirstPageIndex(1);
        // With no item animator, inserts and rebinds appear without animation, and resized covers
        // don't animate between heights.
        quickStaggeredGridView.getRecyclerView().setItemAnimator(null);
        quickStaggeredGridView.getEmptyView().setBackgroundColor(getResources().getColor(R.color.main_bg));

        ColorDrawable mColorDrawable = new ColorDrawable();
        mColorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.main_bg));
        // Puts a 10dp border around every staggered item, painted in the main background colour.
        quickStaggeredGridView.getRecyclerView().addItemDecoration(new StaggeredGridBorderDecoration(Utils.dip2px(getActivity(), 10), mColorDrawable));

        // The view is bound before the first refresh so the initial load has a grid to fill.
        smallVideoProvider.bindQuickRecyclerView(quickStaggeredGridView);
        smallVideoProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the provider and stops the login listener together with the view. onViewCreated
        // creates both again if the view is rebuilt.
        if (smallVideoProvider != null) {
            smallVideoProvider.onDestroy();
        }
        if (eventSb != null) {
            eventSb.unsubscribe();
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_small_video_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final ThreadInfoBean item) {
        int width;
        int height;
        int currentHeight;

        ImageView itemImg = helper.getView(R.id.img_cover);
        TextView txtName = helper.getView(R.id.txt_name);
        ShapeableImageView avatarAuthor = helper.getView(R.id.avatar_author);
        TextView txtAuthor = helper.getView(R.id.txt_author);
        TextView txtPraise = helper.getView(R.id.txt_praise);
        
        // When the details list is empty, the layout params are left untouched, so a recycled card
        // keeps the cover height from its previous item.
        if (item.getDetailsList().size() > 0) {
            DetailsListBean detailsListBean = (DetailsListBean) item.getDetailsList().get(0);
            width = detailsListBean.getWidth();
            height = detailsListBean.getHeight();

            ConstraintLayout.LayoutParams curParams = (ConstraintLayout.LayoutParams) itemImg.getLayoutParams();
            // A zero on either side can't give a ratio, and a zero width would divide by zero
            // below.
            if ((width == 0) || (height == 0)) {
                currentHeight = itemHeight;
                curParams.height = currentHeight;
                itemImg.requestLayout();
            } else {
                // keep the cover's aspect ratio at the column width
                height = itemWidth * height / width;
                // Worked example with a 495px column and a 1280x720 cover: 495 * 720 / 1280 = 278
                // after integer division.
                curParams.height = height;
                itemImg.requestLayout();
            }
        }
        txtName.setText(item.getTitle());
        txtAuthor.setText(item.getUserName());
        txtPraise.setText(item.getPraiseNum() + "");
        //是否点赞
        txtPraise.setSelected(item.getIsLike() == 0 ? false : true);
        //图片加载
        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(item.getHeadImgUrl()), avatarAuthor, R.mipmap.header_empty);
        ImageLoaderHelper.displayImage(item.getThreadCover(), itemImg, R.mipmap.image_normal);
        
        // The listener is set again on every bind, so a recycled card always acts on the item it
        // currently shows. Logged-out users are sent to sign-up instead of sending a request.
        txtPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(getContext())) {
                    String userId = CurrentUserRepository.getCurrentUserId(getContext());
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
     * Sends the add-like request off the main thread and handles the result on the main thread. On
     * success, the count and the liked state change on the item and on the given TextView. On
     * failure, the server message is shown and nothing changes.
     */
    public void addLikeRequest(String threadId, String userId, TextView txtSupport, ThreadInfoBean item) {
        MyRetrofit.getWebApi()
                .addLike("addLike", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        // Still reads the old like state, because refreshSupport flips it only
                        // afterwards. For example, with a count of 5 and isLike 0 the count
                        // becomes 6, and then isLike becomes 1.
                        item.setPraiseNum(item.getIsLike() == 0 ? (item.getPraiseNum() + 1) : (item.getPraiseNum() - 1));
                        refreshSupport(txtSupport, item);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Mirrors addLikeRequest, calling cancelLike instead. Because it is only called when isLike is
     * non-zero, the shared expression below lowers the count by one.
     */
    public void cancelLikeRequest(String threadId, String userId, TextView txtSupport, ThreadInfoBean item) {
        MyRetrofit.getWebApi()
                .cancelLike("cancelLike", threadId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        item.setPraiseNum(item.getIsLike() == 0 ? (item.getPraiseNum() + 1) : (item.getPraiseNum() - 1));
                        refreshSupport(txtSupport, item);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void refreshSupport(TextView txtSupport, ThreadInfoBean item) {
        // Must run after the count has been adjusted, since the count change above is chosen from
        // the like state before this flip.
        item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
        txtSupport.setSelected(item.getIsLike() == 0 ? false : true);
        txtSupport.setText(item.getPraiseNum() + "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the provider's data list directly.
        ThreadInfoBean threadsBean = (ThreadInfoBean) smallVideoProvider.getData().get(position);
        if (threadsBean != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast requires the provider's data to be an ArrayList of Parcelable items.
            // pageNum lets the player keep paging from where this list stopped.
            bundle.putParcelableArrayList("threads", (ArrayList<? extends Parcelable>) smallVideoProvider.getData());
            bundle.putInt("pageNum", smallVideoProvider.getPageNum());
            bundle.putInt("current", position);
            intent.putExtras(bundle);
            intent.setClass(getContext(), SmallVideoPlayActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean isEnableLoadMore() {
        // Lets the provider load further pages as the grid is scrolled.
        return true;
    }
}
