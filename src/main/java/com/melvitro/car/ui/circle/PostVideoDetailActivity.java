/*
 * Edits a single video item: the user picks or previews one video, writes a caption of at most 400
 * characters, then saves. The caller passes isNew, selectPos, lastContent, insertPos and the video
 * as extras. These are shown or held unchanged and, on save, returned under the same keys with
 * result code 2006, with the edited caption replacing the old one. The public key constants are
 * what both directions of that exchange rely on.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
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
import com.melvitro.car.databinding.ActivityPostVideoDetailBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.util.ChoosePicHelper;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.JumpUtils;

import java.util.List;

public class PostVideoDetailActivity extends BaseTopActivity implements View.OnClickListener, ChoosePicHelper.OnChoosePicCallback {

    private EditText content;
    private TextView textCount;
    private ImageView videoImg;
    private LinearLayout chooseVideoImg;
    private LocalMedia localMedia;
    private ChoosePicHelper choosePicHelper;
    private ActivityPostVideoDetailBinding binding;
    /**
     * isNew, pos and insertPos are never changed here; they are only carried from the extras to
     * the result so the caller can tell which item was edited.
     */
    private boolean isNew = false;
    private int pos = 0;
    private String lastContent;
    public static final String VIDEO_DATA = "videoData";
    public static final String IS_NEW_DATA = "isNew";
    public static final String SELECT_POS = "selectPos";
    public static final String LAST_CONTENT = "lastContent";
    public static final String INSERT_POS = "insertPos";
    /**
     * Defaults to -1, both here and when the extra is missing.
     */
    private int insertPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choosePicHelper = new ChoosePicHelper(this, this);
        // initView must run before getData, which writes the passed caption and video into the
        // views that initView sets up. initView in turn reads the binding assigned in
        // getViewBinding.
        initView();
        getData();
    }

    private void getData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isNew = bundle.getBoolean(IS_NEW_DATA);
            pos = bundle.getInt(SELECT_POS);
            lastContent = bundle.getString(LAST_CONTENT);
            localMedia = bundle.getParcelable(VIDEO_DATA);
            insertPos = bundle.getInt(INSERT_POS, -1);
            if (!TextUtils.isEmpty(lastContent)) {
                // Setting the text fires the watcher, which also updates the counter and trims
                // anything past 400 characters.
                content.setText(lastContent);
                textCount.setText(lastContent.length() + "/400");
            }

            if (localMedia != null) {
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
        // Stores the binding as well as returning it, because initView reads the views from this
        // field.
        return binding = ActivityPostVideoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.add_video;
    }

    @Override
    protected int getRightStrRes() {
        return R.string.save;
    }


    @Override
    protected void onRightClick() {
        String contentStr = content.getText().toString();
        // Saving needs a video; the caption may be empty and is still returned.
        if (localMedia == null) {
            ToastUtil.showToast("请选择视频!");
        } else {
            Intent intent = new Intent();
            intent.putExtra(IS_NEW_DATA, isNew);
            intent.putExtra(SELECT_POS, pos);
            intent.putExtra(LAST_CONTENT, contentStr);
            intent.putExtra(VIDEO_DATA, localMedia);
            intent.putExtra(INSERT_POS, insertPos);
            setResult(2006, intent);
            finish();
        }
    }

    private void initView() {
        content = binding.content;
        textCount = binding.textCount;
        videoImg = binding.video;
        chooseVideoImg = binding.chooseVideo;

        int imageWidth = (Utils.getScreenWidth(this) - Utils.dip2px(this, 40)) / 3;
        // One params object is shared by both square tiles, each a third of the screen width less
        // 40 dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        videoImg.setLayoutParams(layoutParams);
        chooseVideoImg.setLayoutParams(layoutParams);

        videoImg.setOnClickListener(this);
        chooseVideoImg.setOnClickListener(this);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Over 400, the text is cut to its first 400 characters. That setText calls this
                // method again with exactly 400, which passes through, and the cursor is then
                // moved to the end. E.g. pasting up to 405 characters leaves 400 and shows
                // 400/400.
                if (str.length() > 400) {
                    content.setText(str.substring(0, 400));
                    content.requestFocus();
                    content.setSelection(content.getText().length());
                }
                textCount.setText(content.getText().length() + "/400");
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
                choosePicHelper.take(1, null);
                break;
            case R.id.video:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("mediaKey", localMedia);
                JumpUtils.startPictureVideoPlayActivity(this, bundle1, 166);
                break;
        }
    }

    @Override
    public void choosePicSuccess(List<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            // Only the first picked item is kept, replacing any earlier video.
            localMedia = result.get(0);
            if (PictureSelectionConfig.imageEngine != null) {
                videoImg.setVisibility(View.VISIBLE);
                chooseVideoImg.setVisibility(View.GONE);
                PictureSelectionConfig.imageEngine.loadGridImage(this, localMedia.getPath(), videoImg);
            }
        }
    }
}
