/*
 * Screen for editing a title of at most 50 characters, pre-filled from the TITLE intent extra and
 * returned to the caller when the save button is pressed. initView takes the views from the
 * binding that getViewBinding stored and installs a watcher that truncates input and updates the
 * counter. getData then fills in any incoming title. onRightClick returns non-empty text with a
 * result, or else shows a toast.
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
import com.melvitro.car.databinding.ActivityAddTitleBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.hanyousoft.hylibrary.util.ToastUtil;

public class AddTitleActivity extends BaseTopActivity {

    /**
     * The same extra key carries the incoming title and the returned result.
     */
    public static final String TITLE_CONTENT = "TITLE";
    private EditText content;
    private TextView inputCount;
    private String contentStr;
    private ActivityAddTitleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getData, because getData writes into the content and inputCount
        // fields that initView assigns.
        initView();
        getData();
    }

    private void getData() {
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            contentStr=getIntent().getExtras().getString(TITLE_CONTENT);
            if(!TextUtils.isEmpty(contentStr)){
                content.setText(contentStr);
                // The counter shows the length out of 50; for example, a 12-character title shows
                // "12/50".
                inputCount.setText(contentStr.length()+"/50");
            }
        }
    }

    private void initView() {
        content = binding.content;
        inputCount = binding.inputCount;
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than 50 is cut to its first 50 characters, and the cursor is moved
                // to the end. The setText call re-enters this watcher, but at 50 characters no
                // further cut happens.
                String s1 = s.toString();
                if (s1.length() > 50) {
                    content.setText(s1.substring(0, 50));
                    content.requestFocus();
                    content.setSelection(content.getText().length());
                }
                inputCount.setText(content.getText().length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Keeps the binding while returning it, so that initView can read the views from it.
        return binding = ActivityAddTitleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRightClick() {
        // Non-empty text goes back with result code 2003 under TITLE_CONTENT; empty text stays on
        // the screen with a toast.
        String s = content.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            Intent intent = new Intent();
            intent.putExtra(TITLE_CONTENT, s);
            setResult(2003, intent);
            finish();
        } else {
            ToastUtil.showToast("请输入标题!");
        }
    }

    @Override
    protected int getRightStrRes() {
        return R.string.save;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.add_title;
    }
}
