/*
 * Uploads a list of local files to Qiniu storage one at a time and reports the resulting keys
 * through OnQiNiuUploadCallback. start resets the collected results and stores the callback, then
 * upload recurses. Each successful completion records the returned key and triggers the next file,
 * with the count of finished files serving as the index. After the last file the callback receives
 * the key list and then the path-to-key map; a failed file stops the chain with onUploadFailed.
 */
package com.melvitro.car.framework;

import com.hanyousoft.hylibrary.util.LogUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QiNiuUploadHelper {
    private UploadManager uploadManager;
    private ArrayList<String> finishUrls;//上传完成的图片Url
    private Map<String, String> pathToUrlsMap;//本地路径与上传完成之后的Url的对应集合
    private OnQiNiuUploadCallback callback;

    public QiNiuUploadHelper(){
        finishUrls = new ArrayList<>();
        pathToUrlsMap = new HashMap<>();
        String server = System.getProperty("car.server");
        uploadManager = server == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{server.replaceFirst("^\\w+://", "")})).useHttps(false).build());
    }

    public void start(final String token, final List<String> paths, OnQiNiuUploadCallback callback){
        finishUrls = new ArrayList<>();
        pathToUrlsMap = new HashMap<>();
        this.callback = callback;
        upload(token, paths);
    }

    private void upload(final String token, final List<String> paths){
        // finishUrls.size() is the index of the next path, so progress only advances on success;
        // an empty path list goes straight to the success callbacks with empty collections.
        if(finishUrls.size() < paths.size()) { //循环上传图片
            final String path = paths.get(finishUrls.size());
            // Keys are the current time in milliseconds plus the extension, e.g. time 123 and path
            // "/sdcard/a.jpg" give "123.jpg".
            String key = System.currentTimeMillis() + "." + getExtensionName(path);
            //上传图片
            uploadManager.put(path, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    LogUtil.d("key = " + key + "response  =" + response);
                    if (info != null && info.statusCode == 200) { //图片上传成功
                        try {
                            //将本地路径与上传后的Url映射起来，两个集合始终保持一一对应
                            finishUrls.add(response.getString("key"));
                            // A path listed twice keeps only its last key in the map, while the
                            // list holds both.
                            pathToUrlsMap.put(path, response.getString("key"));
                            //图片上传完成，上传下一张图片
                            upload(token, paths);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            uploadPicFailed();
                        }
                    } else { //上传失败
                        uploadPicFailed();
                    }
                }
            }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            LogUtil.i("qiniu", key + ": " + percent);
                        }
                    }, null));
        } else {
            // Both success callbacks fire, the list first and then the map.
            uploadPicSuccess(finishUrls);
            uploadPicSuccess(pathToUrlsMap);
        }
    }

    private void uploadPicFailed() {
        callback.onUploadFailed();
    }

    private void uploadPicSuccess(ArrayList<String> finishUrls) {
        callback.onUploadSuccess(finishUrls);
    }

    private void uploadPicSuccess(Map<String, String> finishUrlsMap) {
        callback.onUploadSuccess(finishUrlsMap);
    }

    /**
     * Returns the text after the last dot, or the whole input when there is no dot or the dot is
     * last: "a.jpg" gives "jpg", "photo" gives "photo", "x." gives "x."; null and "" are returned
     * unchanged.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    public interface OnQiNiuUploadCallback {
        void onUploadSuccess(ArrayList<String> urls);
        void onUploadSuccess(Map<String, String> urlsMap);
        void onUploadFailed();
    }
}
