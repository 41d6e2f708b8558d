/*
 * Carries the full detail of one brand: name and first letter, top and child-brand flags, parent
 * link, logo and image, intro text and a numeric type paired with a type name. Accessors pass
 * fields through without checks, and BrandType and BrandTypeName are set independently, so nothing
 * keeps them matching.
 */
package com.melvitro.car.bean;

public class BrandDetailBean {

    /**
     * An int here, while BrandBean keeps BrandId as a String.
     */
    private int BrandId;
    private String BrandName;
    private String FirstLetter;
    private boolean IsTopBrand;
    private boolean HasChildBrand;
    private int ParentBrandId;
    private int ChildSequence;
    /**
     * Seriess and SubBrand are typed Object, so their shape is unknown to the compiler; under Gson
     * they arrive as generic maps, lists or primitives and must be inspected before any cast.
     */
    private Object Seriess;
    private Object SubBrand;
    private String BrandLogo;
    /**
     * IsChecked defaults to false when never set; nothing else in the class reads or changes it.
     */
    private boolean IsChecked;
    private String Image;
    private String BrandIntro;
    private int BrandType;
    private String BrandTypeName;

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

    public Object getSeriess() {
        return Seriess;
    }

    public void setSeriess(Object Seriess) {
        this.Seriess = Seriess;
    }

    public Object getSubBrand() {
        return SubBrand;
    }

    public void setSubBrand(Object SubBrand) {
        this.SubBrand = SubBrand;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String BrandLogo) {
        this.BrandLogo = BrandLogo;
    }

    public boolean isIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean IsChecked) {
        this.IsChecked = IsChecked;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getBrandIntro() {
        return BrandIntro;
    }

    public void setBrandIntro(String BrandIntro) {
        this.BrandIntro = BrandIntro;
    }

    public int getBrandType() {
        return BrandType;
    }

    public void setBrandType(int BrandType) {
        this.BrandType = BrandType;
    }

    public String getBrandTypeName() {
        return BrandTypeName;
    }

    public void setBrandTypeName(String BrandTypeName) {
        this.BrandTypeName = BrandTypeName;
    }
}
