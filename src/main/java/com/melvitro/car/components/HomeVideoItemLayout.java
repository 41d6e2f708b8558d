/*
 * Measures once normally to learn its width. It then measures again with exact specs that force
 * the height to 4/3 of that width, so children are laid out at the final size.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Item of the home small-video strip: a portrait card whose height is 4/3 of its width.
 */
public class HomeVideoItemLayout extends FrameLayout {

    public HomeVideoItemLayout(Context context) {
        super(context);
    }

    public HomeVideoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // For example, a width of 300 gives a height of 400. Integer division rounds down, so a
        // width of 301 gives 401.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width * 4 / 3, MeasureSpec.EXACTLY));
    }
}
