// Stand-in for the hylibrary StatusBarHelper (the maker's own library, not published), written from its callers.
package com.hanyousoft.hylibrary.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarHelper {

    /**
     * Dark status bar icons, for light pages (API 23+; older systems keep light icons).
     */
    public static void setDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
