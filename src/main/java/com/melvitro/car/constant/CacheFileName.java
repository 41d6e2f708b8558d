/*
 * Holds fixed cache names as compile-time string constants, including a default sign.
 */
package com.melvitro.car.constant;

public class CacheFileName {

    public static final String DEFAULT_SIGN = "DEF";
    public static final String BRAND_WITH_LETTER = "BRAND_WITH_LETTER";
    // 发现 Main 页菜单
    public static final String MAIN_MENU = "MAIN_MENU";

}
