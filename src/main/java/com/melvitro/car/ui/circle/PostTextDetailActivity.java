/*
 * Edits one text block of a post, capped at 400 characters with a live counter, and returns it to
 * the caller. Extras from the launching intent prefill the text and carry position values that are
 * echoed back unchanged on save. Saving succeeds only with non-empty text; otherwise a prompt is
 * shown and the screen stays open.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.databinding.ActivityPostTextDetailBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.hanyousoft.hylibrary.util.ToastUtil;

public class PostTextDetailActivity extends BaseTopActivity {

    public static final String IS_NEW_DATA = "isNew";
    public static final String SELECT_POS = "selectPos";
    public static final String LAST_CONTENT = "lastContent";
    public static final String INSERT_POS = "insertPos";
    private EditText content; // 文字内容
    private TextView textCount; // 文字数量
    private boolean isNew = false;
    private int pos = 0;
    /**
     * Stays -1 when the extra is absent and is never changed here, only passed back.
     */
    private int insertPos = -1;
    private String lastContent;
    private ActivityPostTextDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before getData because getData writes the prefilled text into the views it
        // looks up.
        initView();
        getData();
    }

    private void getData() {
        // Missing extras fall back to false, 0, null and -1; an empty or null lastContent leaves
        // the field and counter untouched.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isNew = bundle.getBoolean(IS_NEW_DATA);
            pos = bundle.getInt(SELECT_POS);
            lastContent = bundle.getString(LAST_CONTENT);
            insertPos = bundle.getInt(INSERT_POS, -1);
            if (!TextUtils.isEmpty(lastContent)) {
                content.setText(lastContent);
                textCount.setText(lastContent.length() + "/400");
            }
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityPostTextDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.add_word;
    }

    @Override
    protected int getRightStrRes() {
        return R.string.save;
    }

    @Override
    protected void onRightClick() {
        String conTent = content.getText().toString();
        // Text made only of spaces is not empty here and is accepted.
        if (!TextUtils.isEmpty(conTent)) {
            Intent intent = new Intent();
            intent.putExtra(IS_NEW_DATA, isNew);
            intent.putExtra(SELECT_POS, pos);
            intent.putExtra(LAST_CONTENT, conTent);
            intent.putExtra(INSERT_POS,insertPos);
            // Returns result code 2004 with the text and the unchanged position extras.
            setResult(2004, intent);
            finish();
        } else {
            ToastUtil.showToast("请输入文字!");
        }

    }

    private void initView() {
        content = binding.content;
        textCount = binding.textCount;
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Text over 400 characters is cut to the first 400; that setText calls this method
                // again with exactly 400, so the cut happens once and the cursor is moved to the
                // end.
                if (content.length() > 400) {
                    PostTextDetailActivity.this.content.setText(content.substring(0, 400));
                    PostTextDetailActivity.this.content.requestFocus();
                    PostTextDetailActivity.this.content.setSelection(PostTextDetailActivity.this.content.getText().length());
                }
                textCount.setText(PostTextDetailActivity.this.content.getText().length() + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
