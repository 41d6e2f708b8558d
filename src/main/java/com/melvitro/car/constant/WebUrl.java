/*
 * Builds the absolute addresses the app opens by joining one shared base, which ends in a slash,
 * to fixed paths and to ids passed in by callers. getProtocolApiUrl reads the car.server system
 * property and falls back to https plus getDomain, so nearly every builder follows that one
 * override. The public constants are computed once, when the class loads, while the methods
 * compute the base again on every call.
 */
package com.melvitro.car.constant;

import android.text.TextUtils;

import java.util.List;

public class WebUrl {

    /**
     * These constants capture the base at class initialization, so setting car.server afterwards
     * changes what the methods return but not these values.
     */
    public static final String MY_FOLLOW = getProtocolApiUrl() + "app/user/follow/";
    public static final String MY_COLLECT = getProtocolApiUrl() + "app/user/favorite/";
    public static final String MY_TRACT = getProtocolApiUrl() + "app/user/record/";
    public static final String MY_COMMENT = getProtocolApiUrl() + "app/user/comment/";
    public static final String MY_PUBLISH = getProtocolApiUrl() + "app/user/publish/";
    public static final String PUSH_RECORD = getProtocolApiUrl() + "app/pushrecord/";
    public static final String APP_DOWNLOAD = getProtocolApiUrl() + "app/download/";
    public static final String SUGGEST = getProtocolApiUrl() + "app/suggest/";
    public static final String CONTACT = getProtocolApiUrl() + "app/contact/";

    public static final String ABOUT = getProtocolApiUrl() + "appAbout/";

    /**
     * The property, when set, replaces scheme and host together, and exactly one slash is appended
     * to whichever value is used.
     */
    public static String getProtocolApiUrl() {
        return System.getProperty("car.server", "https://" + getDomain()) + "/";
    }

    /**
     * The slash is added only when toHttp is true, so getUserFaceUrl, which passes false, receives
     * the bare base with no trailing slash.
     */
    public static String getProtocolApiUrl(boolean isHttp, boolean toHttp) {
        String url = System.getProperty("car.server", "https://" + getDomain());
        if (toHttp) {
            url += "/";
        }
        return url;
    }

    public static String getApiUrl() {
        return getProtocolApiUrl();
    }

    /**
     * The given path is appended after the slash-terminated base without checking whether it is
     * already absolute, unlike getUserFaceUrl.
     */
    public static String getImgUrl(String url) {
        return getProtocolApiUrl() + url;
    }

    public static String getBrandLogoUrl(String brandId) {
        return getProtocolApiUrl() + "images/autodata/brandlogos/" + brandId + ".jpg";
    }

    public static String getSeriesLogoUrl(String brandId) {
        return getProtocolApiUrl() + "images/autodata/seriespic/" + brandId + "_medium.jpg";
    }

    public static String getShareSeriesUrl(String id) {
        return getProtocolApiUrl() + "series/" + id;
    }

    public static String getLevelUrl(String level) {
        return getProtocolApiUrl() + "images/autodata/level/" + level + ".png";
    }

    /**
     * Ids are joined with commas and the last one is closed with a slash, so for 12, 34, 56 the
     * result is the base plus comparedata_12,34,56/, and a single id gives comparedata_12/. An
     * empty list leaves only the prefix, with no id and no terminator.
     */
    public static String getCompareCarUrl(List<String> modelIds) {
        StringBuilder stringBuilder = new StringBuilder(WebUrl.getProtocolApiUrl() + "comparedata_");
        for (String modelId : modelIds) {
            if (modelIds.indexOf(modelId) != modelIds.size() - 1) {
                stringBuilder.append(modelId).append(",");
            } else {
                stringBuilder.append(modelId).append("/");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike the other builders, this ignores the base and appends the frame query to url as it
     * stands.
     */
    public static String getVideoCoverUrl(String url) {
        return url + "?vframe/jpg/offset/0";
    }

    public static String getVideoWebUrl(String videoId) {
        return getProtocolApiUrl() + "app/media/video/" + videoId;
    }

    public static String getNewsWebUrl(String videoId) {
        return getProtocolApiUrl() + "app/newsview/" + videoId;
    }

    public static String getMediaWebUrl(String id) {
        return getProtocolApiUrl() + "app/medianews/" + id;
    }

    public static String getMediaAuthorsWebUrl(String id) {
        return getProtocolApiUrl() + "app/media/authors/" + id;
    }

    public static String getDealerUrl(String shopId) {
        return getProtocolApiUrl() + "app/dealer/" + shopId;
    }

    /**
     * The segments go in the order type, longitude, latitude, each followed by a slash, after a
     * fixed leading segment.
     */
    public static String getTrialDriveUrl(String type, String lng, String lat) {
        return getProtocolApiUrl() + "app/drive/0/" + type + "/" + lng + "/" + lat + "/";
    }

    public static String getCarParamsUrl(String modelId) {
        return getProtocolApiUrl() + "comparedata_" + modelId;
    }

    public static String getJiSuanQiUrl(String modelId) {
        return getProtocolApiUrl() + "app/gouchejisuanqi/" + modelId;

    }

    /**
     * This differs from getCarParamsUrl only by the trailing comma, and from a one-id
     * getCompareCarUrl, which ends in a slash instead.
     */
    public static String getModelUrl(String modelId) {
        return getProtocolApiUrl() + "comparedata_" + modelId + ",";
    }

    public static String getMyFavoriteNewsUrl(String userId) {
        return getProtocolApiUrl() + "appPersonNews/" + userId;
    }

    public static String getMyFavoriteCarUrl(String userId) {
        return getProtocolApiUrl() + "appPersonSeries/" + userId;
    }

    public static String getMyPushlishPostUrl(String userId) {
        return getProtocolApiUrl() + "appPersonThread/" + userId;
    }

    public static String getPolicyUrl() {
        return getProtocolApiUrl() + "app/Privacy-policy";
    }

    public static String getLicenceUrl() {
        return getProtocolApiUrl() + "app/licence";
    }

    public static String getTradeShowUrl(String tradeShowId) {
        return getProtocolApiUrl() + "app/AutoShowView/" + tradeShowId;
    }

    public static String getSearchUrl(String key) {
        return getProtocolApiUrl() + "app/search/" + key;
    }

    public static String getBrandIntroUrl(String brandId) {
        return getProtocolApiUrl() + "app/brand/introduction/" + brandId;
    }

    public static String getSellUsedCarUrl() {
        return getProtocolApiUrl() + "usedcar/sellusedcar";
    }

    public static String getUsedCarEvaluate() {
        return getProtocolApiUrl() + "app/usedcar/evaluate";
    }

    public static String getUsedCarDetailUrl(String id) {
        return getProtocolApiUrl() + "app/usedcar/details/" + id;
    }

    public static String getAddLoveCarUrl() {
        return getProtocolApiUrl() + "app/addcar";
    }

    public static String getThreadVideoUrl(String threadId) {
        return getProtocolApiUrl() + "app/threadvideo/" + threadId;
    }

    /**
     * Null or empty input is returned unchanged, because TextUtils.isEmpty treats null as empty.
     * Any other value that contains http anywhere is kept as a complete address. Otherwise the
     * base is prefixed without a slash, so /u/a.png becomes scheme and host followed by /u/a.png.
     */
    public static String getUserFaceUrl(String face) {
        if (!TextUtils.isEmpty(face)) {
            if (!face.contains("http")) {
                face = getProtocolApiUrl(false, false) + face;
            }
        }
        return face;
    }

    public static String getShareSmallVideoUrl(String threadId) {
        return getProtocolApiUrl() + "app/club/postdetails/" + threadId;
    }

    public static String getReportThreadUrl(String threadId) {
        return getProtocolApiUrl() + "app/complain/" + threadId;
    }

    public static String getSeriesTopicUrl(String id) {
        return getProtocolApiUrl() + "app/series/topic/" + id;
    }

    public static String getThemeTopicUrl(String id) {
        return getProtocolApiUrl() + "app/club/topic/" + id;
    }

    public static String getAuthUrl() {
        return getProtocolApiUrl() + "app/user/auth/";
    }
    /**
     * Returns the host only, with no scheme and no slash; the builders add https and the trailing
     * slash themselves.
     */
    public static String getDomain() {
        return "www.carsite.example";
    }
}
