/*
 * Runs once when the process starts, before any activity. It fills the static instance and
 * APP_NAME that other code reads, and initialises Utils and the shared ImageLoader with its
 * default configuration.
 */
package com.melvitro.car;

import android.app.Application;
import android.os.StrictMode;

import com.hanyousoft.hylibrary.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * App-wide set-up: the instance used as a global context, the app name, the image loader, and a VM
 * policy that lets DownloadAppBroadcastReceiver hand the downloaded apk to the installer as a file URI.
 */
public class MyApplication extends Application {
    /**
     * Sent as the appName header and used as the downloaded apk's name.
     */
    public static String APP_NAME;
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        APP_NAME = getString(R.string.app_name);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // An empty builder turns on no checks, so the default VM policy is replaced by one that
        // flags nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
