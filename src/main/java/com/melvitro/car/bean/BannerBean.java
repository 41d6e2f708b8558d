/*
 * Four strings per label, readable through getters only. There are no setters, so the values come
 * from whatever builds the object.
 */
package com.melvitro.car.bean;

/**
 * One label of a slot (banner, ad, hot brand). For hot brands Text holds the brand id.
 */
public class BannerBean {
    private String Title;
    private String Text;
    private String FullImage;
    private String LinkUrl;

    public String getTitle() {
        return Title;
    }

    public String getText() {
        return Text;
    }

    public String getFullImage() {
        return FullImage;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }
}
