/*
 * Wraps a Threads list of ThreadInfoBean items, read through getThreads.
 */
package com.melvitro.car.bean;

import java.util.List;

public class ThreadVideoResultBean {
    private List<ThreadInfoBean> Threads;

    public List<ThreadInfoBean> getThreads() {
        return Threads;
    }
}
