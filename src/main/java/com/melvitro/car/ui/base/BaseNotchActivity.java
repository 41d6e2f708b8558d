/*
 * Applies the cutout mode right after the base onCreate by reading the window's layout attributes,
 * changing one field and setting them back on the window.
 */
package com.melvitro.car.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.hanyousoft.hylibrary.baseui.BaseActivity;

/**
 * Base activity whose window may lay out into a display cutout (notch) along the short edges, so
 * full-screen content such as the video player reaches the top of the screen.
 */
public class BaseNotchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
    }
}
