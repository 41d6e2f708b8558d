// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the image loader it is given.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadGridImage(Context context, String url, ImageView imageView);
}
