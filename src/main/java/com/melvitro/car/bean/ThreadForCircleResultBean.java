/*
 * TotalCount is separate from Threads, so it can count more threads than one page holds.
 */
package com.melvitro.car.bean;

import java.util.List;

public class ThreadForCircleResultBean {
    private List<ThreadInfoBean> Threads;
    private int TotalCount;

    public List<ThreadInfoBean> getThreads() {
        return Threads;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
