/*
 * Adds setScroll as a wrapper over the inherited setScrollEnabled. Both change the same swipe
 * switch, so callers may use either.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.util.AttributeSet;

import com.hanyousoft.hylibrary.customview.banner.ScrollControlViewPager;

/**
 * ViewPager whose swiping can be turned off with setScroll(false); pages still change through
 * setCurrentItem.
 */
public class MyScrollViewPager extends ScrollControlViewPager {

    public MyScrollViewPager(Context context) {
        super(context);
    }

    public MyScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true lets the user swipe between pages; false blocks swiping.
     */
    public void setScroll(boolean scroll) {
        setScrollEnabled(scroll);
    }
}
