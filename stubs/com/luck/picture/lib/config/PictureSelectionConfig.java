// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the shared picker settings.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

public final class PictureSelectionConfig {
    /** Set by PictureSelectionModel.loadImageEngine. */
    public static ImageEngine imageEngine;
    public static PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
}
