/*
 * Builds and fills the header of a car-series detail screen from a SeriesDetailBean. The
 * constructor inflates the header layout and prepares a web view helper for the VR panel. Once
 * data arrives, initHeaderView runs five steps: basic info and navigation, the media area, key
 * parameters, the model list and the dealer list. Model rows are built at once from the bean's
 * year data. Dealer rows are added later, after an RxJava request returns on the main thread.
 * headView, seriesId and seriesName are shared by all steps, and click handlers read seriesName
 * when tapped, so they see the brand-plus-series name set by initBasicView.
 */
package com.melvitro.car.ui.choosecar;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitro.car.R;
import com.melvitro.car.bean.CarModelBean;
import com.melvitro.car.bean.DealerBean;
import com.melvitro.car.bean.SeriesDetailBean;
import com.melvitro.car.bean.SeriesModelGroupBean;
import com.melvitro.car.bean.SeriesYearDataBean;
import com.melvitro.car.components.webview.MyWebView;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.components.webview.WebViewHelper;
import com.melvitro.car.components.webview.interfaces.OnWebViewListener;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.HeadersHelper;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.ui.circleClub.CarClubDetailActivity;
import com.melvitro.car.wxapi.WXShareHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车系头部View
 */
public class CarSeriesDetailHeaderView {
    /**
     * Inflated once in the constructor; every lookup in this class goes through it, so all init
     * methods act on the same view tree.
     */
    private View headView;
    private CarSeriesDetailActivity activity;
    private String seriesId;
    private String seriesName;
    /**
     * Built with VrOnWebViewListener, whose callbacks are all empty; it is attached to a web view
     * only when the series supports VR.
     */
    private WebViewHelper vrWebViewHelper;

    /**
     * The layout is inflated against vg with attachToRoot false, so vg's layout params apply but
     * the caller decides where the header is added.
     */
    public CarSeriesDetailHeaderView(CarSeriesDetailActivity activity, ViewGroup vg, String seriesId, String seriesName) {
        this.activity = activity;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.vrWebViewHelper = new WebViewHelper(activity, new VrOnWebViewListener());
        this.headView = LayoutInflater.from(activity).inflate(R.layout.activity_car_series_detail_header, vg, false);
    }

    // header View
    public View getHeaderView() {
        return headView;
    }

    // 收藏按钮
    public ImageView getBtnFavorite() {
        // Looked up on each call rather than cached; the caller sets its image and click
        // behaviour.
        return headView.findViewById(R.id.btn_favorite);
    }

    //floatbar 展示车系介绍
    public void showNewsTitle() {
        // Only ever shows the title; nothing in this class hides it again.
        headView.findViewById(R.id.txt_news).setVisibility(View.VISIBLE);
    }

    // 初始化基础View信息
    private void initBasicView(final SeriesDetailBean seriesDetailBean) {
        // Wires the back and share buttons, writes the name, price and logo, and shows the
        // interior and gallery buttons only when the bean has data for them.
        headView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        headView.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seriesName is read when the button is tapped, so after initBasicView it is the
                // combined brand and series name.
                WXShareHelper.showShareDialog(activity, seriesName, "", WebUrl.getShareSeriesUrl(seriesId));
            }
        });

        //显示信息信息
        String brandId = "";
        String guidePriceStr = "";

        // With no series object, the name keeps the constructor value, the price text stays empty
        // and brandId stays empty for the logo fallback.
        if (seriesDetailBean.getSeries() != null){
            // Overwrites the field with no separator: brand "A" and series "B" give "AB". Later
            // click handlers for the club, models and ask-price dialogs all read this value.
            seriesName = seriesDetailBean.getSeries().getBrandName() + seriesDetailBean.getSeries().getSeriesName();
            // The minimum price is turned into text by string concatenation, with no currency or
            // unit formatting.
            guidePriceStr = "" + seriesDetailBean.getSeries().getMinPrice();
            brandId = seriesDetailBean.getSeries().getBrandId();
        }
        ((TextView) headView.findViewById(R.id.txt_series_name)).setText(seriesName);
        ((TextView) headView.findViewById(R.id.txt_price)).setText(guidePriceStr);

        //品牌logo
        ImageView imgBrand = headView.findViewById(R.id.img_brand);
        String logoUrl = "";
        // A big brand logo path from the bean is appended to the API base URL; otherwise the URL
        // is built from brandId, which may still be empty when the series is missing.
        if(seriesDetailBean.getBrandItem() != null && !TextUtils.isEmpty(seriesDetailBean.getBrandItem().getBrandLogoBig())) {//取logo
            logoUrl = WebUrl.getProtocolApiUrl(false, false) + seriesDetailBean.getBrandItem().getBrandLogoBig();
        } else {
            logoUrl = WebUrl.getBrandLogoUrl(brandId);
        }
        ImageLoaderHelper.displayImage(logoUrl, imgBrand, R.mipmap.image_normal);

        //车内巡航
        View btnInterior = headView.findViewById(R.id.btn_car_interior);
        // Hidden first and revealed only when the series has a non-empty interior URL.
        btnInterior.setVisibility(View.GONE);
        if(seriesDetailBean.getSeries() != null  && !TextUtils.isEmpty(seriesDetailBean.getSeries().getInteriorUrl())) {//有车内巡航地址
            btnInterior.setVisibility(View.VISIBLE);
            btnInterior.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebOpenPageHelper.goWebPage(activity, "全景内饰", seriesDetailBean.getSeries().getInteriorUrl());
                }
            });
        }

        //查看图片
        View btnSeeImage = headView.findViewById(R.id.btn_see_image);
        // Hidden first and shown only when the gallery reports at least one picture.
        btnSeeImage.setVisibility(View.GONE);
        if(seriesDetailBean.getGallery() != null && seriesDetailBean.getGallery().getPicCount() > 0) {//有图像数据才显示
            btnSeeImage.setVisibility(View.VISIBLE);
            btnSeeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebOpenPageHelper.goWebPage(activity, "图片", seriesDetailBean.getGallery().getH5Url());
                }
            });
        }

        //车系参数
        headView.findViewById(R.id.ll_car_series_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the seriesId given to the constructor, not an id from the bean.
                WebOpenPageHelper.goWebPage(activity, "参数配置", WebUrl.getCarParamsUrl(seriesId));
            }
        });

        //车圈
        headView.findViewById(R.id.ll_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", seriesId);
                bundle.putString("NAME", seriesName);
                // The club screen gets uppercase keys "ID" and "NAME", unlike the lowercase "name"
                // key used for the model screen below.
                activity.startActivity(CarClubDetailActivity.class, bundle);
            }
        });

        //车型
        final int finalCarTypeCount = seriesDetailBean.getYearData() != null && seriesDetailBean.getYearData().size() > 0 ? seriesDetailBean.getYearData().size():0;
        headView.findViewById(R.id.ll_car_types).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//有数据才跳转
                // With a count of 0 the tap does nothing, so the model screen never opens with
                // empty data.
                if(finalCarTypeCount != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("yearData", seriesDetailBean.getYearData());
                    bundle.putString("name", seriesName);
                    activity.startActivity(CarModelActivity.class, bundle);
                }
            }
        });
        // 车型描述
        TextView txtTypesCount = headView.findViewById(R.id.txt_car_types_count);
        txtTypesCount.setText(finalCarTypeCount + "款在售车型");
    }

    // 初始化媒体(切换) View 信息
    private void initMediaView(final SeriesDetailBean seriesDetailBean){
        // Sizes the media area to a fixed ratio of screen width and overlaps the info panel onto
        // it. The casts hold only while ll_detail_info sits in a RelativeLayout and
        // media_container sits in a ConstraintLayout.
        FrameLayout contain = headView.findViewById(R.id.media_container);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout)headView.findViewById(R.id.ll_detail_info)).getLayoutParams();
        //动态计算容器视频区域大小
        int width = Utils.getScreenWidth(activity) * 224/375;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contain.getLayoutParams();
        params.height = width;
        contain.setLayoutParams(params);

        // The info panel starts 10 dp above the bottom of the media area, so it overlaps the
        // banner. With a 645 px area it starts at 645 minus the 10 dp pixel value.
        layoutParams.topMargin = contain.getLayoutParams().height - Utils.dip2px(activity, 10);
        // With no series object the area keeps its computed size but gets no banner and no VR
        // view.
        if(seriesDetailBean.getSeries() != null) {
            //初始化banner
            CarSeriesDetailBannerView bannerHelper = new CarSeriesDetailBannerView(activity);
            // With no image list, the banner shows a single-item list built from the series' full
            // image path.
            if(seriesDetailBean.getSeries().getImageList() != null && seriesDetailBean.getSeries().getImageList().size() > 0) {
                bannerHelper.setData(seriesDetailBean.getSeries().getImageList());
            } else {
                List<String> list = new ArrayList<>();
                list.add(seriesDetailBean.getSeries().getFullPath());
                bannerHelper.setData(list);
            }
            ((FrameLayout) headView.findViewById(R.id.banner_container)).addView(bannerHelper.getBanner());
            //初始化VR
            MyWebView vrWebView = headView.findViewById(R.id.car_series_vr);
            // The helper sets up the web view only when VR is supported; the VR URL is then loaded
            // with request headers from HeadersHelper.
            if(seriesDetailBean.getSeries().isSupportVR()) {
                vrWebViewHelper.initWebView(vrWebView);
                vrWebView.setVisibility(View.VISIBLE);
                vrWebView.loadUrl(seriesDetailBean.getSeries().getVRUrl(), HeadersHelper.getHeaderData(activity));//vr地址
            } else {
                vrWebView.setVisibility(View.GONE);
            }
        }
    }

    // 初始化重要信息 View 信息
    private void initInfoView(final SeriesDetailBean seriesDetailBean){
        // Returns before touching any text view, so with no key parameters every field keeps its
        // layout default text.
        if(seriesDetailBean.getKeyParameter() == null ) return;

        // Each value below is copied to its field as-is, with no units or formatting added.
        SeriesDetailBean.KeyParameterBean keyParameterBean = seriesDetailBean.getKeyParameter();

        ((TextView)headView.findViewById(R.id.txt_dipan)).setText(keyParameterBean.getChassis());
        ((TextView)headView.findViewById(R.id.txt_fadongji)).setText(keyParameterBean.getEngine());
        ((TextView)headView.findViewById(R.id.txt_biansuxiang)).setText(keyParameterBean.getGearbox());

        ((TextView)headView.findViewById(R.id.txt_huanbao)).setText(keyParameterBean.getEP());
        ((TextView)headView.findViewById(R.id.txt_zizhong)).setText(keyParameterBean.getCurbQuality());
        ((TextView)headView.findViewById(R.id.txt_chang)).setText(keyParameterBean.getCarLength());
        ((TextView)headView.findViewById(R.id.txt_kuan)).setText(keyParameterBean.getCarWidth());
        ((TextView)headView.findViewById(R.id.txt_gao)).setText(keyParameterBean.getCarHeight());

        ((TextView)headView.findViewById(R.id.txt_chuang)).setText(keyParameterBean.getBedLayout());
        ((TextView)headView.findViewById(R.id.txt_usercount)).setText(keyParameterBean.getBed());

        ((TextView)headView.findViewById(R.id.txt_nibianqi)).setText(keyParameterBean.getInverter());
        ((TextView)headView.findViewById(R.id.txt_dianchi)).setText(keyParameterBean.getBatteryCapacity());
        ((TextView)headView.findViewById(R.id.txt_bingxiang)).setText(keyParameterBean.getFridge());
        ((TextView)headView.findViewById(R.id.txt_xiyiji)).setText(keyParameterBean.getWashingMachine());
        ((TextView)headView.findViewById(R.id.txt_jingshuiqi)).setText(keyParameterBean.getWaterPurificationTank());
    }

    /**
     * Public entry point, called once the series data is loaded. Each step reads the bean on its
     * own. Only initDealersView starts network work, so the rest of the header is filled before
     * this returns.
     */
    public void initHeaderView(final SeriesDetailBean seriesDetailBean) {
        initBasicView(seriesDetailBean); //初始化基础View
        initMediaView(seriesDetailBean);//初始化视频View
        initInfoView(seriesDetailBean); // 初始化信息View
        initCarTypesView(seriesDetailBean); // 初始化车型组数据
        initDealersView(seriesDetailBean); // 初始化车系经销商信息
    }

    // 加载经销商信息
    private void initDealersView(final SeriesDetailBean seriesDetailBean) {
        // The section title is hidden and old rows are removed before the request, so the title
        // reappears only if new results arrive.
        LinearLayout layout =  headView.findViewById(R.id.dealers_container);
        headView.findViewById(R.id.txt_dealers).setVisibility(View.GONE);

        layout.removeAllViews();

        // With no location fix both coordinates stay 0 and are sent as the string "0.0".
        double lon = 0;
        double lat = 0;
        if(LocationHelper.location != null)  {
            lon = LocationHelper.location.getLongitude();
            lat = LocationHelper.location.getLatitude();
        }

        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because onSuccess inflates and adds views.
        MyRetrofit.getWebApi().loadDealerBySeries("loadDealerBySeries", seriesId, lon+"", lat+"", "default").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult<List<DealerBean>>>() {
            @Override
            protected void onSuccess(GsonHttpResult<List<DealerBean>> httpResult) {
                List<DealerBean> list = httpResult.getData();
                // The title is shown only when at least one dealer is returned. One row is added
                // per dealer, in the order the list holds them.
                if(list.size() > 0) {
                    headView.findViewById(R.id.txt_dealers).setVisibility(View.VISIBLE);
                    for(final DealerBean dealerBean : list) {
                        //inflate一个view
                        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_series_dealer_item, layout, false);
                        TextView txtName = view.findViewById(R.id.txt_dealer_name);
                        TextView txtAddress = view.findViewById(R.id.txt_dealer_address);
                        TextView txtPhone = view.findViewById(R.id.txt_call);
                        TextView txtPrice = view.findViewById(R.id.txt_ask_price);
                        //赋值
                        txtName.setText(dealerBean.getDealerName());
                        txtAddress.setText(dealerBean.getAddress());
                        txtPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dials the dealer's sales number, not a general one.
                                Utils.makeCall(activity, dealerBean.getSalesTel());
                            }
                        });
                        txtPrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AskPriceDialog dialog = new AskPriceDialog(v.getContext());
                                String imageUrl = null;
                                // The dialog image is the series full path when it is non-empty,
                                // otherwise null.
                                if(seriesDetailBean != null && seriesDetailBean.getSeries() != null && !TextUtils.isEmpty(seriesDetailBean.getSeries().getFullPath())) {//有车系图片时使用车系图片
                                    imageUrl = seriesDetailBean.getSeries().getFullPath();
                                }
                                // The dealer path passes a null model name plus the dealer id; the
                                // model path in initCarTypesView does the opposite.
                                dialog.setData(imageUrl, seriesId, seriesName, null, dealerBean.getDealerId());

                                // A dialog is not shown while the host activity is finishing,
                                // because showing one then can throw a bad-token error.
                                if(!((Activity) v.getContext()).isFinishing())
                                    dialog.show();
                            }
                        });

                        // Tapping anywhere else on the row opens the dealer's web page, titled
                        // with the dealer name.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = WebUrl.getDealerUrl(dealerBean.getDealerId());
                                WebOpenPageHelper.goWebPage(activity, dealerBean.getDealerName(), url);
                            }
                        });

                        layout.addView(view);
                    }
                }
            }
            // Errors are ignored, so the title stays hidden and the container stays empty.
            @Override
            protected void onError(String msg) {
            }
        });
    }

    // 加载车型数据
    private void initCarTypesView(final SeriesDetailBean seriesDetailBean) {
        // Flattens year entries, then model groups, then models into one list and adds a row for
        // each model, in that order.
        LinearLayout layout =  headView.findViewById(R.id.car_types_container);
        layout.removeAllViews();
        // Hidden first and shown only when year data exists, even if no year entry turns out to
        // hold any model.
        headView.findViewById(R.id.txt_car_types).setVisibility(View.GONE);
        if(seriesDetailBean.getYearData() != null && seriesDetailBean.getYearData().size() > 0) {
            headView.findViewById(R.id.txt_car_types).setVisibility(View.VISIBLE);
            List<CarModelBean> allModels = new ArrayList<>();
            for(SeriesYearDataBean yearData : seriesDetailBean.getYearData()) {
                List<SeriesModelGroupBean> groupBeans = yearData.getModelGroup();
                if(groupBeans != null && groupBeans.size() > 0) {
                    for(SeriesModelGroupBean groupBean : groupBeans) {
                        // A year entry with a null or empty group list adds nothing; each group's
                        // models are appended in order.
                        allModels.addAll(groupBean.getModels());
                    }
                }
            }
            if(allModels.size() > 0) {
                for(final CarModelBean carModelBean : allModels) {
                    //inflate一个view
                    View view = LayoutInflater.from(activity).inflate(R.layout.fragment_car_model_item, layout, false);
                    TextView txtModel = view.findViewById(R.id.txt_model);
                    TextView txtPrice = view.findViewById(R.id.txt_guide_price);
                    TextView txtAsk = view.findViewById(R.id.txt_ask);
                    //赋值
                    String modelYear = "";
                    // A non-empty model year Y gives the prefix "Y款 " before the model name;
                    // otherwise only the name is shown.
                    if(!TextUtils.isEmpty(carModelBean.getModelYear())) {
                        modelYear = carModelBean.getModelYear() + "款 ";
                    }
                    txtModel.setText(modelYear + carModelBean.getModelName());
                    txtPrice.setText(carModelBean.getGuidePrice());
                    txtAsk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(LocationHelper.location != null) {
                                LocationHelper.location.getLongitude();
                                LocationHelper.location.getLatitude();
                            }

                            // Uses the model's own image and series id together with the shared
                            // seriesName, and passes no dealer id.
                            AskPriceDialog dialog = new AskPriceDialog(activity);
                            dialog.setData(carModelBean.getFullPath(), carModelBean.getSeriesId(), seriesName, carModelBean.getModelName(), null);

                            if(!activity.isFinishing())
                                dialog.show();
                        }
                    });

                    // Tapping the row opens the model's web page, titled with the model name.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = WebUrl.getModelUrl(carModelBean.getModelId());
                            WebOpenPageHelper.goWebPage(activity, carModelBean.getModelName(), url);
                        }
                    });

                    layout.addView(view);
                }
            }
        }
    }

    /**
     * Every callback is empty, so the VR page's title, errors, progress and full-screen requests
     * cause no change in the header.
     */
    public class VrOnWebViewListener implements OnWebViewListener {
        @Override
        public void onReceivedTitle(String title) { }
        @Override
        public void onPageFinish() { }
        @Override
        public void onWebViewReceivedError() {}
        @Override
        public void onShowCustomView (View view, WebChromeClient.CustomViewCallback callback) {
        }
        @Override
        public void onHideCustomView () { }
        @Override
        public void onWebViewProgressChanged(WebView webView, int newProgress) {
        }
    }
}
