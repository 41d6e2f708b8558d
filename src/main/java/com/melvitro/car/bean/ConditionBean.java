package com.melvitro.car.bean;

/**
 * A new-car search condition {Key, Value}: the same item as the used-car one, under the name
 * ConditionResultBean and the choose-car screens use.
 */
public class ConditionBean extends UsedCarConditionBean.ConditionBean {
}
