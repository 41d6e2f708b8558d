/*
 * Mutable holder for a tab index plus a condition, kept both as a string and as a ConditionBean.
 * It has only the default constructor, so callers must set the fields, and any left unset read as
 * 0 or null.
 */
package com.melvitro.car.constant.rxevent;

import com.melvitro.car.bean.ConditionBean;

public class SwitchChooseCarTabEvent {


    private int index;
    private String condition;
    private ConditionBean conditionBean;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ConditionBean getConditionBean() {
        return conditionBean;
    }

    public void setConditionBean(ConditionBean conditionBean) {
        this.conditionBean = conditionBean;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
