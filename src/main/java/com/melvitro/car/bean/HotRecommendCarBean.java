/*
 * Pairs a totalCount with a list of HotSeriesBean entries; the two are set separately and nothing
 * keeps the count equal to the list size.
 */
package com.melvitro.car.bean;

import java.util.List;

public class HotRecommendCarBean {

    private int totalCount;
    private List<HotSeriesBean> series;

    public List<HotSeriesBean> getSeries() {
        return series;
    }

    public void setSeries(List<HotSeriesBean> series) {
        this.series = series;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
