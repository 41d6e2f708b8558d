/*
 * Starts WebVideoPlayerActivity with the video URL under "VIDEO_URL" and the poster under
 * "poster"; the player must read these exact keys.
 */
package com.melvitro.car.util;

import android.content.Context;
import android.content.Intent;

import com.melvitro.car.ui.web.WebVideoPlayerActivity;

public class OpenVideoUtil {
    public static void playVideo(Context context, String videoUrl, String poster) {
        Intent intent = new Intent(context, WebVideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", videoUrl);
        intent.putExtra("poster", poster);
        context.startActivity(intent);
    }
}
