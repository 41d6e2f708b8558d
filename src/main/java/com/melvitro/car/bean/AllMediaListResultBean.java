/*
 * Wraps a News list of AllMediaItemBean items, read through getNews.
 */
package com.melvitro.car.bean;

import java.util.List;

public class AllMediaListResultBean {
    private List<AllMediaItemBean> News;

    public List<AllMediaItemBean> getNews() {
        return News;
    }
}
