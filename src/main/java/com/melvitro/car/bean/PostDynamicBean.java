/*
 * Both fields are plain settable strings. Nothing here checks that type is one of the two values
 * the grid uses.
 */
package com.melvitro.car.bean;

/**
 * A cell of the dynamic post grid: type "img" with the picture's url, or the "add" button.
 */
public class PostDynamicBean {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
