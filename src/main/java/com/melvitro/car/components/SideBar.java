/*
 * Draws a vertical column of index strings and turns touches on it into a selected index. The
 * strings live in the public list b. The constructors put one entry in it, and setIndexChar or
 * addIndexChar change it. onDraw and dispatchTouchEvent share one layout: the height is split into
 * 26 equal slots, and the list is centred among them by integer arithmetic. A touch reports the
 * string under the finger to the listener and to an optional TextView, and lifting the finger
 * clears the highlight and hides that TextView.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;

public class SideBar extends View {
    private Context mContext;

    /**
     * Optional TextView that shows the touched string; when left null it is skipped.
     */
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * 索引字母列表
     */
    public ArrayList<String> b  = new ArrayList<>();

    /**
     * Index of the highlighted entry in b, or -1 when nothing is touched; dispatchTouchEvent
     * compares against it so callbacks fire only on a change.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
        mContext = context;
        b.add("");
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        b.add("");
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        b.add("");
    }

    /**
     * Replaces every entry, including the one the constructor added, with the given list.
     */
    public void setIndexChar(ArrayList<String> charlist){
        b.clear();
        b.addAll(charlist);
    }

    /**
     * Appends only when the string is not already present, so duplicates are ignored.
     */
    public void addIndexChar(String  index){
        if(!b.contains(index)) {
            b.add(index);
        }
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // 每个字母所占的高度
        int singleHeight = height / 26;

        // Worked example: height 520 gives slot height 20; with 10 entries the top offset is
        // (26-10)/2*20 = 160, so entry i has its baseline at 160 + 20*i + 20.
        for (int i = 0; i < b.size(); i++) {
            paint.setColor(Color.BLACK);
            paint.setAntiAlias(true);
            paint.setTextSize(Utils.sp2px(mContext, 12.0F));
            // 选中的状态
            if (i == choose) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // 水平居中，垂直方向在整个控件中居中排列
            float xPos = width / 2 - paint.measureText(b.get(i)) / 2;
            float yPos = (26-this.b.size())/2*singleHeight + singleHeight * i + singleHeight;
            canvas.drawText(b.get(i), xPos, yPos, paint);
            // Resetting after each entry keeps the highlight colour and fake bold confined to the
            // chosen entry.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // 根据触摸位置计算选中的索引
        final int c = (int) ((y - (26-this.b.size())/2*(getHeight() / 26)) / (getHeight() / 26));

        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // The listener and dialog update run only when the finger enters a different
                // in-range slot, so moving within one slot fires nothing.
                if (oldChoose != c) {
                    if (c >= 0 && c < b.size()) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(b.get(c));
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(b.get(c));
                            mTextDialog.setVisibility(View.VISIBLE);
                        }

                        choose = c;
                        invalidate();
                    }
                }

                break;
        }
        // Returning true for every event keeps this view receiving the whole gesture, including
        // the final ACTION_UP.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 选中字母变化时的回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
