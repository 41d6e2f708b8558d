// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the preview's window animation.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    public int activityPreviewEnterAnimation = android.R.anim.fade_in;
}
