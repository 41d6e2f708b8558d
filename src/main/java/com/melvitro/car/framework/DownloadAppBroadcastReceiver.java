/*
 * Listens for a DownloadManager broadcast and opens the system installer on the downloaded APK,
 * but only when the broadcast's download id equals the id saved in preferences under DOWNLOAD_ID
 * and the file exists at the helper's download path; any other download or a missing file is
 * ignored.
 */
package com.melvitro.car.framework;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melvitro.car.constant.SharedPreferencesKey;
import com.melvitro.car.helper.CheckVersionHelper;
import com.hanyousoft.hylibrary.util.ConfigUtil;

import java.io.File;

/**
 * 更新App广播
 */

public class DownloadAppBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        //如果下载的不是之前保存的App id，不进行后续操作
        if(downloadApkId != new ConfigUtil(context).getLong(SharedPreferencesKey.DOWNLOAD_ID)){
            return;
        }

        Intent install = new Intent(Intent.ACTION_VIEW);

        File apkFile = new File(CheckVersionHelper.getDownloadAppPath());
        if(!apkFile.exists()){
            return;
        }

        install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // A receiver's context is not an activity, so the new-task flag is needed to start the
        // installer from it.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }
}
