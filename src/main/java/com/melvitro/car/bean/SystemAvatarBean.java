/*
 * Keeps the shown form and the stored form apart, so the saved head image value need not be the
 * same as the url.
 */
package com.melvitro.car.bean;

/**
 * Url is shown; Value is what the profile stores as its head image.
 */
public class SystemAvatarBean {
    private String Url;
    private String Value;

    public String getUrl() {
        return Url;
    }

    public String getValue() {
        return Value;
    }
}
