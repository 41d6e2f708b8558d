/*
 * Builds and caches a fixed tree of app storage directories, rooted at external storage when it is
 * mounted and at the data directory otherwise. init must run first: it resolves the root through
 * getRootPath, stores the app, files, pics and cache paths in static fields and creates any that
 * are missing. After that the getters return those stored strings, and getCacheDirPath adds a
 * per-key subdirectory under the cache path on each call.
 */
package com.melvitro.car.util;

import android.os.Environment;

import java.io.File;

/**
 * Description：路径工具类
 */

public class AppPathUtils {

    private final static String CACHE_DIR_NAME = "caches";
    private final static String PIC_DIR_NAME = "pics";
    private static String APP_DIR_NAME = "melvitro";
    private static String FILE_DIR_NAME = "files";
    /**
     * These path fields stay null until init runs; if the root comes back empty, init sets every
     * one of them to "", so the getters then return "" rather than null.
     */
    private static String mAppRootDirPath;
    private static String mPicDirPath;
    private static String mFileDirPath;
    private static String mRootDirPath;
    private static String cacheDirPath;

    public static void init() {
        try {
            mRootDirPath = getRootPath();
            if (mRootDirPath == null || "".equals(mRootDirPath)) {
                // With an empty root no directory is created, and every path, the root included,
                // becomes "".
                mAppRootDirPath = mPicDirPath = mFileDirPath = cacheDirPath = mRootDirPath = "";
            } else {
                // With root "/storage/emulated/0" this gives "/storage/emulated/0/melvitro", with
                // "files", "pics" and "caches" beneath it.
                mAppRootDirPath = mRootDirPath + File.separator + APP_DIR_NAME;
                mFileDirPath = mAppRootDirPath + File.separator + FILE_DIR_NAME;
                mPicDirPath = mAppRootDirPath + File.separator + PIC_DIR_NAME;
                cacheDirPath = mAppRootDirPath + File.separator + CACHE_DIR_NAME;
                File appRootDir = new File(mAppRootDirPath);
                if (!appRootDir.exists()) {
                    appRootDir.mkdirs();
                }
                File fileRootDir = new File(mFileDirPath);
                if (!fileRootDir.exists()) {
                    fileRootDir.mkdirs();
                }
                File picRootDir = new File(mPicDirPath);
                if (!picRootDir.exists()) {
                    picRootDir.mkdirs();
                }
                File cacheRootDir = new File(cacheDirPath);
                if (!cacheRootDir.exists()) {
                    cacheRootDir.mkdirs();
                }
            }
        } catch (Exception e) {
            // Any exception is only printed, so fields assigned before the failure keep their new
            // values and the rest keep whatever they held.
            e.printStackTrace();
        }
    }

    public static String getFileDirPath() {
        return mFileDirPath;
    }

    public static String getCacheDirPath(String num) {
        // Relies on init having set the cache path; with key "42" this gives "<cache>/42". The key
        // is used as a directory name as it stands, so a separator inside it yields nested
        // directories, which mkdirs creates along with any missing parents.
        String cacheDirPath = AppPathUtils.cacheDirPath + File.separator + num;
        File cacheRootDir = new File(cacheDirPath);
        if (!cacheRootDir.exists()) {
            cacheRootDir.mkdirs();
        }
        return cacheDirPath;
    }

    public static String getPicDirPath() {
        return mPicDirPath;
    }

    /**
     * Description:获取跟路径
     */
    public static String getRootPath() {
        String rootPath = "";
        // Mounted storage gives the external root, such as "/storage/emulated/0"; otherwise the
        // data directory plus "/data" is used, such as "/data/data".
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            rootPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        } else {
            rootPath = Environment.getDataDirectory().getAbsolutePath() + "/data";
        }
        return rootPath;
    }
}
