/*
 * Integer codes for requests that screens start and await results from, such as picking a brand,
 * location or images; all values here differ, so a receiver can tell which request answered.
 */
package com.melvitro.car.constant;

public class RequestCodes {
    public  static final  int EDIT_USER=111;
    public  static final  int SELECT_BRAND=112;
    public static final int SELECT_THEME=113;
    /**
     * This 1000 to 1006 block pairs by name with ResultCodes 2000 to 2006, each result code being
     * its request code plus 1000.
     */
    public static final int CHOOSE_THREAD_SUBJECT = 1000;
    public static final int CHOOSE_AUTO_BRAND = 1001;
    public static final int CHOOSE_LOCATION = 1002;
    public static final int INPUT_TITLE = 1003;
    public static final int INPUT_POST_CONTENT = 1004;
    public static final int INPUT_POST_IMAGE = 1005;
    public static final int INPUT_POST_VIDEO = 1006;


    public static final int SELECT_IMAGES_CODE=1258;
    public static final int EDIT_IMAGES_CODE=1259;

    /***************WebView*********************/
    public static final int REQUEST_CODE_FOR_FILECHOOSER = 1257;//WebView选择文件
}
