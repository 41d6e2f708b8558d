/*
 * Draws divider lines over a LinearLayout: one near the top edge, one near the bottom, and, when
 * the orientation is vertical, one between each pair of adjacent children. The constructors pass
 * styled attributes to initData, which reads line colour, thickness and horizontal insets and
 * builds the single Paint that draw reuses on every frame.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.melvitro.car.R;
import com.hanyousoft.hylibrary.util.Utils;

/**
 * 车信息的Item
 */
public class ConfigItemLayout extends LinearLayout {

    private Paint mPaint;
    private int leftPadding = 0;
    private int rightPadding = 0;

    public ConfigItemLayout(Context context) {
        this(context, null);
    }

    public ConfigItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ConfigItemLayout);
        initData(context, typedArray);

    }

    public ConfigItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ConfigItemLayout, defStyle, 0);
        initData(context, typedArray);
    }

    private void initData(Context context, TypedArray typedArray){
        // Both insets fall back to the same dimension resource, so when no attributes are set the
        // inner lines are inset equally on both sides.
        int defaultHorizontalPadding = getResources().getDimensionPixelOffset(R.dimen.config_item_layout_line_padding);
        int defaultVerticalPadding = getResources().getDimensionPixelOffset(R.dimen.config_item_layout_line_padding);
        // 属性下标：0 线颜色，1 线高度，2 左边距，3 右边距
        leftPadding = typedArray.getDimensionPixelSize(
                2,
                defaultHorizontalPadding);
        rightPadding = typedArray.getDimensionPixelSize(
                3,
                defaultVerticalPadding);
        int lineColor =
                typedArray.getColor(0,
                        ContextCompat.getColor(context, R.color.colorCommonDivider));
        int lineHeight =
                typedArray.getDimensionPixelSize(1,
                        Utils.dip2px(context, 0.5f));
        // Every attribute read must come before recycle, because the array may not be used
        // afterwards.
        typedArray.recycle();

        // A ViewGroup is flagged by default to skip its own drawing, and that can bypass draw
        // entirely. Clearing the flag makes the lines render.
        setWillNotDraw(false);

        // 绘制线的画笔
        mPaint = new Paint();
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(lineHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first so the lines are painted on top of the children rather than under
        // them.
        super.draw(canvas);

        // 画线
        canvas.drawLine(0f, 1f, getMeasuredWidth(), 1f, mPaint);
        // The top and bottom lines sit one pixel inside the edges, so the stroke, which is centred
        // on its y, is not half clipped off.
        canvas.drawLine(0f, getMeasuredHeight() - 1, getMeasuredWidth(),
                getMeasuredHeight() - 1, mPaint);

        if (getOrientation() == LinearLayout.VERTICAL) {
            int count = getChildCount();// 总个数
            int startX = leftPadding;// 画线开始位置
            int endX = getMeasuredWidth() - rightPadding;
            // Y accumulates measured child heights and ignores margins and padding. For children
            // 100, 120 and 80 px high, lines land at 100 and 220. With zero or one child, no inner
            // line is drawn.
            int startY = 0;// 画线开始高度
             for (int i = 0; i < count; i++) {
                 if (i == count - 1) {// 最后一个控件下不用画线
                     break;
                 } else {
                     startY += getChildAt(i).getMeasuredHeight();
                     canvas.drawLine(startX, startY, endX, startY, mPaint);
                 }
             }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

}
