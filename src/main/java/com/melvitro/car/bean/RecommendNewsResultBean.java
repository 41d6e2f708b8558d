/*
 * Wraps a News list of RecommendNewsBean items, read through getNews.
 */
package com.melvitro.car.bean;

import java.util.List;

public class RecommendNewsResultBean {
    private List<RecommendNewsBean> News;

    public List<RecommendNewsBean> getNews() {
        return News;
    }
}
