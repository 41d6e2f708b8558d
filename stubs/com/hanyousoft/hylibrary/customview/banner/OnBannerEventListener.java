// Stand-in for the hylibrary OnBannerEventListener (the maker's own library, not published), written from its callers.
package com.hanyousoft.hylibrary.customview.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

public interface OnBannerEventListener<T> {
    void onBannerClick(int position, T t);

    void onBannerImgLoad(ImageView imageView, int position, T t);

    /**
     * Builds the page for position, adds it to container and returns it.
     */
    Object instantiateItem(ViewGroup container, int position, T t);
}
