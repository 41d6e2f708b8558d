/*
 * Pairs one brand's identity fields with its list of SeriesBean entries. Accessors pass fields
 * through unchanged; BrandId is an int here, unlike the String in BrandBean.
 */
package com.melvitro.car.bean;

import java.util.List;

public class BrandSeriesBean {

    private int BrandId;
    private String BrandName;
    private String FirstLetter;
    private boolean IsTopBrand;
    private boolean HasChildBrand;
    private int ParentBrandId;
    private int ChildSequence;
    /**
     * SubBrand is an untyped Object while Seriess is a typed list, so only the series entries come
     * back as SeriesBean objects from a type-aware mapper such as Gson.
     */
    private Object SubBrand;
    private List<SeriesBean> Seriess;

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getFirstLetter() {
        return FirstLetter;
    }

    public void setFirstLetter(String FirstLetter) {
        this.FirstLetter = FirstLetter;
    }

    public boolean isIsTopBrand() {
        return IsTopBrand;
    }

    public void setIsTopBrand(boolean IsTopBrand) {
        this.IsTopBrand = IsTopBrand;
    }

    public boolean isHasChildBrand() {
        return HasChildBrand;
    }

    public void setHasChildBrand(boolean HasChildBrand) {
        this.HasChildBrand = HasChildBrand;
    }

    public int getParentBrandId() {
        return ParentBrandId;
    }

    public void setParentBrandId(int ParentBrandId) {
        this.ParentBrandId = ParentBrandId;
    }

    public int getChildSequence() {
        return ChildSequence;
    }

    public void setChildSequence(int ChildSequence) {
        this.ChildSequence = ChildSequence;
    }

    public Object getSubBrand() {
        return SubBrand;
    }

    public void setSubBrand(Object SubBrand) {
        this.SubBrand = SubBrand;
    }

    /**
     * Returns the stored list itself; it is null, not empty, if never set, and caller changes to
     * it show through.
     */
    public List<SeriesBean> getSeriess() {
        return Seriess;
    }

    public void setSeriess(List<SeriesBean> Seriess) {
        this.Seriess = Seriess;
    }
}
