/*
 * Changes JzvdStd through four overridden hooks. setUp forces looping on the data source, and the
 * visibility hook always hides the top bar, bottom bar and bottom progress. The auto-hide of the
 * controls does nothing, and a tap toggles playback through clickStart.
 */
package com.melvitro.car.ui.display.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * Full-screen short-video player: loops the video, shows no top or bottom bars, and a tap pauses
 * or resumes playback.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // Looping is set before super.setUp, so the base player stores a source that already
        // loops.
        jzDataSource.looping = true;
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(GONE, GONE, startBtn, loadingPro, posterImg, GONE, retryLayout);
    }

    @Override
    public void dissmissControlView() {
        // The controls never auto-hide, so the play button stays on a paused video.
    }

    @Override
    public void onClickUiToggle() {
        // In any other state, such as preparing or error, a tap does nothing.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            clickStart();
        }
    }
}
