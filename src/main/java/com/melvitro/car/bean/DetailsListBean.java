package com.melvitro.car.bean;

/**
 * One block of a thread body (ThreadInfoBean.DetailsList): the same entry as ThreadForCircleBean's.
 */
public class DetailsListBean extends ThreadForCircleBean.DetailsListBean {
}
