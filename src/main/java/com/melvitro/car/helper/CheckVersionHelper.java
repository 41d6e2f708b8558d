/*
 * Asks the server whether a newer app build exists and, if so, shows an upgrade dialog that can
 * download the APK through the system DownloadManager. checkVersion sends the installed version
 * code and receives the result on the main thread. It then either reports that there is no update
 * or hands the data to handleNewVersion, which picks the optional or the forced dialog. The
 * optional callback hears each stage of the check. downloadApk and getDownloadAppPath are static,
 * so the download can be started without a check.
 */
package com.melvitro.car.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.melvitro.car.MyApplication;
import com.melvitro.car.R;
import com.melvitro.car.bean.AppVersionBean;
import com.melvitro.car.constant.SharedPreferencesKey;
import com.melvitro.car.framework.MyRetrofit;
import com.hanyousoft.hylibrary.helper.AppFileHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ConfigUtil;
import com.hanyousoft.hylibrary.util.ToastUtil;
import com.hanyousoft.hylibrary.util.Utils;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Package com.melvitro.car.helper
 * @ClassName: CheckVersionHelper
 * @Description:检查版本
 */

public class CheckVersionHelper {

    /**
     * A check reports onCheckStart first, then one of onCheckError, onCheckNoNewVersion or
     * onShowDialog; onCheckFinish comes only from the optional dialog's buttons or cancel
     * listener, never from the forced dialog.
     */
    public interface CheckVersionCallback {
        void onCheckStart();

        void onCheckError(String msg);

        void onCheckNoNewVersion(String message);

        void onShowDialog();

        void onCheckFinish();
    }

    private CheckVersionCallback callback;

    /**
     * Used both to read the version code and as the dialog owner; dialogs appear only when it is
     * an Activity that is not finishing.
     */
    private Context context;

    public CheckVersionHelper(Context context) {
        this.context = context;
    }

    public void setCallback(CheckVersionCallback callback) {
        this.callback = callback;
    }

    public void checkVersion() {
        // The callback may be null; every notification is guarded, so a check works without one.
        if (callback != null) {
            callback.onCheckStart();
        }
        String currentVersionCode = Utils.getVersionCode(context) + "";
        String platform = "loadAndroidVer";

        // The request runs on the IO scheduler and results arrive on the main thread, because the
        // handlers build and show dialogs.
        MyRetrofit.getWebApi().checkAppVersion(platform, currentVersionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<AppVersionBean>>() {

                    @Override
                    protected void onSuccess(GsonHttpResult<AppVersionBean> httpResult) {
                        // Status 201 or missing data both mean no update, and the server's message
                        // is passed on unchanged.
                        if (httpResult.getStatus() == 201 || httpResult.getData() == null) {
                            if (callback != null) {
                                callback.onCheckNoNewVersion(httpResult.getMessage());
                            }
                            return;
                        }
                        handleNewVersion(httpResult.getData());
                    }

                    @Override
                    protected void onError(String msg) {
                        if (callback != null) {
                            callback.onCheckError(msg);
                        }
                    }
                });
    }

    private void handleNewVersion(final AppVersionBean versionBean) {
        // 根据是否强制升级弹出对应的提示对话框
        if (callback != null) {
            callback.onShowDialog();
        }

        // Only a forceUpgrade value of 1 makes the upgrade mandatory; any other value shows the
        // dialog that can be declined.
        if (versionBean.getForceUpgrade()==1) {
            showForceUpgradeDialog(versionBean);
        } else {
            showUpgradeDialog(versionBean);
        }
    }

    /**
     * 显示更新提示对话框，可取消更新
     *
     * @param versionBean
     */
    private void showUpgradeDialog(final AppVersionBean versionBean) {
        // Both buttons end with onCheckFinish, so the caller learns the check is over whether the
        // user downloads or declines.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.update_tips).setMessage(versionBean.getDescription())
                .setCancelable(false).setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        downloadApk(context, versionBean.getDownload());

                        if (callback != null) {
                            callback.onCheckFinish();
                        }
                    }
                }).setNegativeButton(R.string.no_update_this_time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (callback != null) {
                            callback.onCheckFinish();
                        }
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCheckFinish();
                        }
                    }
                }).create();

        // The dialog is always built but shown only for a live Activity; otherwise nothing follows
        // onShowDialog.
        if (context instanceof Activity && !((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * 显示更新对话框，强制更新，不可取消
     *
     * @param versionBean
     */
    private void showForceUpgradeDialog(final AppVersionBean versionBean) {
        // Offers only the update button and no finish callback, so the user cannot decline and the
        // caller is not told the check ended.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.update_tips).setMessage(versionBean.getDescription())
                .setCancelable(false).setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        downloadApk(context, versionBean.getDownload());
                    }
                }).create();

        if (context instanceof Activity && !((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * 使用系统的DownloadManage实现文件下载
     *
     * @param apkUrl
     */
    public static void downloadApk(Context context, String apkUrl) {
        // Any failure while setting up or queueing the download falls to the catch, which opens
        // the URL in whatever app handles it instead.
        try {
            // 获取系统的DownloadManager服务
            DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
            // 下载的apk保存
            File apkFile = new File(getDownloadAppPath());
            // Removes an earlier APK at the fixed path so that path holds only the new download.
            if (apkFile.exists()) {
                apkFile.delete();
            }

            // 传入下载链接
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            // 设置放在手机中的哪个目录里面
            request.setDestinationUri(Uri.fromFile(apkFile));
            request.setTitle(MyApplication.APP_NAME + ".apk");

            // Notification visibility and media scanning are set only on API levels that support
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // 告诉media scanner 扫描改文件
                request.allowScanningByMediaScanner();
            }
            // The queued request id is stored under DOWNLOAD_ID so the download can be identified
            // later.
            long requestId = downloadManager.enqueue(request);
            new ConfigUtil(context).putLong(SharedPreferencesKey.DOWNLOAD_ID, requestId);

            ToastUtil.showToast(R.string.start_download);
        } catch (Exception ex) {
            ex.printStackTrace();

            // The same start toast is shown before falling back to opening the link.
            ToastUtil.showToast(R.string.start_download);

            try {
                Uri uri = Uri.parse(apkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null if the base directory cannot be resolved; downloadApk then throws at new
     * File(null) and takes its fallback branch.
     */
    public static String getDownloadAppPath() {
        String path = null;
        try {
            path = AppFileHelper.getBaseDir() + File.separator + MyApplication.APP_NAME + ".apk";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
