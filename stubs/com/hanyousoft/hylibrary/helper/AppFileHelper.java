// Stand-in for the hylibrary AppFileHelper (the maker's own library, not published): the app's file folders (uses Utils.init's context).
package com.hanyousoft.hylibrary.helper;

import android.content.Context;

import com.hanyousoft.hylibrary.util.Utils;

import java.io.File;

public class AppFileHelper {

    /**
     * The app's external files folder, or its internal one when no external storage is mounted.
     */
    public static String getBaseDir() {
        Context context = Utils.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The data cache folder of one user, created if needed.
     */
    public static String getCachePath(String userId) {
        File dir = new File(getBaseDir(), "cache" + File.separator + (userId == null || userId.isEmpty() ? "temp" : userId));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
