/*
 * Wraps a list of SalersBean entries. The list reference is stored as passed, without a copy, and
 * a setter can replace it later.
 */
package com.melvitro.car.constant.rxevent;

import com.melvitro.car.bean.SalersBean;

import java.util.List;

public class ShowSalesDialogEvent {

    private List<SalersBean> salers;

    public ShowSalesDialogEvent(List<SalersBean> salers) {
        this.salers = salers;
    }

    public List<SalersBean> getSalers() {
        return salers;
    }

    public void setSalers(List<SalersBean> salers) {
        this.salers = salers;
    }
}
