/*
 * Reuses the web activity to play a video inside a bundled HTML page. handlerIntent builds a local
 * asset URL from the VIDEO_URL, poster and AUTOPLAY extras, and the top bar is hidden again on
 * every resume.
 */
package com.melvitro.car.ui.web;

import android.os.Bundle;
import android.view.View;

import com.hanyousoft.hylibrary.helper.StatusBarHelper;

public class WebVideoPlayerActivity extends WebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setDark(this);
    }

    @Override
    protected void handlerIntent() {
        String videoUrl=getIntent().getStringExtra("VIDEO_URL");
        String poster=getIntent().getStringExtra("poster");
        boolean autoPlay=getIntent().getBooleanExtra("AUTOPLAY",false);

        // An empty, non-null title leaves the title view's text as the layout set it.
        title="";
        url="file:///android_asset/videoPlayerHtml/index.html?videourl="+videoUrl
                +"&autoplay="+autoPlay
                +"&poster="+poster;
    }

    @Override
    protected void onResume() {
        super.onResume();
        topBar.setVisibility(View.GONE);
    }
}
