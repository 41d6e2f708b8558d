/*
 * Wraps a News list of NewsBean items, read through getNews.
 */
package com.melvitro.car.bean;

import java.util.List;

public class NewsResultBean {
    private List<NewsBean> News;

    public List<NewsBean> getNews() {
        return News;
    }
}
