/*
 * Sets the title view's visibility each time the base player switches between its normal and
 * full-screen layouts.
 */
package com.melvitro.car.ui.display.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Inline player of the news and post lists. The list item shows the title itself, so the player
 * shows it only in full screen.
 */
public class JzvdStdVideoItem extends JzvdStd {

    public JzvdStdVideoItem(Context context) {
        super(context);
    }

    public JzvdStdVideoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Runs after super, so it overrides whatever visibility the base class gave the title.
        titleTextView.setVisibility(INVISIBLE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        titleTextView.setVisibility(VISIBLE);
    }
}
