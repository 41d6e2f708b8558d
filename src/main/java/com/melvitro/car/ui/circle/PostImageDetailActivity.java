/*
 * Edits one image block of a post: a single picked image plus an optional caption of up to 400
 * characters, returned to the caller on save. The launching intent's extras prefill the caption
 * and image, and its position values are passed back unchanged. ChoosePicHelper reports picks to
 * choosePicSuccess, which keeps the first item and shows its thumbnail in place of the add button.
 * Tapping the thumbnail opens the picture library preview with request code 609, and its result
 * can replace or clear the image. Saving is refused while no image is held.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.databinding.ActivityPostImageDetailBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.util.ChoosePicHelper;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.tools.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class PostImageDetailActivity extends BaseTopActivity implements View.OnClickListener, ChoosePicHelper.OnChoosePicCallback {

    /**
     * Extra keys shared by the launching intent and the result intent; getData reads the same keys
     * that onRightClick writes back.
     */
    public static final String IS_NEW_DATA = "isNew";
    public static final String SELECT_POS = "selectPos";
    public static final String LAST_CONTENT = "lastContent";
    public static final String IMAGE_DATA = "ImageData";
    public static final String INSERT_POS = "insertPos";

    private EditText content; // 图片说明文字
    private TextView textCount; // 文字数量
    private ImageView videoImg; // 已选择的图片预览图
    private LinearLayout chooseVideoImg; // 添加图片按钮
    private ChoosePicHelper choosePicHelper;
    /**
     * The one image currently held; null means none, which blocks saving and makes the preview
     * open with an empty list.
     */
    private LocalMedia localMedia;
    private boolean isNew = false;
    private int pos = 0;
    /**
     * Stays -1 when the launching intent lacks the extra; nothing here changes it, it is only
     * echoed back.
     */
    private int insertPos = -1;
    private String lastContent;
    private ActivityPostImageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first because initView reads binding, which is only assigned in
        // getViewBinding; initView must also precede getData, which writes into the views it looks
        // up.
        super.onCreate(savedInstanceState);
        choosePicHelper = new ChoosePicHelper(this, this);
        initView();
        getData();
    }

    private void getData() {
        // Missing extras fall back to false, 0, null and -1, so an empty launch opens a blank
        // editor.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isNew = bundle.getBoolean(IS_NEW_DATA);
            pos = bundle.getInt(SELECT_POS);
            lastContent = bundle.getString(LAST_CONTENT);
            localMedia = bundle.getParcelable(IMAGE_DATA);
            insertPos = bundle.getInt(INSERT_POS, -1);
            // With an empty or null caption the counter keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(lastContent)) {
                content.setText(lastContent);
                textCount.setText(lastContent.length() + "/400");
            }
            if (localMedia != null) {
                // The image is kept even when no image engine is set, so saving still works but
                // the add button stays visible.
                if (PictureSelectionConfig.imageEngine != null) {
                    videoImg.setVisibility(View.VISIBLE);
                    chooseVideoImg.setVisibility(View.GONE);
                    PictureSelectionConfig.imageEngine.loadGridImage(this, localMedia.getPath(), videoImg);
                }
            }
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityPostImageDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.add_image;
    }

    @Override
    protected int getRightStrRes() {
        return R.string.save;
    }

    @Override
    protected void onRightClick() {
        // The caption may be empty; only a missing image stops the save.
        String conTent = content.getText().toString();
        if (localMedia == null) {
            ToastUtil.showToast("请选择图片!");
        } else {
            Intent intent = new Intent();
            intent.putExtra(IS_NEW_DATA, isNew);
            intent.putExtra(SELECT_POS, pos);
            intent.putExtra(LAST_CONTENT, conTent);
            intent.putExtra(IMAGE_DATA, localMedia);
            intent.putExtra(INSERT_POS, insertPos);
            // Returns result code 2005 with the edited caption and image plus the unchanged
            // position extras.
            setResult(2005, intent);
            finish();
        }
    }

    private void initView() {
        content = binding.content;
        textCount = binding.textCount;
        videoImg = binding.video;
        chooseVideoImg = binding.chooseVideo;
        // Three squares per row after 40dp of margin: with a 1080px screen and 40dp giving 120px,
        // each side is (1080 - 120) / 3 = 320px, used for both the thumbnail and the add button.
        int width = (Utils.getScreenWidth(this) - Utils.dip2px(this, 40.0F)) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        videoImg.setLayoutParams(params);
        chooseVideoImg.setLayoutParams(params);
        videoImg.setOnClickListener(this);
        chooseVideoImg.setOnClickListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Pasting text that reaches 405 characters sets the first 400 back, which fires
                // this method again with 400 characters, so no further cut happens and the counter
                // reads 400/400; the cursor is then moved to the end.
                if (content.length() > 400) {
                    PostImageDetailActivity.this.content.setText(content.substring(0, 400));
                    PostImageDetailActivity.this.content.requestFocus();
                    PostImageDetailActivity.this.content.setSelection(PostImageDetailActivity.this.content.getText().length());
                }
                textCount.setText(PostImageDetailActivity.this.content.getText().length() + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooseVideo:
                choosePicHelper.picker(1, false, null);
                break;
            case R.id.video:
                // Holds the current image, or nothing when none is held, and is both stored in
                // ImagesObservable and put in the bundle.
                List<LocalMedia> selectList = new ArrayList<>();
                if (localMedia != null)
                    selectList.add(localMedia);
                ImagesObservable.getInstance().savePreviewMediaData(selectList);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectList);
                bundle.putInt("position", 0);
                bundle.putBoolean("isOriginal", false);
                bundle.putBoolean("isShowCamera", false);
                bundle.putLong("bucket_id", -1);
                bundle.putInt("page", 1);
                bundle.putInt("count", selectList.size());
                bundle.putString("currentDirectory", "");
                // 609 is the request code onActivityResult checks to catch the preview's result.
                JumpUtils.startPicturePreviewActivity(this, false, bundle, 609);
                overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation,
                        R.anim.picture_anim_fade_in);
                break;
        }
    }

    @Override
    public void choosePicSuccess(List<LocalMedia> result) {
        // Only the first item is used; a null or empty list leaves the current image and views as
        // they were.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled result carrying data is handled here; any other result from the preview
        // is ignored.
        if (resultCode == RESULT_CANCELED && requestCode == 609 && data != null) {
            List<LocalMedia> selectList = data.getParcelableArrayListExtra("selectList");
            boolean isChange = data.getBooleanExtra("isChangeSelectedData", false);
            // Without the change flag the current image is left as is.
            if (isChange) {
                if (selectList != null && selectList.size() > 0) {
                    choosePicSuccess(selectList);
                } else {
                    // An emptied list means the image was removed, so the add button returns and
                    // localMedia is cleared, which makes a later save show the prompt.
                    videoImg.setVisibility(View.GONE);
                    chooseVideoImg.setVisibility(View.VISIBLE);
                    localMedia = null;
                }
            }

        }
    }
}
