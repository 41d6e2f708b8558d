/*
 * Lets a user write a text, pick one video, and optionally tag a subject, a car series, a theme
 * and a location, then publish it all as one post. Preselected tags arrive as intent extras and
 * are read before the views are built, so the refresh methods can show them at once; later picks
 * come back through onActivityResult. Pressing post first fetches an upload token, then hands the
 * video's real path to qiNiuUploadHelper, which calls back into onUploadSuccess to send the thread
 * with the returned URLs. For each tag, its selection flag decides whether the stored id is sent
 * or replaced by an empty string.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitro.car.R;
import com.melvitro.car.bean.LocationBean;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.bean.PostSendData;
import com.melvitro.car.bean.QiNiuTokenBean;
import com.melvitro.car.databinding.ActivityPostVideoBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.framework.QiNiuUploadHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.choosecar.SelectBrandActivity;
import com.melvitro.car.ui.circleClub.SelectThemeClubActivity;
import com.melvitro.car.util.ChoosePicHelper;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.GsonUtils;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.JumpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostVideoActivity extends BaseActivity implements ChoosePicHelper.OnChoosePicCallback, View.OnClickListener, QiNiuUploadHelper.OnQiNiuUploadCallback {
    private EditText postContent;
    private TextView tvChooseTalk;
    private TextView tvChooseCar;
    private TextView tvCurrentPlace;
    private ImageView videoImg;
    private LinearLayout chooseVideoImg;

    private ChoosePicHelper choosePicHelper;
    private QiNiuUploadHelper qiNiuUploadHelper;
    /**
     * Set in uploadFileToQiNiu from the logged-in user and read later in onUploadSuccess, so it
     * only holds a value once a post attempt has passed the login check.
     */
    private String userId;

    private String subjectId;
    private String subjectName;
    private String brandId;
    private String brandName;
    private String themeId;
    private String themeName;
    /**
     * Each is* flag decides whether its id is sent with the post. The id and name fields keep
     * their values when a flag is switched off, so turning it back on restores the same tag.
     */
    private boolean isSelectSubject = false;
    private boolean isSelectBrand = false;
    private boolean isSelectTheme;
    private TextView chooseTalkContent;
    private TextView chooseCarContent;
    private TextView chooseThemeContent;
    private LocationBean locationBean;
    /**
     * Shown when no location is set. onActivityResult writes it back when the location comes back
     * null, and onUploadSuccess compares the label against it to send an empty address instead.
     */
    private String defaultAddress = "所在位置";
    /**
     * The single chosen video. It stays null until the picker returns, and uploadFileToQiNiu
     * refuses to post while it is null.
     */
    private LocalMedia localMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView so that the ids and flags from the extras are already in place when
        // initView ends by calling the three refresh methods.
        handleIntent();
        ActivityPostVideoBinding postActivityBinding = ActivityPostVideoBinding.inflate(getLayoutInflater());

        setContentView(postActivityBinding.getRoot());
        qiNiuUploadHelper = new QiNiuUploadHelper();
        choosePicHelper = new ChoosePicHelper(this, this);
        initView(postActivityBinding);
    }

    /**
     * A tag is taken only when its id key is present. Its name is read alongside without a check,
     * and the key's presence alone marks the tag as selected.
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

    private void initView(ActivityPostVideoBinding binding) {

        postContent = binding.postContent;
        tvChooseTalk = binding.includeDown.tvChooseTalk;
        tvChooseCar = binding.includeDown.tvChooseCar;
        tvCurrentPlace = binding.includeDown.tvCurrentPlace;
        tvChooseTalk.setOnClickListener(this);
        tvChooseCar.setOnClickListener(this);
        tvCurrentPlace.setOnClickListener(this);
        binding.includeDown.tvChooseTheme.setOnClickListener(this);

        chooseTalkContent = binding.includeDown.chooseTalkContent;
        chooseCarContent = binding.includeDown.chooseCarContent;
        chooseThemeContent = binding.includeDown.chooseThemeContent;

        videoImg = binding.video;
        videoImg.setOnClickListener(this);
        chooseTalkContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chip only flips the flag. E.g. a subject marked true from the intent
                // becomes false, refreshSubject greys it out, and onUploadSuccess then sends "" in
                // place of subjectId.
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
        chooseVideoImg = binding.chooseVideo;

        chooseVideoImg.setOnClickListener(this);

        // A third of the screen width less 24 dp of margin, used for both square tiles; e.g. with
        // a 1080 px screen and dip2px returning 72, each side is (1080 - 72) / 3 = 336 px.
        int imageWidth = (Utils.getScreenWidth(this) - Utils.dip2px(this, 24)) / 3;
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoImg.getLayoutParams();
        videoParams.width = imageWidth;
        videoParams.height = imageWidth;
        // The existing layout params are edited in place, so requestLayout is what makes the new
        // size take effect.
        videoImg.requestLayout();

        LinearLayout.LayoutParams chooseVideoParams = (LinearLayout.LayoutParams) chooseVideoImg.getLayoutParams();
        chooseVideoParams.width = imageWidth;
        chooseVideoParams.height = imageWidth;
        chooseVideoImg.requestLayout();

        binding.include.cancel.setOnClickListener(this);
        binding.include.post.setOnClickListener(this);

        refreshBrand();
        refreshTheme();
        refreshSubject();
    }

    private void refreshSubject() {
        // Text and visibility change only when both name and id are non-empty; otherwise the chip
        // keeps whatever the layout gave it, while its colour and background still follow the
        // flag.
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
    public void choosePicSuccess(List<LocalMedia> result) {
        // Only the first item is kept. The preview swap happens only when the picture library has
        // an image engine set. Without one, localMedia is still stored and can be posted, but the
        // add tile stays in place.
        if (result != null && result.size() > 0) {
            localMedia = result.get(0);
            if (PictureSelectionConfig.imageEngine != null) {
                videoImg.setVisibility(View.VISIBLE);
                chooseVideoImg.setVisibility(View.GONE);
                PictureSelectionConfig.imageEngine.loadGridImage(this, localMedia.getPath(), videoImg);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Results are matched in onActivityResult by the resultCode each child screen sets, not by
        // the request codes passed here.
        switch (v.getId()) {
            case R.id.chooseVideo:
                // Asks for at most one item; the pick arrives in choosePicSuccess.
                choosePicHelper.take(1, null);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.post:
                uploadFileToQiNiu();
                break;
            case R.id.tvChooseTalk:
                Intent intent = new Intent(this, SubjectTalkListActivity.class);
                intent.putExtra("isPostSelect", true);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tvCurrentPlace:
                startActivityForResult(LocationListActivity.class, 1002);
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
            case R.id.video:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("mediaKey", localMedia);
                // Plays back the chosen video through the picture library's player screen.
                JumpUtils.startPictureVideoPlayActivity(this, bundle1, 166);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also needs data to be non-null, so a child screen closed without an intent
        // changes nothing here.
        if (resultCode == 2000 && data != null) {
            subjectId = data.getStringExtra("SubjectId");
            subjectName = data.getStringExtra("SubjectName");
            isSelectSubject = true;
            refreshSubject();
        } else if (resultCode == 2002 && data != null) {
            locationBean = data.getParcelableExtra("LOCATION");
            if (locationBean != null) {
                // Label preference: city·title when both are set, otherwise whichever one is set.
                // If both are empty, the previous label stays.
                if (!TextUtils.isEmpty(locationBean.getCity()) && !TextUtils.isEmpty(locationBean.getTitle())) {
                    tvCurrentPlace.setText(locationBean.getCity() + "·" + locationBean.getTitle());
                } else if (!TextUtils.isEmpty(locationBean.getCity())) {
                    tvCurrentPlace.setText(locationBean.getCity());
                } else if (!TextUtils.isEmpty(locationBean.getTitle())) {
                    tvCurrentPlace.setText(locationBean.getTitle());
                }
            } else {
                // A null location resets the label, which onUploadSuccess later turns into an
                // empty address.
                tvCurrentPlace.setText(defaultAddress);
            }
        } else if (resultCode == 115 && data != null) {
            brandId = data.getStringExtra("SERIES_ID");
            brandName = data.getStringExtra("SERIES_NAME");
            isSelectBrand = true;
            refreshBrand();
        } else if (resultCode == 116 && data != null) {
            themeId = data.getStringExtra("ID");
            themeName = data.getStringExtra("NAME");
            isSelectTheme = true;
            refreshTheme();
        }
    }

    /**
     * Checks login, then non-empty text, then a chosen video, in that order. Each failure shows a
     * toast and stops before any network call.
     */
    private void uploadFileToQiNiu() {
        LoginResultBean userBean = CurrentUserRepository.getUserBean(this);
        if (userBean == null || TextUtils.isEmpty(userBean.getUserId())) {
            ToastUtil.showToast("请先登录！");
            return;
        }
        userId = userBean.getUserId();
        if (TextUtils.isEmpty(postContent.getText().toString())) {
            ToastUtil.showToast("不说点什么?");
            return;
        }
        if (localMedia == null) {
            ToastUtil.showToast("请选择视频！");
            return;
        }
        List<String> files = new ArrayList<>();
        // The upload uses the file's real path, while the preview uses getPath.
        files.add(localMedia.getRealPath());
        // The dialog opened here stays up through both the token request and the file upload. It
        // is closed on a token error or by one of the upload callbacks.
        showCommonProgressDialog("正在上传...", true);
        MyRetrofit.getWebApi().uploadtoken("uploadtoken")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<QiNiuTokenBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<QiNiuTokenBean> httpResult) {
                        QiNiuTokenBean body = httpResult.getData();
                        // A response with no data or an empty token ends the attempt here, because
                        // the helper needs that token to upload.
                        if (body == null || TextUtils.isEmpty(body.getToken())) {
                            dismissCommonProgressDialog();
                            showToast("上传失败");
                            return;
                        }
                        // The helper reports back to this activity through onUploadSuccess or
                        // onUploadFailed.
                        qiNiuUploadHelper.start(body.getToken(), files, PostVideoActivity.this);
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
        dismissCommonProgressDialog();
        showCommonProgressDialog("正在发布...", true);
        List<PostSendData> postSendData = new ArrayList<>();
        for (String temp : finishUrls) {
            PostSendData data = new PostSendData();
            data.setType("video");
            data.setDesc(postContent.getText().toString());
            data.setValue(temp);
            postSendData.add(data);
        }

        String lat = "";
        String lng = "";
        // Without a location, lat and lng stay empty strings; with one, they are the getter values
        // turned into text by string concatenation.
        if (locationBean != null) {
            lat = "" + locationBean.getLat();
            lng = "" + locationBean.getLng();
        }
        String address = tvCurrentPlace.getText().toString();
        if (address.equals(defaultAddress) || TextUtils.isEmpty(address)) {
            address = "";
        }
        // Theme, brand and subject ids go only when their flag is on; e.g. with isSelectBrand
        // false and brandId "12", the brand argument is "". The text is sent both inside the JSON
        // items and as its own argument.
        MyRetrofit.getWebApi().addThread("addThread", address, isSelectTheme ? themeId : "",
                GsonUtils.GsonString(postSendData), lat,
                lng, isSelectBrand ? brandId : "", isSelectSubject ? subjectId : "",
                "2", postContent.getText().toString(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> booleanGsonHttpResult) {
                        // Success closes the screen without looking at the returned Boolean.
                        dismissCommonProgressDialog();
                        showToast("发布成功！");
                        finish();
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
        // Closes the dialog left open since uploadFileToQiNiu, leaving the screen as it was so
        // post can be pressed again.
        dismissCommonProgressDialog();
        showToast("图片上传失败！");
    }

}
