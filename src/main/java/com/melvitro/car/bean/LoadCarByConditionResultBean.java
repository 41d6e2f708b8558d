/*
 * Holds the result of a filtered car search: the total match count and the list of series beans
 * returned for it. Both values are stored through plain setters.
 */
package com.melvitro.car.bean;

import java.util.ArrayList;

public class LoadCarByConditionResultBean {

    private int count;//总条数
    private ArrayList<SeriesBean> series;//返回的结果集
    public LoadCarByConditionResultBean(){

    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<SeriesBean> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<SeriesBean> series) {
        this.series = series;
    }

}
