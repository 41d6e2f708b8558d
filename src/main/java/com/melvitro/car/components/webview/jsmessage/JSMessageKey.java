/*
 * String keys that identify messages from a web page, each with a comment naming its action. The
 * fields are compile-time constants, so Java copies their values into every class that reads them.
 * After changing a value, recompile all of those classes, and keep the text identical to what any
 * page-side code sends.
 */
package com.melvitro.car.components.webview.jsmessage;

public class JSMessageKey {

    // 关闭窗口
    public static final String CLOSE_WINDOW = "NJCW_CLOSE_WINDOW";
    // 打开 Loading 框
    public static final String OPEN_LOADING = "NJCW_OPEN_LOADING";
    // 关闭 Loading 框
    public static final String CLOSE_LOADING = "NJCW_CLOSE_LOADING";
    // 获取用户信息
    public static final String GET_USER_INFO = "NJCW_GET_USER_INFO";
    // 分享网页
    public static final String SHARE = "NJCW_SHARE";
    //跳转到原生页面
    public static final String OPEN_PAGE = "NJCW_OPEN_PAGE";
    //查看大图
    public static final String OPEN_IMAGE = "NJCW_OPEN_IMAGE";
    //查看大图（列表）
    public static final String OPEN_IMAGE_LIST = "NJCW_OPEN_IMAGE_LIST";
    //查看网络状态
    public static final String NET_STATE = "NJCW_NET_STATE";
    //查看定位信息
    public static final String LOCATION = "NJCW_LOCATION";
    //打开新web窗口
    public static final String NJCW_OPEN_WEBPAGE = "NJCW_OPEN_WEBPAGE";
    //隐藏标题栏
    public static final String HIDE_TITLE_BAR = "NJCW_HIDE_TITLE_BAR";

}
