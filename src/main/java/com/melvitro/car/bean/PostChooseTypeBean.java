/*
 * Defines two parallel sets of string constants for the post kinds dynamic, video and article:
 * word keys, and the thread-type codes 1, 2 and 3.
 */
package com.melvitro.car.bean;

public class PostChooseTypeBean {

    //动态
    public static final String POST_DYNAMIC = "dynamic";
    //视频
    public static final String POST_VIDEO = "video";
    //文章
    public static final String POST_ARTICLE = "article";


    //动态
    public static final String THREAD_TYPE_DYNAMIC = "1";
    //视频
    public static final String THREAD_TYPE_VIDEO = "2";
    //文章
    public static final String THREAD_TYPE_ARTICLE = "3";

}
