/*
 * Holds one dealer's identity, names, address, sales phone, distance and a list of SalersBean. The
 * setters and getters store and return these values unchanged.
 */
package com.melvitro.car.bean;

import java.util.List;

public class DealerBean {

    private String DealerId;
    private String DealerName;
    /**
     * CompactDealerName is kept separately from DealerName; neither is derived from the other.
     */
    private String CompactDealerName;
    private String Address;
    private String SalesTel;
    /**
     * Distance is a primitive double, so a dealer whose distance was never set reports 0.0 rather
     * than a missing value; this class does not compute it.
     */
    private double Distance;
    private List<SalersBean> Salers;

    public String getDealerId() {
        return DealerId;
    }

    public void setDealerId(String DealerId) {
        this.DealerId = DealerId;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String DealerName) {
        this.DealerName = DealerName;
    }

    public String getCompactDealerName() {
        return CompactDealerName;
    }

    public void setCompactDealerName(String CompactDealerName) {
        this.CompactDealerName = CompactDealerName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getSalesTel() {
        return SalesTel;
    }

    public void setSalesTel(String SalesTel) {
        this.SalesTel = SalesTel;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double Distance) {
        this.Distance = Distance;
    }

    /**
     * The Salers list is returned and stored by reference, not copied, and is null until set.
     */
    public List<SalersBean> getSalers() {
        return Salers;
    }

    public void setSalers(List<SalersBean> Salers) {
        this.Salers = Salers;
    }

}
