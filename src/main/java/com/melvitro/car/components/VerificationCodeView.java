/*
 * Builds its whole view tree in code. It adds a centred row of bordered TextView boxes, then a
 * full-size EditText after it, so the EditText lies on top and takes touches and keyboard input
 * while drawing nothing visible. Every text change is copied character by character into the
 * boxes, and when the text reaches four characters the registered listener receives it. The boxes
 * are only a display; the EditText holds the real value.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four-digit code input: one transparent EditText over four boxes that show the typed digits.
 * The listener gets the code once the fourth digit is typed.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Sets the number of boxes, the array size and the EditText's length filter together.
     */
    private static final int CODE_LENGTH = 4;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    /**
     * Null until setOnCodeFinishListener is called; while it is null, a complete code is not
     * reported.
     */
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp. At density 3 each 48dp box is 144px wide and its 6dp side margins are
        // 18px, so the row needs 4 × 180 = 720px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout boxContainer = new LinearLayout(context);
        boxContainer.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * density);
            background.setStroke((int) density, 0xFFCCCCCC);
            box.setBackground(background);
            int size = (int) (48 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = (int) (6 * density);
            boxContainer.addView(box, params);
            boxes[i] = box;
        }
        addView(boxContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at four characters, so afterTextChanged never sees more than the boxes can
        // show.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Disabling long press keeps the selection menu from appearing over the invisible text.
        editText.setLongClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Typing "12" fills boxes 0 and 1 with "1" and "2" and clears boxes 2 and 3,
                    // so deletions show up too.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every change that leaves exactly four characters, so deleting one digit
                // and typing another reports the new code again.
                if (s.length() == CODE_LENGTH && onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the width and height of each box in pixels.
     */
    public void setmEtWidth(int width) {
        for (TextView box : boxes) {
            // These are the LinearLayout.LayoutParams set in the constructor, so the side margins
            // stay; setLayoutParams then requests a new layout.
            ViewGroup.LayoutParams params = box.getLayoutParams();
            params.width = width;
            params.height = width;
            box.setLayoutParams(params);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
