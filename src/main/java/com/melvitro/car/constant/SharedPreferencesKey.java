/*
 * Key names under which user info, the agreement flag and a download id are stored in shared
 * preferences.
 */
package com.melvitro.car.constant;

public class SharedPreferencesKey {
    public static String USER_INFO="user_info";
    public static String IS_AGREE="is_AGREE";//是否第一次用
    public static String DOWNLOAD_ID="download_id";//app版本Id
}
