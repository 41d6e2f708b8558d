/*
 * Makes the vertical measurement repeat the horizontal one by handing the width spec to
 * LinearLayout in both places.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose height always equals its width.
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY width spec of 300px gives 300px in both directions; the height spec the
        // parent sent is discarded.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
