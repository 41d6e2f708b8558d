/*
 * Reverses the order in which children are drawn, while measuring and layout keep declaration
 * order. The reversal takes effect because both constructors enable custom drawing order.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that draws its children from last to first, so an earlier child overlapping a
 * later one (through a negative margin) stays on top.
 */
public class RearFirstLinearlayout extends LinearLayout {

    public RearFirstLinearlayout(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    public RearFirstLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // With three children, drawing positions 0, 1 and 2 map to children 2, 1 and 0, so child 0
        // is drawn last and ends up on top.
        return childCount - 1 - drawingPosition;
    }
}
