/*
 * Only forwards its constructors to FrameLayout and overrides nothing, so drawing, layout and
 * measuring are all inherited unchanged.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Header and tile container of the club and square screens. The layouts give it no ratio, so it
 * measures as a plain FrameLayout.
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
