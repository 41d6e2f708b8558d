/*
 * Composes and publishes a multi-part post: a title, an ordered list of text, photo and video
 * items, and optional topic, car series, theme and location tags. Each item and each tag is picked
 * in a separate screen opened for a result. onActivityResult then merges the returned extras into
 * the item list or the tag fields, telling the cases apart by result code. Publishing first
 * fetches an upload token and hands the local paths of the media items to the upload helper. When
 * the helper reports a path-to-URL map, the item list is built as JSON and sent with the selected
 * tags in one addThread request.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitro.car.R;
import com.melvitro.car.bean.LocationBean;
import com.melvitro.car.bean.PostArticleBean;
import com.melvitro.car.bean.PostSendData;
import com.melvitro.car.bean.QiNiuTokenBean;
import com.melvitro.car.databinding.ActivityPostArticleBinding;
import com.melvitro.car.dialog.ChoosePostTypeDialog;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.framework.QiNiuUploadHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.choosecar.SelectBrandActivity;
import com.melvitro.car.ui.circle.adapter.PostArticleAdapter;
import com.melvitro.car.ui.circle.entity.ItemDragCallback;
import com.melvitro.car.ui.circleClub.SelectThemeClubActivity;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.GsonUtils;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the adapter's item-operation callback, the click listener for the form's buttons and the
 * upload helper's callback, so all three lead back into the one item list below.
 */
public class PostArticleActivity extends BaseActivity implements PostArticleAdapter.onPostItemOptCallBack, View.OnClickListener, QiNiuUploadHelper.OnQiNiuUploadCallback {
    private TextView chooseCarContent, chooseTalkContent, chooseThemeContent;
    private TextView tvChooseCar, tvChooseTalk, tvCurrentPlace;
    private LocationBean locationBean;
    private EditText postContent;
    private ImageView addImg;
    private RecyclerView recyclerView;
    /**
     * Ordered post body. Indexes into this list are what the editors receive as selectPos and
     * insertPos, and what the move and delete callbacks act on.
     */
    private List<PostArticleBean> postArticleBeanList = new ArrayList<>();
    private PostArticleAdapter postArticleAdapter;
    private QiNiuUploadHelper qiNiuUploadHelper;
    private String subjectId, subjectName;
    private String brandId, brandName;
    private String themeId, themeName;
    /**
     * Each flag decides whether the matching id is sent. The id and name stay stored when a flag
     * is switched off, so tapping the tag again restores it.
     */
    private boolean isSelectSubject = false;
    private boolean isSelectBrand = false;
    private boolean isSelectTheme;
    private String userId;
    /**
     * Placeholder shown in the location field. If the field still holds this text at publish time,
     * no location string is sent.
     */
    private String defaultAddress = "所在位置";
    /**
     * Last title returned by the title editor; the text actually sent is read from postContent.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView so that the refresh calls there already see the tags preset by the
        // launching screen.
        handleIntent();
        ActivityPostArticleBinding binding = ActivityPostArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before any click can reach uploadFileToQiNiu, which calls start on it.
        qiNiuUploadHelper = new QiNiuUploadHelper();
        initView(binding);
    }

    /**
     * Reads tags preset by the caller. Each pair is taken only when its id key is present, and
     * that tag then starts out selected. The series extras fill the brand fields, the same fields
     * the brand picker result fills.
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

    private void initView(ActivityPostArticleBinding binding) {
        // The title bar is found by id on the whole content view, not through the binding.
        TextView title = findViewById(R.id.title);
        title.setText("写文章");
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
        // Tapping a chosen tag toggles whether it is sent with the post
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
        binding.include.cancel.setOnClickListener(this);
        binding.include.post.setOnClickListener(this);
        postContent = binding.postContent;
        // The title field acts as a button: tapping it opens the title editor with the current
        // text, and the new text comes back in the 2003 result.
        postContent.setOnClickListener(this);
        addImg = binding.add;
        addImg.setOnClickListener(this);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        postArticleAdapter = new PostArticleAdapter(this);
        recyclerView.setAdapter(postArticleAdapter);
        // The activity's list is handed to the adapter. Later code edits this list, then calls
        // notifyDataSetChanged to redraw.
        postArticleAdapter.setNewInstance(postArticleBeanList);
        postArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores positions outside the list, such as a click delivered while the list is
                // changing.
                if (position < 0 || position >= postArticleBeanList.size()) return;
                PostArticleBean bean = postArticleBeanList.get(position);
                // Reopens the editor for an existing item: isNew is false, its index goes in as
                // selectPos, and insertPos is -1 since nothing is inserted.
                jumpSelectPostContent(bean.getType(), false, position, bean.getContent(), bean.getLocalMedia(), -1);
            }
        });
        // Drag gestures are handled by ItemDragCallback, built on the adapter; how a drag reorders
        // items is decided there.
        ItemDragCallback itemDragCallback = new ItemDragCallback(postArticleAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(itemDragCallback);
        helper.attachToRecyclerView(recyclerView);
        // Applies the starting state from handleIntent. A tag with no name or id keeps its layout
        // visibility and only gets the colour and background of its flag.
        refreshBrand();
        refreshTheme();
        refreshSubject();
    }

    /**
     * Shows the topic label once both name and id are non-empty, then styles it by the flag. When
     * on, it has black text and the selected background; when off, light text and the unselected
     * background. A deselected topic stays visible so it can be toggled back on.
     */
    private void refreshSubject() {
        if (!TextUtils.isEmpty(subjectName) && !TextUtils.isEmpty(subjectId)) {
            chooseTalkContent.setText(subjectName);
            chooseTalkContent.setVisibility(View.VISIBLE);
        }
        chooseTalkContent.setTextColor(ContextCompat.getColor(PostArticleActivity.this, isSelectSubject ? R.color.black : R.color.textColorLight));
        chooseTalkContent.setBackgroundResource(isSelectSubject ? R.drawable.circle_post_bg : R.drawable.circle_post_not_select_bg);
    }

    /**
     * Same rule as refreshSubject, applied to the series label; here the style is set before the
     * text, which gives the same result.
     */
    private void refreshBrand() {
        chooseCarContent.setTextColor(ContextCompat.getColor(PostArticleActivity.this, isSelectBrand ? R.color.black : R.color.textColorLight));
        chooseCarContent.setBackgroundResource(isSelectBrand ? R.drawable.circle_post_bg : R.drawable.circle_post_not_select_bg);
        if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(brandId)) {
            chooseCarContent.setText(brandName);
            chooseCarContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as refreshSubject, applied to the theme label.
     */
    private void refreshTheme() {
        chooseThemeContent.setTextColor(ContextCompat.getColor(PostArticleActivity.this, isSelectTheme ? R.color.black : R.color.textColorLight));
        chooseThemeContent.setBackgroundResource(isSelectTheme ? R.drawable.circle_post_bg : R.drawable.circle_post_not_select_bg);
        if (!TextUtils.isEmpty(themeName) && !TextUtils.isEmpty(themeId)) {
            chooseThemeContent.setText(themeName);
            chooseThemeContent.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemUp(int pos) {
        // Moves an item one place toward the top. Position 0 is ignored since nothing is above it;
        // for example, pos 2 swaps with index 1.
        if (pos <= 0 || pos >= postArticleBeanList.size()) return;
        Collections.swap(postArticleBeanList, pos, pos - 1);
        postArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDown(int pos) {
        // Moves an item one place down, and the last index is ignored. With three items, pos 2
        // does nothing and pos 1 swaps with 2.
        if (pos < 0 || pos >= postArticleBeanList.size() - 1) return;
        Collections.swap(postArticleBeanList, pos, pos + 1);
        postArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDelete(int post) {
        // An index outside the list is ignored.
        if (post < 0 || post >= postArticleBeanList.size()) return;
        postArticleBeanList.remove(post);
        postArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAdd(int pos) {
        // Opens the type chooser with this item's index, so the new item lands right after it.
        showPostDialog(pos);
    }

    @Override
    public void onClick(View v) {
        // Each picker is opened with its own request code, but onActivityResult matches results by
        // the result code the picker sets.
        switch (v.getId()) {
            case R.id.add:
                showPostDialog(-1);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.post:
                uploadFileToQiNiu();
                break;
            case R.id.postContent:
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", postContent.getText().toString());
                startActivityForResult(AddTitleActivity.class, bundle, 1003);
                break;
            case R.id.tvChooseTheme:
                startActivityForResult(SelectThemeClubActivity.class, new Bundle(), 113);
                break;
            case R.id.tvCurrentPlace:
                startActivityForResult(LocationListActivity.class, 1002);
                break;
            case R.id.tvChooseCar:
                Bundle bundle1 = new Bundle();
                // Both flags are passed to the brand picker; the chosen series comes back with
                // result code 115.
                bundle1.putBoolean("isChooseChild", true);
                bundle1.putBoolean("isChooseSecondChild", true);
                startActivityForResult(SelectBrandActivity.class, bundle1, 112);
                break;
            case R.id.tvChooseTalk:
                Intent intent = new Intent(PostArticleActivity.this, SubjectTalkListActivity.class);
                // The topic picker comes back with result code 2000.
                intent.putExtra("isPostSelect", true);
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * position is the index the new item follows, or -1 from the standalone add button, meaning
     * append. A chosen type opens its editor as a new item with empty content, no media and
     * selectPos -1.
     */
    private void showPostDialog(int position) {
        new ChoosePostTypeDialog(PostArticleActivity.this, new ChoosePostTypeDialog.OnPostTypeClickCallBack() {
            @Override
            public void onPostTypeClick(String type) {
                jumpSelectPostContent(type, true, -1, "", null, position);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by result code, not request code. A result without data, such as a
        // cancel, matches no branch.
        if (resultCode == 2000 && data != null) {
            subjectId = data.getStringExtra("SubjectId");
            subjectName = data.getStringExtra("SubjectName");
            isSelectSubject = true;
            refreshSubject();
        } else if (resultCode == 2002 && data != null) {
            // The field shows city and place title joined by a middle dot when both exist; for
            // example, city A and title B show as A·B. Otherwise it shows whichever one exists,
            // and if both are empty it keeps its old text.
            locationBean = data.getParcelableExtra("LOCATION");
            if (locationBean != null) {
                if (!TextUtils.isEmpty(locationBean.getCity()) && !TextUtils.isEmpty(locationBean.getTitle())) {
                    tvCurrentPlace.setText(locationBean.getCity() + "·" + locationBean.getTitle());
                } else if (!TextUtils.isEmpty(locationBean.getCity())) {
                    tvCurrentPlace.setText(locationBean.getCity());
                } else if (!TextUtils.isEmpty(locationBean.getTitle())) {
                    tvCurrentPlace.setText(locationBean.getTitle());
                }
            } else {
                // A result with no location resets the field to the placeholder, which also keeps
                // location out of the post.
                tvCurrentPlace.setText(defaultAddress);
            }
        } else if (resultCode == 115 && data != null) {
            brandId = data.getStringExtra("SERIES_ID");
            brandName = data.getStringExtra("SERIES_NAME");
            isSelectBrand = true;
            refreshBrand();
        } else if (resultCode == 2003 && data != null) {
            title = data.getStringExtra("TITLE");
            // An empty returned title leaves the current text unchanged.
            if (!TextUtils.isEmpty(title)) {
                postContent.setText(title);
            }
        } else if (resultCode == 2005 && data != null) {
            // Photo editor result. With isNew true, a photo item is inserted after insertPos or
            // appended. Otherwise, the item at selectPos is overwritten with the caption and
            // media, and its type is set to photo again.
            boolean isNew = data.getBooleanExtra("isNew", false);
            int selectPos = data.getIntExtra("selectPos", -1);
            String labelContent = data.getStringExtra("lastContent");
            LocalMedia localMedia = data.getParcelableExtra("ImageData");
            int insertPos = data.getIntExtra("insertPos", -1);
            if (isNew) {
                PostArticleBean articleBean = new PostArticleBean();
                articleBean.setType("photo");
                articleBean.setContent(labelContent);
                articleBean.setLocalMedia(localMedia);
                // New items go right after the item whose add button was tapped
                if (insertPos != -1) {
                    // For example, with three items and insertPos 1, the new item becomes index 2
                    // and the old index 2 moves to 3.
                    postArticleBeanList.add(insertPos + 1, articleBean);
                } else {
                    postArticleBeanList.add(articleBean);
                }
            } else {
                // A selectPos outside the list, such as the index of an item removed meanwhile, is
                // dropped with no change.
                if (selectPos < postArticleBeanList.size() && selectPos >= 0) {
                    postArticleBeanList.get(selectPos).setContent(labelContent);
                    postArticleBeanList.get(selectPos).setType("photo");
                    postArticleBeanList.get(selectPos).setLocalMedia(localMedia);
                }
            }
            // Hands the list to the adapter again and redraws it.
            postArticleAdapter.setNewInstance(postArticleBeanList);
            postArticleAdapter.notifyDataSetChanged();
        } else if (resultCode == 2006 && data != null) {
            // Video editor result, handled the same way as photos but with the media read from the
            // videoData key and the type set to video.
            boolean isNew = data.getBooleanExtra("isNew", false);
            int selectPos = data.getIntExtra("selectPos", -1);
            String labelContent = data.getStringExtra("lastContent");
            LocalMedia localMedia = data.getParcelableExtra("videoData");
            int insertPos = data.getIntExtra("insertPos", -1);
            if (isNew) {
                PostArticleBean articleBean = new PostArticleBean();
                articleBean.setType("video");
                articleBean.setContent(labelContent);
                articleBean.setLocalMedia(localMedia);
                if (insertPos != -1) {
                    postArticleBeanList.add(insertPos + 1, articleBean);
                } else {
                    postArticleBeanList.add(articleBean);
                }
            } else {
                if (selectPos < postArticleBeanList.size() && selectPos >= 0) {
                    postArticleBeanList.get(selectPos).setContent(labelContent);
                    postArticleBeanList.get(selectPos).setType("video");
                    postArticleBeanList.get(selectPos).setLocalMedia(localMedia);
                }
            }
            postArticleAdapter.setNewInstance(postArticleBeanList);
            postArticleAdapter.notifyDataSetChanged();
        } else if (resultCode == 2004 && data != null) {
            // Text editor result. Text items carry null media, which keeps them out of the upload
            // path list and sends them down the text branch when publishing.
            boolean isNew = data.getBooleanExtra("isNew", false);
            String labelContent = data.getStringExtra("lastContent");
            int selectPos = data.getIntExtra("selectPos", -1);
            int insetPos = data.getIntExtra("insertPos", -1);
            if (isNew) {
                PostArticleBean articleBean = new PostArticleBean();
                articleBean.setType("text");
                articleBean.setContent(labelContent);
                articleBean.setLocalMedia(null);
                if (insetPos != -1) {
                    postArticleBeanList.add(insetPos + 1, articleBean);
                } else {
                    postArticleBeanList.add(articleBean);
                }
            } else {
                if (selectPos < postArticleBeanList.size() && selectPos >= 0) {
                    postArticleBeanList.get(selectPos).setContent(labelContent);
                    postArticleBeanList.get(selectPos).setType("text");
                    postArticleBeanList.get(selectPos).setLocalMedia(null);
                }
            }
            postArticleAdapter.setNewInstance(postArticleBeanList);
            postArticleAdapter.notifyDataSetChanged();
        } else if (resultCode == 116 && data != null) {
            // The theme picker returns its id and name under the keys ID and NAME.
            themeId = data.getStringExtra("ID");
            themeName = data.getStringExtra("NAME");
            isSelectTheme = true;
            refreshTheme();
        }
        // Runs after every result, including results that matched no branch.
        isShowAdd();
    }

    private void isShowAdd() {
        // The standalone add button shows only while the list is empty. Once items exist, new ones
        // are added through each item's own add action.
        addImg.setVisibility(postArticleBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the editor for the given type and passes the item's state as extras, and each editor
     * returns the same keys. Text uses request 1004 and returns 2004; photo uses 1005 and returns
     * 2005; any other type goes to the video editor with 1006 and returns 2006. Here, title means
     * the item's content, not the post title.
     */
    private void jumpSelectPostContent(String type, boolean isNew, int pos, String title, LocalMedia localMedia, int insertPos) {
        Bundle bundle = new Bundle();
        if (type.equals("text")) {
            bundle.putBoolean("isNew", isNew);
            bundle.putInt("selectPos", pos);
            bundle.putString("lastContent", title);
            bundle.putInt("insertPos", insertPos);
            startActivityForResult(PostTextDetailActivity.class, bundle, 1004);
        } else if (type.equals("photo")) {
            bundle.putBoolean("isNew", isNew);
            bundle.putInt("selectPos", pos);
            bundle.putString("lastContent", title);
            bundle.putParcelable("ImageData", localMedia);
            bundle.putInt("insertPos", insertPos);
            startActivityForResult(PostImageDetailActivity.class, bundle, 1005);
        } else {
            bundle.putBoolean("isNew", isNew);
            bundle.putInt("selectPos", pos);
            bundle.putString("lastContent", title);
            bundle.putParcelable("videoData", localMedia);
            bundle.putInt("insertPos", insertPos);
            startActivityForResult(PostVideoDetailActivity.class, bundle, 1006);
        }
    }

    /**
     * Checks the form, then uploads media before publishing. The user id is read first and kept
     * for addThread. The title must be non-empty and the list must hold at least one item; if
     * either check fails, only a toast is shown.
     */
    private void uploadFileToQiNiu() {
        userId = CurrentUserRepository.getUserBean(PostArticleActivity.this).getUserId();
        if (TextUtils.isEmpty(postContent.getText().toString())) {
            ToastUtil.showToast("不说点什么?");
            return;
        }
        if (postArticleBeanList.size() == 0) {
            ToastUtil.showToast("请选择视频！");
            return;
        }
        // Collects the real path of each item that has media, so text items are skipped. These
        // same paths become the keys looked up in onUploadSuccess.
        List<String> files = new ArrayList<>();
        for (int i = 0; i < postArticleBeanList.size(); i++) {
            if (postArticleBeanList.get(i).getLocalMedia() != null) {
                files.add(postArticleBeanList.get(i).getLocalMedia().getRealPath());
            }
        }
        // The progress dialog stays open through the token request and the upload. Each failure
        // branch below dismisses it.
        showCommonProgressDialog("正在上传...", true);
        MyRetrofit.getWebApi().uploadtoken("uploadtoken").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<QiNiuTokenBean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<QiNiuTokenBean> qiNiuToken) {
                        QiNiuTokenBean qiNiuTokenBean = qiNiuToken.getData();
                        // A missing result or an empty token ends the attempt here, before any
                        // upload starts.
                        if (qiNiuTokenBean == null || TextUtils.isEmpty(qiNiuTokenBean.getToken())) {
                            dismissCommonProgressDialog();
                            showToast("上传失败");
                            return;
                        }
                        // Passes this activity as the callback, so the outcome arrives in
                        // onUploadSuccess with the map, or in onUploadFailed.
                        qiNiuUploadHelper.start(qiNiuTokenBean.getToken(), files, PostArticleActivity.this);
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

    }

    @Override
    public void onUploadSuccess(Map<String, String> finishUrlsMap) {
        dismissCommonProgressDialog();
        showCommonProgressDialog("正在发布...", true);
        List<PostSendData> dataList = new ArrayList<>();
        for (PostArticleBean bean : postArticleBeanList) {
            PostSendData data = new PostSendData();
            data.setType(bean.getType());
            if (bean.getType().equals("text")) {
                data.setValue(bean.getContent());
                data.setDesc("");
            } else {
                // Media whose upload produced no URL is left out of the post
                String filePath = bean.getLocalMedia().getRealPath();
                // Looked up by the same real path that uploadFileToQiNiu collected for the upload.
                String urlPath = finishUrlsMap.get(filePath);
                if (TextUtils.isEmpty(urlPath)) continue;
                data.setValue(urlPath);
                data.setDesc(bean.getContent());
            }
            dataList.add(data);
        }
        // Latitude and longitude stay empty strings when no location was picked. Otherwise each
        // number is turned into a string by concatenation.
        String latitude = "";
        String longitude = "";
        if (locationBean != null) {
            latitude = locationBean.getLat() + "";
            longitude = locationBean.getLng() + "";
        }

        // The place text is sent only when the user changed it from the placeholder and it is
        // non-empty.
        String location = "";
        String locationText = tvCurrentPlace.getText().toString();
        if (!locationText.equals(defaultAddress) && !TextUtils.isEmpty(locationText)) {
            location = locationText;
        }

        // Each tag id is sent only when its flag is on, and otherwise as an empty string; the body
        // list is serialized to JSON. On success the screen closes. On error the form stays as it
        // is, so publishing can be tried again.
        MyRetrofit.getWebApi().addThread("addThread", location, isSelectTheme ? themeId : "",
                GsonUtils.GsonString(dataList), latitude, longitude,
                isSelectBrand ? brandId : "", isSelectSubject ? subjectId : "", "3",
                postContent.getText().toString(), userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult<Boolean>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<Boolean> booleanGsonHttpResult) {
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
    public void onUploadFailed() {
        dismissCommonProgressDialog();
        showToast("上传失败");
    }

}
