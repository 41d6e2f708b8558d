/*
 * Binds the home recommend feed, where each item is drawn by one of five layouts chosen by its
 * item type. convert routes each entity's RecommendNewsBean to a per-type method. Types 1 to 3
 * share convertMediaInfo, which fills the source header and wires like and follow buttons. Those
 * buttons flip the bean and the view at once and send requests whose callbacks do nothing. Types 4
 * and 5 turn raw Gson maps into small local beans and show them in a nested horizontal
 * QuickRecyclerView. Its provider is created once per container and reads the latest list from a
 * view tag. Tapping a small video loads its thread details before the player opens.
 */
package com.melvitro.car.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.RecommendNewsBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.RecommendNewsItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.quickrecyclerview.SimpleDataProvider;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.ChangeNavigationBarEvent;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.SmallVideoActivity;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.display.tiktok.JzViewOutlineProvider;
import com.melvitro.car.ui.display.tiktok.JzvdStdVideoItem;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.secondhand.SecondHandCarDetailActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.internal.LinkedTreeMap;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.RxBus;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页主Adapter
 */

public class RecommendNewsAdapter extends BaseMultiItemQuickAdapter<RecommendNewsItemEntity, BaseViewHolder> implements LoadMoreModule{

    /**
     * Starts with no data. Each addItemType pairs a type key with a layout, and convert's switch
     * must use the same keys. Note that key 2 maps to list_item_3 and key 3 maps to list_item_2,
     * so the key, not the layout suffix, picks the binder.
     */
    public RecommendNewsAdapter() {
        super(null);
        addItemType(1, R.layout.fragment_main_recommend_list_item_1);
        addItemType(3, R.layout.fragment_main_recommend_list_item_2);
        addItemType(2, R.layout.fragment_main_recommend_list_item_3);
        addItemType(4, R.layout.fragment_main_recommend_list_item_small_video);
        addItemType(5, R.layout.fragment_main_recommend_list_item_secondhand_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendNewsItemEntity recommendNewsItemEntity) {
        // An item type outside 1 to 5 matches no case, so nothing is bound for it.
        switch (recommendNewsItemEntity.getItemType()) {
            case 1:
                convertSmallImgType(helper, recommendNewsItemEntity.getData());
                break;
            case 2:
                convertBigImgType(helper, recommendNewsItemEntity.getData());
                break;
            case 3:
                convertMultiImgType(helper, recommendNewsItemEntity.getData());
                break;
            case 4:
                convertSmallVideoType(helper, recommendNewsItemEntity.getData());
                break;
            case 5:
                convertSecondhandCarType(helper, recommendNewsItemEntity.getData());
                break;
        }
    }


    /**
     * Fills the header shared by types 1, 2 and 3, so each of those layouts must contain these
     * view ids. The counts are turned into text by concatenating with an empty string.
     */
    public static void convertMediaInfo(BaseViewHolder helper, RecommendNewsBean bean) {
        Context context = helper.itemView.getContext();
        final RecommendNewsBean newsBean = bean;
        final ShapeableImageView imgAvatar = helper.getView(R.id.img_media_avatar);
        final TextView txtTitle = helper.getView(R.id.txt_media_title);
        final TextView btnFocus = helper.getView(R.id.btn_media_focus);
        final TextView txtComments = helper.getView(R.id.txt_comment_counts);
        final TextView txtPraise = helper.getView(R.id.txt_praise);

        // 展示图
        ImageLoaderHelper.displayImage(newsBean.getFullLogo(), imgAvatar, R.mipmap.image_normal);
        // 标题
        txtTitle.setText(newsBean.getMediaName());
        // 评论数
        txtComments.setText("" + newsBean.getCommentNum());
        // 点赞
        txtPraise.setText("" + newsBean.getLikeNum());
        // The selected state shows whether the current user already likes this item.
        txtPraise.setSelected(newsBean.getLike());

        // The listener closes over this bean and this view. Binding the row again replaces it, so
        // a click always acts on the bean bound most recently.
        txtPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no user is logged in, the sign-up screen opens and neither the bean nor the
                // view changes.
                if (!UserHelper.isLogin(context)) {
                    Intent intent = new Intent();
                    intent.setClass(context, SignUpActivity.class);
                    context.startActivity(intent);
                } else {
                    // The count is adjusted while the like flag still holds the old state. For
                    // example, a liked item with 10 likes becomes 9, and an unliked item with 10
                    // becomes 11. The change is never reverted, because the request callbacks are
                    // empty.
                    newsBean.setLikeNum(newsBean.getLike() ? newsBean.getLikeNum() - 1 : newsBean.getLikeNum() + 1);
                    // An empty or null media id sends 1 and any other id sends 4. The value goes
                    // to the like request unchanged.
                    int isMedia = TextUtils.isEmpty(newsBean.getMediaId()) ? 1 : 4;
                    // The user id is read on each click, so a login that happens after binding is
                    // used at once.
                    String userId = CurrentUserRepository.getCurrentUserId(context);
                    // The old state picks the request: an item that is already liked gets
                    // cancelLike, otherwise like.
                    if (newsBean.getLike()) {
                        cancelLikeRequest(newsBean.getNewsId(), userId, isMedia);
                    } else {
                        addLikeRequest(newsBean.getNewsId(), userId, isMedia);
                    }
                    // The flag flips only after the count is adjusted and the request is chosen,
                    // because both of those steps read the old value.
                    newsBean.setLike(!newsBean.getLike());
                    txtPraise.setSelected(newsBean.getLike());
                    txtPraise.setText("" + newsBean.getLikeNum());
                }
            }
        });

        // 关注按钮
        btnFocus.setSelected(newsBean.getFollow());
        // The button label and selected state both come from the follow flag, so they always agree
        // after a bind.
        btnFocus.setText(newsBean.getFollow() ? "已关注" : "关注");
        btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserHelper.isLogin(context)) {
                    Intent intent = new Intent();
                    intent.setClass(context, SignUpActivity.class);
                    context.startActivity(intent);
                } else {
                    // Passes the follow state from before the click, and handleToggleFocus uses it
                    // to choose remove or add. The local flip below happens whatever the server
                    // answers.
                    RecommendNewsAdapter.handleToggleFocus(btnFocus, newsBean.getMediaId(), newsBean.getFollow());
                    newsBean.setFollow(!newsBean.getFollow());
                    btnFocus.setSelected(newsBean.getFollow());
                    btnFocus.setText(newsBean.getFollow() ? "已关注" : "关注");
                }
            }
        });
    }

    /*type:1*/
    public static void convertSmallImgType(BaseViewHolder helper, RecommendNewsBean bean) {
        final RecommendNewsBean newsBean = bean;
        final ImageView imgPic = helper.getView(R.id.imageView);
        final ImageView imgVideoSign = helper.getView(R.id.img_video_sign);
        final TextView txtVideoTime = helper.getView(R.id.txt_video_time);
        final TextView txtTitle = helper.getView(R.id.txt_title);

        // 标题
        txtTitle.setText(newsBean.getNewsTitle());

        // 填充头信息
        convertMediaInfo(helper, newsBean);

        // 展示展示图
        ImageLoaderHelper.displayImage(newsBean.getNewsCover(), imgPic, R.mipmap.image_normal);
        // For a video item the play sign and duration view are shown, but the duration text is set
        // to empty.
        if (newsBean.isIsVideo()) {
            imgVideoSign.setVisibility(View.VISIBLE);
            txtVideoTime.setVisibility(View.VISIBLE);
            txtVideoTime.setText("");
        } else {
            imgVideoSign.setVisibility(View.GONE);
            txtVideoTime.setVisibility(View.GONE);
        }

    }
    /*type:2*/
    public static void convertBigImgType(BaseViewHolder helper, RecommendNewsBean bean) {
        final RecommendNewsBean newsBean = bean;
        final TextView txtTitle = helper.getView(R.id.txt_title);
        final ImageView imgPic = helper.getView(R.id.imageView);
        final ImageView imgVideoSign = helper.getView(R.id.img_video_sign);
        final FrameLayout flAreaImg = helper.getView(R.id.img_area);
        final JzvdStdVideoItem jzvd = helper.getView(R.id.videoplayer);

        // 标题
        txtTitle.setText(newsBean.getNewsTitle());

        // 媒体信息
        convertMediaInfo(helper, newsBean);

        // 视频
        imgPic.setVisibility(newsBean.isIsVideo() ? View.GONE : View.VISIBLE);
        // Either the still picture or the video player is visible, depending on the video flag,
        // and the play sign follows the same flag.
        imgVideoSign.setVisibility(newsBean.isIsVideo() ? View.VISIBLE : View.GONE);
        jzvd.setVisibility(newsBean.isIsVideo() ? View.VISIBLE : View.GONE);

        // Outline clipping with an 8dp corner radius is applied only on API 21 and later, where
        // setOutlineProvider and setClipToOutline exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            jzvd.setOutlineProvider(new JzViewOutlineProvider(Utils.dip2px(jzvd.getContext(), 8)));
            jzvd.setClipToOutline(true);
        }

        // The player records its adapter position, and setUp runs for every item, video or not,
        // with the bean's video URL and title.
        int position = helper.getAdapterPosition();
        jzvd.setUp(newsBean.getVideoUrl(), newsBean.getNewsTitle(), 0);
        jzvd.positionInList = position;
        // The cover is loaded into the player's poster as well as into the still picture below, so
        // whichever view is visible shows it.
        ImageLoaderHelper.displayImage(newsBean.getNewsCover(), jzvd.posterImageView, R.mipmap.image_normal);

        // 动态计算图高度
        Context context = helper.itemView.getContext();
        // The width is the screen width minus 40dp, and the height is the width times 38/67, using
        // integer division. For example, on a 1080px screen at density 3, 40dp is 120px, so the
        // width is 960 and the height is 36480/67 = 544. The context must be an Activity for the
        // cast to succeed.
        int imgWidth = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 40);
        int imgHeight = imgWidth*38/67;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)flAreaImg.getLayoutParams();
        lp.height = imgHeight;
        flAreaImg.setLayoutParams(lp);

        // 展示图
        ImageLoaderHelper.displayImage(newsBean.getNewsCover(), imgPic, R.mipmap.image_normal);

    }

    /*type:3*/
    public static void convertMultiImgType(BaseViewHolder helper, RecommendNewsBean bean) {
        final Context context = helper.itemView.getContext();
        final RecommendNewsBean newsBean = bean;
        final TextView txtTitle = helper.getView(R.id.txt_title);
        final TextView txtSource= helper.getView(R.id.txt_source);
        final TextView txtReadTimes = helper.getView(R.id.txt_read_times);
        final TextView txtPublishTime = helper.getView(R.id.txt_time);

        // 标题
        txtTitle.setText(newsBean.getNewsTitle());

        // 填充头信息
        convertMediaInfo(helper, newsBean);

        // 三图

        final int[] imgsId = new int[]{R.id.img1, R.id.img2, R.id.img3};
        // The screen width is read once and reused for all three slots.
        int width = Utils.getScreenWidth((Activity) context);
        List<String> imgs = newsBean.getCoverList();

        // Exactly three image slots always exist in the layout, whatever the cover list length.
        for(int i=0; i<3; i++) {
            final ImageView imgPic = helper.getView(imgsId[i]);
            // 动态计算图高度
            int imgWidth = (width - Utils.dip2px(context, 60)) / 3;
            int imgHeight = imgWidth * 2 / 3;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)imgPic.getLayoutParams();
            lp.height = imgHeight;
            imgPic.setLayoutParams(lp);

            // Slots past the end of the cover list become INVISIBLE rather than GONE, so they keep
            // their space and the visible images do not stretch.
            if (i < imgs.size()) {
                imgPic.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(imgs.get(i), imgPic, R.drawable.thumb_transparent_bg);
            } else {
                imgPic.setVisibility(View.INVISIBLE);
            }
        }


    }

    /*type:4*/
    public void convertSmallVideoType(BaseViewHolder helper, RecommendNewsBean bean) {
        // This is an instance method, unlike its siblings, because item clicks call
        // handleClickSmallVideo, which stores its subscription on this adapter.
        final Context context = helper.itemView.getContext();
        // The entries are Gson LinkedTreeMaps, as produced for an untyped list. JSON numbers
        // arrive as Double, so ReadTimes is cast to Double.
        final List dataList = bean.getData();
        List<SmallVideoBean> beans = new ArrayList<>();
        for (int i=0; i<dataList.size(); i++) {
            LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) dataList.get(i);
            SmallVideoBean smallVideoBean = new SmallVideoBean();
            smallVideoBean.setThreadId((String) map.get("ThreadId"));
            smallVideoBean.setTitle((String) map.get("Title"));
            smallVideoBean.setUserId((String) map.get("UserId"));
            smallVideoBean.setHeadImgUrl((String) map.get("HeadImgUrl"));
            smallVideoBean.setUserName((String) map.get("UserName"));
            smallVideoBean.setReadTimes((Double) map.get("ReadTimes"));
            smallVideoBean.setThreadCover((String) map.get("ThreadCover"));
            beans.add(smallVideoBean);
        }

        // 更多视频
        helper.itemView.findViewById(R.id.txt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SmallVideoActivity.class);
                context.startActivity(intent);
            }
        });

        final QuickRecyclerView videoContainer =
                (QuickRecyclerView) helper.itemView.findViewById(R.id.video_container);
        // The provider is built only on the first bind of this container. Each bind stores the
        // beans parsed above on the container, and the provider reads them from there.
        videoContainer.setTag(R.id.video_container, beans);
        if (videoContainer.getDataProvider() == null) {
            // The provider supplies the nested list's binding, click handling, data source and
            // item layout. It is created only for a container that has none yet.
            SimpleDataProvider simpleDataProvider = new SimpleDataProvider(new SimpleDataProvider.QuickRecyclerViewInterface<SmallVideoBean>() {

                @Override
                public void convert(BaseViewHolder baseViewHolder, SmallVideoBean smallVideoBean) {
                    View v = baseViewHolder.itemView;
                    final ShapeableImageView imgCover = v.findViewById(R.id.img_cover);
                    final TextView txtTitle= v.findViewById(R.id.txt_title);
                    final ShapeableImageView imgAvatar = v.findViewById(R.id.img_avatar);
                    final TextView txtAuthor = v.findViewById(R.id.txt_author);
                    final TextView txtPlayCounts = v.findViewById(R.id.txt_play_counts);

                    // 展示图
                    ImageLoaderHelper.displayImage(smallVideoBean.getThreadCover(), imgCover, R.mipmap.image_normal);

                    // 头像
                    ImageLoaderHelper.displayImage(smallVideoBean.getHeadImgUrl(), imgAvatar, R.mipmap.header_empty);

                    // 标题
                    txtTitle.setText(smallVideoBean.getTitle());

                    // 作者
                    txtAuthor.setText(smallVideoBean.getUserName());
                    // The count is a Double, so it prints with a decimal part; for example, 120
                    // shows as "120.0".
                    txtPlayCounts.setText(""+smallVideoBean.getReadTimes());

                }

                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The clicked item is taken from the nested adapter, and its thread id starts
                    // the detail lookup.
                    SmallVideoBean smallVideoBean = (SmallVideoBean) baseQuickAdapter.getItem(i);
                    handleClickSmallVideo(context, smallVideoBean.getThreadId());
                }

                @Override
                public List<SmallVideoBean> getData() {
                    // The list is read from the tag each time, which is how a recycled container
                    // shows the beans stored by its latest bind.
                    return (List<SmallVideoBean>) videoContainer.getTag(R.id.video_container);
                }

                @Override
                public int getItemLayoutResId() {
                    return R.layout.fragment_main_recommend_list_item_small_video_item;
                }
            });
            // The horizontal layout manager is set only once, together with the provider.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            videoContainer.getRecyclerView().setLayoutManager(linearLayoutManager);
            simpleDataProvider.bindQuickRecyclerView(videoContainer);
            // Binding the provider and then refreshing loads the first list from getData.
            simpleDataProvider.onPullRefresh();
        } else {
            // A container that already has a provider only refreshes, which makes it read the
            // newly tagged list.
            videoContainer.getDataProvider().onPullRefresh();
        }
    }

    /**
     * Requests the thread details, then opens the player with them. When no user id is stored, an
     * empty string is sent instead.
     */
    private void handleClickSmallVideo(Context context, String threadId) {
        final String userId = CurrentUserRepository.getCurrentUserId(context);
        // The request runs on the IO scheduler and reports on the main thread. Each click
        // overwrites subscriptionThread with the newest subscription.
        subscriptionThread = MyRetrofit.getWebApi()
                .loadThreadInfo("loadThreadInfo", threadId, TextUtils.isEmpty(userId) ? "" : userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<ThreadInfoBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<ThreadInfoBean> infoBeanGsonHttpResult) {
                        ThreadInfoBean threadBean = infoBeanGsonHttpResult.getData();
                        // A response without data shows an error toast instead of opening the
                        // player.
                        if (threadBean != null) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The player receives the thread under "thread", with pageNum 1 and
                            // current 0.
                            bundle.putParcelable("thread", threadBean);
                            bundle.putInt("pageNum", 1);
                            bundle.putInt("current", 0);
                            intent.putExtras(bundle);
                            // The intent's component is built from the adapter's context, but the
                            // activity is started with the context passed in from the row.
                            intent.setClass(RecommendNewsAdapter.this.getContext(), SmallVideoPlayActivity.class);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.showToast("数据异常！");
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        // On failure the message from the observer is shown as a toast.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /*type:5*/
    public static void convertSecondhandCarType(BaseViewHolder helper, RecommendNewsBean bean) {
        final Context context = helper.itemView.getContext();
        final List dataList = bean.getData();
        List<SecondhandCarBean> beans = new ArrayList<>();
        for (int i=0; i<dataList.size(); i++) {
            // Each entry is parsed inside its own try. An entry that fails, for example one
            // missing UsedcarId, which throws when unboxed, is logged and skipped, and the other
            // entries are still shown.
            try {
                LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) dataList.get(i);
                SecondhandCarBean secondhandCarBean = new SecondhandCarBean();
                // The id arrives as a Double and is truncated to int; for example, 1024.0 becomes
                // 1024.
                secondhandCarBean.setUsedCarId(((Double)map.get("UsedcarId")).intValue());
                // Concatenating with an empty string turns a missing value into the text "null"
                // rather than a null reference.
                secondhandCarBean.setModelName(map.get("ModelName")+"");
                secondhandCarBean.setOffer(map.get("Offer")+"");
                secondhandCarBean.setCoverPicture(map.get("CoverPicture")+"");
                beans.add(secondhandCarBean);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // 更多二手车
        helper.itemView.findViewById(R.id.txt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a ChangeNavigationBarEvent with 3 on the RxBus. Only its subscribers
                // decide what happens next.
                RxBus.getDefault().post(new ChangeNavigationBarEvent(3));
            }
        });

        final QuickRecyclerView carContainer =
                (QuickRecyclerView) helper.itemView.findViewById(R.id.car_container);
        // Same once-per-container rule as the small video row. The car list shown is the one from
        // the latest bind of this view.
        carContainer.setTag(R.id.car_container, beans);
        if (carContainer.getDataProvider() == null) {
            SimpleDataProvider simpleDataProvider = new SimpleDataProvider(new SimpleDataProvider.QuickRecyclerViewInterface<SecondhandCarBean>() {

                @Override
                public void convert(BaseViewHolder baseViewHolder, SecondhandCarBean secondhandCarBean) {
                    View v = baseViewHolder.itemView;
                    final ShapeableImageView imgCover = v.findViewById(R.id.img_cover);
                    final TextView txtName= v.findViewById(R.id.txt_name);
                    final TextView txtPrice = v.findViewById(R.id.txt_price);
                    final TextView txtPriceHint = v.findViewById(R.id.txt_ask_price);

                    // 展示图
                    ImageLoaderHelper.displayImage(secondhandCarBean.getCoverPicture(), imgCover, R.mipmap.image_normal);

                    // 车型名
                    txtName.setText(secondhandCarBean.getModelName());

                    // 报价
                    txtPrice.setText(secondhandCarBean.getOffer()+"万起");

                    // Asking for a price opens a dialog with the cover, the id as text, the model
                    // name twice, and null as the last argument.
                    txtPriceHint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AskPriceDialog askPriceDialog = new AskPriceDialog(context);
                            askPriceDialog.setData(secondhandCarBean.getCoverPicture(),
                                    ""+secondhandCarBean.getUsedCarId(), secondhandCarBean.getModelName(),
                                    secondhandCarBean.getModelName(), null);
                            askPriceDialog.show();
                        }
                    });

                }

                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    SecondhandCarBean secondhandCarBean = (SecondhandCarBean) baseQuickAdapter.getItem(i);
                    // Tapping a car opens the detail screen with a URL built from the car id, the
                    // model name as title, and the title bar shown.
                    String carUrl = WebUrl.getUsedCarDetailUrl(secondhandCarBean.getUsedCarId()+"");
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", carUrl);
                    bundle.putString("TITLE", secondhandCarBean.getModelName());
                    bundle.putBoolean("SHOW_TITLE", true);

                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(context, SecondHandCarDetailActivity.class);
                    context.startActivity(intent);

                }

                @Override
                public List<SecondhandCarBean> getData() {
                    // Like the video row, the data comes from the tag set on the latest bind of
                    // this container.
                    return (List<SecondhandCarBean>) carContainer.getTag(R.id.car_container);
                }

                @Override
                public int getItemLayoutResId() {
                    return R.layout.fragment_main_recommend_list_item_secondhand_car_item;
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            carContainer.getRecyclerView().setLayoutManager(linearLayoutManager);
            simpleDataProvider.bindQuickRecyclerView(carContainer);
            simpleDataProvider.onPullRefresh();
        } else {
            carContainer.getDataProvider().onPullRefresh();
        }
    }

    /**
     * 新闻点赞
     */
    public static void addLikeRequest(String newsId, String userId, int isMedia) {
        // Sends the "like" action for the item. Both callbacks are empty, so the result never
        // changes the UI, which convertMediaInfo has already updated.
        MyRetrofit.getWebApi()
                .likeNews("like", newsId, userId, isMedia)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {

                    }
                });
    }

    /**
     * 取消新闻的点赞
     */
    public static void cancelLikeRequest(String newsId, String userId, int isMedia) {
        // Sends "cancelLike" with the same arguments as addLikeRequest, and it also ignores the
        // result.
        MyRetrofit.getWebApi()
                .likeNews("cancelLike", newsId, userId, isMedia)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {

                    }
                });
    }

    /**
     * 关注、取消关注
     */
    public static void handleToggleFocus(TextView textView, String mediaId, boolean isFocus) {
        // The action comes from the state before the click: a followed media gets
        // removeMediaFollow, otherwise addMediaFollow.
        final TextView btnFocus = textView;
        String apiName = isFocus ? "removeMediaFollow" : "addMediaFollow";

        // The user id is read through the button's context at call time.
        String userId = CurrentUserRepository.getCurrentUserId(btnFocus.getContext());
        MyRetrofit.getWebApi()
                .toggleMediaFollow(apiName, mediaId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                    }
                });
    }

    /**
     * Holds the four fields taken from each second-hand car map, for the nested car list.
     */
    static class SecondhandCarBean {
        int usedCarId;

        String modelName;

        String offer;

        String coverPicture;

        public int getUsedCarId() {
            return usedCarId;
        }

        public void setUsedCarId(int usedCarId) {
            this.usedCarId = usedCarId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }
    }

    /**
     * Its field names match the keys read from each small-video map. ReadTimes is a Double because
     * Gson parses untyped JSON numbers that way, and it is null when the key is missing.
     */
    static class SmallVideoBean {

        String ThreadId;

        String Title;

        String UserId;

        String HeadImgUrl;

        String UserName;

        public Double getReadTimes() {
            return ReadTimes;
        }

        public void setReadTimes(Double readTimes) {
            ReadTimes = readTimes;
        }

        public String getThreadCover() {
            return ThreadCover;
        }

        public void setThreadCover(String threadCover) {
            ThreadCover = threadCover;
        }

        Double ReadTimes;

        String ThreadCover;

        public String getThreadId() {
            return ThreadId;
        }

        public void setThreadId(String threadId) {
            ThreadId = threadId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            HeadImgUrl = headImgUrl;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }


    }

    /**
     * Holds the subscription from the latest small-video click, and handleClickSmallVideo is its
     * only writer here.
     */
    protected Subscription subscriptionThread;
}
