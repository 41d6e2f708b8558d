/*
 * Groups a list of BrandBean under one FirstLetter; nothing checks that each brand's own
 * FirstLetter matches the group's.
 */
package com.melvitro.car.bean;

import java.util.List;

public class BrandsWithLetterBean {

    private String FirstLetter;
    private List<BrandBean> Brands;

    public String getFirstLetter() {
        return FirstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        FirstLetter = firstLetter;
    }

    public List<BrandBean> getBrands() {
        return Brands;
    }

    public void setBrands(List<BrandBean> brands) {
        Brands = brands;
    }
}
