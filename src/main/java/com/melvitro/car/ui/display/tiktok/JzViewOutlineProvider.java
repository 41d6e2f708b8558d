/*
 * Gives a view a rounded-rectangle outline that covers the whole view, with the corner radius
 * fixed when the provider is built.
 */
package com.melvitro.car.ui.display.tiktok;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class JzViewOutlineProvider extends ViewOutlineProvider {
    private float mRadius;

    public JzViewOutlineProvider( float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The bounds start at the view's own origin, so the outline matches the view's local size
        // whatever its position on screen.
        Rect selfRect = new Rect(0, 0, view.getWidth(), view.getHeight());
        outline.setRoundRect(selfRect, mRadius);
    }
}
