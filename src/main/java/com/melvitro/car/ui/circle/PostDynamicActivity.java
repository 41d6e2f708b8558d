/*
 * Lets the user compose a post with text, up to nine images, and an optional topic, car series,
 * theme and location. Images chosen through ChoosePicHelper come back in choosePicSuccess, which
 * rebuilds the grid list with a trailing "add" tile. Tapping an image opens the picture library's
 * preview, and its result can replace or clear the selection. Topic, series, theme and location
 * pickers report back through onActivityResult, keyed by result code. Posting first fetches an
 * upload token, then hands the image paths to QiNiuUploadHelper, and only its
 * onUploadSuccess(ArrayList) callback sends addThread with the uploaded URLs and whichever tags
 * are still switched on.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitro.car.R;
import com.melvitro.car.bean.LocationBean;
import com.melvitro.car.bean.PostDynamicBean;
import com.melvitro.car.bean.PostSendData;
import com.melvitro.car.bean.QiNiuTokenBean;
import com.melvitro.car.databinding.ActivityPostDynamicBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.framework.QiNiuUploadHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.choosecar.SelectBrandActivity;
import com.melvitro.car.ui.circle.adapter.PostDynamicAdapter;
import com.melvitro.car.ui.circleClub.SelectThemeClubActivity;
import com.melvitro.car.util.ChoosePicHelper;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.GsonUtils;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.tools.JumpUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDynamicActivity extends BaseActivity implements ChoosePicHelper.OnChoosePicCallback, PostDynamicAdapter.onPostDynamicClick, View.OnClickListener, QiNiuUploadHelper.OnQiNiuUploadCallback {

    private ChoosePicHelper choosePicHelper;
    /**
     * Serves both as the picker limit and as the grid cap: once nine images are in the list,
     * checkAddImg adds no "add" tile.
     */
    private final int MAX_PIC = 9;
    RecyclerView recyclerView;
    private PostDynamicAdapter postDynamicAdapter;
    /**
     * Backs the grid adapter: one entry per selected image, plus at most one shared "add" entry,
     * always at the end.
     */
    private List<PostDynamicBean> postDynamicBeans = new ArrayList<>();
    /**
     * Holds the current image selection; the preview screen and the upload both read it, not the
     * grid list.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    /**
     * The single "add" tile, created once in initView and re-appended by checkAddImg whenever the
     * grid has room.
     */
    private PostDynamicBean postDynamicBean;
    private QiNiuUploadHelper qiNiuUploadHelper;
    EditText postContent;
    private TextView tvChooseTalk;
    private TextView tvChooseCar;
    private TextView tvCurrentPlace;
    private String subjectName;
    private String subjectId;
    /**
     * Each isSelect flag decides whether its id is sent on posting; tapping a chip flips the flag
     * but keeps the id and name, so the tag can be switched back on.
     */
    private boolean isSelectSubject = false;
    private boolean isSelectBrand = false;
    private String brandId;
    private String brandName;
    private String userId;
    private LocationBean locationBean;
    /**
     * Placeholder label for the location row; at send time a label equal to it counts as no
     * location.
     */
    private String defaultAddress = "所在位置";
    private String themeId;
    private String themeName;
    private TextView chooseTalkContent;
    private TextView chooseCarContent;
    private TextView chooseThemeContent;
    private boolean isSelectTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView because initView ends with the refresh calls, which style and fill
        // the chips from the preset ids and names read here.
        handleIntent();
        com.melvitro.car.databinding.ActivityPostDynamicBinding binding = com.melvitro.car.databinding.ActivityPostDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView(binding);
    }

    /**
     * Each extra pair that is present pre-selects its tag; a missing key leaves that tag unset and
     * unselected.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("SERIES_ID")) {
            brandId = intent.getStringExtra("SERIES_ID");
            brandName = intent.getStringExtra("SERIES_NAME");
            isSelectBrand = true;
        }
        if (intent.hasExtra("THEME_ID")) {
            themeId = intent.getStringExtra("THEME_ID");
            themeName = intent.getStringExtra("THEME_NAME");
            isSelectTheme = true;
        }
        if (intent.hasExtra("SUBJECT_ID")) {
            subjectId = intent.getStringExtra("SUBJECT_ID");
            subjectName = intent.getStringExtra("SUBJECT_NAME");
            isSelectSubject = true;
        }
    }

    private void initView(com.melvitro.car.databinding.ActivityPostDynamicBinding binding) {
        choosePicHelper = new ChoosePicHelper(this, this);
        qiNiuUploadHelper = new QiNiuUploadHelper();
        postDynamicBean = new PostDynamicBean();
        // Type "add" is how onItemClick tells this tile apart from image tiles, which get type
        // "img".
        postDynamicBean.setType("add");
        postDynamicBean.setUrl("");

        postContent = binding.postContent;

        recyclerView = binding.recyclerView;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        postDynamicAdapter = new PostDynamicAdapter(this, this);
        recyclerView.setAdapter(postDynamicAdapter);
        // On the still-empty list this adds only the "add" tile, so the grid starts with one
        // tappable cell.
        checkAddImg();
        postDynamicAdapter.setNewInstance(postDynamicBeans);

        tvChooseTalk = binding.includeDown.tvChooseTalk;
        tvChooseCar = binding.includeDown.tvChooseCar;
        tvCurrentPlace = binding.includeDown.tvCurrentPlace;
        tvChooseTalk.setOnClickListener(this);
        tvChooseCar.setOnClickListener(this);
        binding.includeDown.tvChooseTheme.setOnClickListener(this);
        tvCurrentPlace.setOnClickListener(this);

        chooseTalkContent = binding.includeDown.chooseTalkContent;
        chooseCarContent = binding.includeDown.chooseCarContent;
        chooseThemeContent = binding.includeDown.chooseThemeContent;

        binding.include.cancel.setOnClickListener(this);
        binding.include.post.setOnClickListener(this);

        // Toggling only restyles the chip; subjectName and subjectId stay as they are.
        chooseTalkContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectSubject = !isSelectSubject;
                refreshSubject();
            }
        });
        chooseCarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectBrand = !isSelectBrand;
                refreshBrand();
            }
        });
        chooseThemeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectTheme = !isSelectTheme;
                refreshTheme();
            }
        });

        // Applies the state from handleIntent: chips with a preset id and name show it in the
        // selected style, the rest stay in the unselected style.
        refreshBrand();
        refreshTheme();
        refreshSubject();
    }

    private void refreshSubject() {
        // Text and visibility change only when both name and id are non-empty; otherwise the chip
        // keeps its current text and visibility and only its colours change.
        if (!TextUtils.isEmpty(subjectName) && !TextUtils.isEmpty(subjectId)) {
            chooseTalkContent.setText(subjectName);
            chooseTalkContent.setVisibility(View.VISIBLE);
        }
        chooseTalkContent.setTextColor(ContextCompat.getColor(this, isSelectSubject ? R.color.black : R.color.textColorLight));
        chooseTalkContent.setBackgroundResource(isSelectSubject ? R.drawable.circle_post_bg : R.drawable.circle_post_not_select_bg);
    }

    private void refreshBrand() {
        chooseCarContent.setTextColor(ContextCompat.getColor(this, isSelectBrand ? R.color.black : R.color.textColorLight));
        chooseCarContent.setBackgroundResource(isSelectBrand ? R.drawable.circle_post_bg : R.drawable.circle_post_not_select_bg);
        if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(brandId)) {
            chooseCarContent.setText(brandName);
            chooseCarContent.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTheme() {
        chooseThemeContent.setTextColor(ContextCompat.getColor(this, isSelectTheme ? R.color.black : R.color.textColorLight));
        chooseThemeContent.setBackgroundResource(isSelectTheme ? R.drawable.circle_post_bg : R.drawable.circle_post_not_select_bg);
        if (!TextUtils.isEmpty(themeName) && !TextUtils.isEmpty(themeId)) {
            chooseThemeContent.setText(themeName);
            chooseThemeContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(String type, int i) {
        // Because the "add" tile is always last, an image tile's index matches its index in
        // localMedia; with three images, tiles 0 to 2 preview those images and tile 3 opens the
        // picker.
        if (type.equals("add")) {
            choosePicHelper.picker(MAX_PIC, localMedia);
        } else {
            // The preview gets a copy, so edits made there reach this screen only through the
            // returned "selectList".
            List<LocalMedia> selectMedia = new ArrayList<>();
            selectMedia.addAll(localMedia);
            ImagesObservable.getInstance().savePreviewMediaData(selectMedia);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectMedia);
            bundle.putInt("position", i);
            bundle.putBoolean("isOriginal", false);
            bundle.putBoolean("isShowCamera", false);
            bundle.putLong("bucket_id", -1);
            bundle.putInt("page", 1);
            bundle.putInt("count", selectMedia.size());
            bundle.putString("currentDirectory", "");
            // Request code 609 is the value onActivityResult checks for the preview's result.
            JumpUtils.startPicturePreviewActivity(this, false, bundle, 609);
            overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                    R.anim.picture_anim_fade_in);
        }
    }

    @Override
    public void choosePicSuccess(List<LocalMedia> result) {
        Log.e("choosePicSuccess", "" + result.size());
        // Replaces rather than appends: both lists are cleared first, so the result is the whole
        // new selection.
        localMedia.clear();
        localMedia.addAll(result);
        postDynamicBeans.clear();
        for (LocalMedia localMedia : result) {
            PostDynamicBean postDynamicBean = new PostDynamicBean();
            postDynamicBean.setUrl(localMedia.getPath());
            postDynamicBean.setType("img");
            postDynamicBeans.add(postDynamicBean);
        }
        // With four results the grid gets five tiles, four images and "add"; with nine it gets
        // nine and no "add" tile.
        checkAddImg();
        postDynamicAdapter.setNewInstance(postDynamicBeans);
        postDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Only appends, so callers must clear the list first or a second "add" tile could appear.
     */
    private void checkAddImg() {
        if (postDynamicBeans.size() < MAX_PIC)
            postDynamicBeans.add(postDynamicBean);
    }

    /**
     * Used when the preview comes back with every image removed, leaving only the "add" tile.
     */
    private void clearAllData() {
        localMedia.clear();
        postDynamicBeans.clear();
        checkAddImg();
        postDynamicAdapter.setNewInstance(postDynamicBeans);
        postDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 (Activity.RESULT_CANCELED) carries the preview result; the pickers are
        // told apart by their result codes 2000, 2002, 115 and 116, not by the request codes sent
        // in onClick.
        if (resultCode == 0) {
            if (requestCode == 609) {
                if (data != null) {
                    List<LocalMedia> dataSet = data.getParcelableArrayListExtra("selectList");
                    boolean isChangeSelectedData = data.getBooleanExtra("isChangeSelectedData", false);
                    // Acts only when the preview reports a change; a null or empty list then means
                    // the user removed everything.
                    if (isChangeSelectedData) {
                        if (dataSet != null && dataSet.size() > 0) {
                            choosePicSuccess(dataSet);
                        } else {
                            //都删掉了
                            clearAllData();
                        }
                    }
                }
            }
        } else if (resultCode == 2000) {//话题被选中
            if (data != null) {
                subjectId = data.getStringExtra("SubjectId");
                subjectName = data.getStringExtra("SubjectName");
                isSelectSubject = true;
                refreshSubject();
                if (!TextUtils.isEmpty(subjectName) && !TextUtils.isEmpty(subjectId)) {
                    chooseTalkContent.setText(subjectName);
                    chooseTalkContent.setVisibility(View.VISIBLE);
                }
            }
        } else if (resultCode == 2002) {
            if (data != null) {
                locationBean = data.getParcelableExtra("LOCATION");
                if (locationBean != null) {
                    // The label becomes "city·title" when both are set, otherwise whichever one is
                    // non-empty; if both are empty the label stays unchanged, and a missing bean
                    // resets it to the placeholder.
                    if (!TextUtils.isEmpty(locationBean.getCity()) && !TextUtils.isEmpty(locationBean.getTitle())) {
                        tvCurrentPlace.setText(locationBean.getCity() + "·" + locationBean.getTitle());
                    } else {
                        if (!TextUtils.isEmpty(locationBean.getCity())) {
                            tvCurrentPlace.setText(locationBean.getCity());
                        } else if (!TextUtils.isEmpty(locationBean.getTitle())) {
                            tvCurrentPlace.setText(locationBean.getTitle());
                        }
                    }
                } else {
                    tvCurrentPlace.setText(defaultAddress);
                }
            }
        } else if (resultCode == 115) {
            if (data != null) {
                brandId = data.getStringExtra("SERIES_ID");
                brandName = data.getStringExtra("SERIES_NAME");
                isSelectBrand = true;
                refreshBrand();
                if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(brandId)) {
                    chooseCarContent.setText(brandName);
                    chooseCarContent.setVisibility(View.VISIBLE);
                }
            }
        } else if (resultCode == 116) {
            if (data != null) {
                themeId = data.getStringExtra("ID");
                themeName = data.getStringExtra("NAME");
                isSelectTheme = true;
                refreshTheme();
                if (!TextUtils.isEmpty(themeName) && !TextUtils.isEmpty(themeId)) {
                    chooseThemeContent.setText(themeName);
                    chooseThemeContent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.tvChooseTalk:
                Intent subjectIntent = new Intent(this, SubjectTalkListActivity.class);
                subjectIntent.putExtra("isPostSelect", true);
                startActivityForResult(subjectIntent, 1000);
                break;
            case R.id.tvChooseCar:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChooseChild", true);
                bundle.putBoolean("isChooseSecondChild", true);
                startActivityForResult(SelectBrandActivity.class, bundle, 112);
                break;
            case R.id.tvChooseTheme:
                startActivityForResult(SelectThemeClubActivity.class, new Bundle(), 113);
                break;
            case R.id.tvCurrentPlace:
                startActivityForResult(LocationListActivity.class, 1002);
                break;
            case R.id.post:
                uploadFileToQiNiu();
                break;
        }
    }

    private void uploadFileToQiNiu() {
        //上传
        userId = CurrentUserRepository.getUserBean(this).getUserId();
        // Both text and at least one image are required, so text-only and image-only posts are
        // refused here before any network call.
        if (TextUtils.isEmpty(postContent.getText().toString())) {
            ToastUtil.showToast("不说点什么?");
            return;
        }
        if (localMedia.size() == 0) {
            ToastUtil.showToast("请选择图片！");
            return;
        }
        // Uploads use each item's real path, while the grid shows getPath.
        List<String> files = new ArrayList<>();//所有要上传的图片地址
        for (LocalMedia media : localMedia) {
            files.add(media.getRealPath());
        }
        // The dialog stays open across the token request and the upload; each failure path closes
        // it.
        showCommonProgressDialog("正在上传...", true);
        // A fresh token is requested on every post attempt.
        Observable<GsonHttpResult<QiNiuTokenBean>> uploadtoken = MyRetrofit.getWebApi().uploadtoken("uploadtoken");

        uploadtoken.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult<QiNiuTokenBean>>() {
            @Override
            protected void onSuccess(GsonHttpResult<QiNiuTokenBean> httpResult) {
                QiNiuTokenBean resultBean = httpResult.getData();
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getToken())) {
                    // The activity is the upload callback, so the flow continues in
                    // onUploadSuccess or onUploadFailed.
                    qiNiuUploadHelper.start(resultBean.getToken(), files, PostDynamicActivity.this);
                } else {
                    dismissCommonProgressDialog();
                    showToast("上传失败");
                }
            }

            @Override
            protected void onError(String msg) {
                showToast(msg);
                dismissCommonProgressDialog();
            }
        });
    }

    @Override
    public void onUploadSuccess(ArrayList<String> finishUrls) {
        // Swaps the upload dialog for the publishing dialog.
        dismissCommonProgressDialog();
        showCommonProgressDialog("正在发布...", true);
        //所有图片已经上传完毕
        List<PostSendData> postSendDataList = new ArrayList<>();
        // Each uploaded URL becomes one "photo" entry carrying the full post text as its
        // description; three URLs give three entries with the same text.
        for (int i = 0, finishUrlsSize = finishUrls.size(); i < finishUrlsSize; i++) {
            String path = finishUrls.get(i);
            PostSendData postSendData = new PostSendData();
            postSendData.setType("photo");
            postSendData.setDesc(postContent.getText().toString());
            postSendData.setValue(path);
            postSendDataList.add(postSendData);
        }
        // Every optional field defaults to an empty string, so unused tags and a missing location
        // are sent as blanks rather than left out.
        String latitude = "";
        String longitude = "";
        String topicId = "";

        String saleSeriesId = "";

        String subjectId = "";

        String plantFormType = "1";

        String content = "";

        if (locationBean != null) {
            // Coordinates are turned into strings by concatenation; without a picked location both
            // stay empty.
            latitude = locationBean.getLat() + "";
            longitude = locationBean.getLng() + "";
        }
        String locAddrString = tvCurrentPlace.getText().toString();
        // The placeholder or an empty label is sent as an empty address.
        if (locAddrString.equals(defaultAddress) || TextUtils.isEmpty(locAddrString)) {
            locAddrString = "";
        }
        // A tag whose chip was switched off sends an empty id even though its id is still held.
        if (isSelectTheme)
        topicId = themeId;
        if (isSelectBrand)
        saleSeriesId = brandId;
        // The local subjectId shadows the field, so the field is read through this.
        if (isSelectSubject)
        subjectId = this.subjectId;
        content = postContent.getText().toString();

        // The photo entries go to the server as one JSON array string.
        String val = GsonUtils.GsonString(postSendDataList);
        Observable<GsonHttpResult<Boolean>> observable = MyRetrofit.getWebApi().addThread("addThread",
                locAddrString,
                topicId,
                val,
                latitude,
                longitude,
                saleSeriesId,
                subjectId,
                plantFormType,
                content,
                userId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
            @Override
            protected void onSuccess(GsonHttpResult<Boolean> httpResult) {
                // Closes the screen without checking the returned Boolean.
                dismissCommonProgressDialog();
                showToast("发布成功！");
                PostDynamicActivity.this.finish();
            }

            @Override
            protected void onError(String msg) {
                dismissCommonProgressDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void onUploadSuccess(Map<String, String> finishUrlsMap) {

    }

    @Override
    public void onUploadFailed() {
        // The selection is kept, so the user can tap post again to retry.
        dismissCommonProgressDialog();
        showToast("图片上传失败！");
    }
}
