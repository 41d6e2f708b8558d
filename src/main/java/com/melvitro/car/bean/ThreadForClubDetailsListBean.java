package com.melvitro.car.bean;

/**
 * One block of a club thread body (ThreadForClubBean.DetailsList).
 */
public class ThreadForClubDetailsListBean extends DetailsListBean {
}
