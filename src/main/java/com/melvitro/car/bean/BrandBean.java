/*
 * Describes one brand inside a letter-grouped brand list, with its logo, image, parent link and
 * its series as SeriesBean entries. Accessors pass fields through unchanged, and
 * BrandsWithLetterBean holds lists of these.
 */
package com.melvitro.car.bean;

import java.util.List;

public class BrandBean {

    /**
     * Lower-case unlike the capitalised fields, so a name-matching mapper fills it only from a key
     * spelled "firstBrandOfLetter"; otherwise it stays false until setFirstBrandOfLetter is
     * called.
     */
    private boolean firstBrandOfLetter;
    /**
     * BrandId is a String here but an int in BrandDetailBean and BrandSeriesBean, so matching the
     * same brand across these beans needs a conversion.
     */
    private String BrandId;
    private String BrandName;
    private String FirstLetter;
    private boolean IsTopBrand;
    private boolean HasChildBrand;
    /**
     * ParentBrandId is a primitive int, so a brand without a parent value reads as 0.
     */
    private int ParentBrandId;
    private int ChildSequence;
    private String BrandLogo;
    private String image;
    private List<SeriesBean> Seriess;

    public boolean isFirstBrandOfLetter() {
        return firstBrandOfLetter;
    }

    public void setFirstBrandOfLetter(boolean firstBrandOfLetter) {
        this.firstBrandOfLetter = firstBrandOfLetter;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String BrandId) {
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

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        BrandLogo = brandLogo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The list is returned and stored by reference, with no copy and no null-to-empty
     * substitution.
     */
    public List<SeriesBean> getSeriess() {
        return Seriess;
    }

    public void setSeriess(List<SeriesBean> Seriess) {
        this.Seriess = Seriess;
    }
}
