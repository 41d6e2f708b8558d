/*
 * Holds one car series record and lets it move between Android components as a Parcel. The record
 * covers IDs, brand and series names, guide and promotional price ranges, level, body and
 * drivetrain text, image paths, and VR and page links. Every field has a plain getter and setter.
 * writeToParcel flattens the fields in a fixed order, and both the protected Parcel constructor
 * (reached through CREATOR) and readFromParcel read them back in that same order. The two sides
 * share nothing but the Parcel's read position, so the write and read sequence is the whole
 * contract: adding, dropping or reordering one field on only one side shifts every later value.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 车系列表Bean
 */

public class SeriesBean implements Parcelable {
    private String SeriesId;//车系ID
    private String BrandId;//品牌ID
    private String BrandName;  //品牌名称
    private String SeriesName;  //车系名称
    /**
     * The guide range (MinPrice to MaxPrice) and the promotional range below are four independent
     * doubles that default to 0.0. Nothing here ties the two ranges together or checks that min is
     * at most max.
     */
    private double MinPrice;  //厂商指导价（最低）
    private double MaxPrice; //厂商指导价（最高）
    private double MinPromoPrice;  //促销价（最低）
    private double MaxPromoPrice; //促销价（最高）
    private String AutoType;   // 车系级别
    private String AutoTypeName;  //车系级别名称
    private boolean IsShutDown;  // 是否停售
    /**
     * Kept as text, like PicCount below, so any numeric use needs parsing by the caller, who must
     * also allow for null.
     */
    private String ReadTimes;  //上牌数
    private String strBodyStructure;  //车身结构
    private String strDisplacement;  //排量
    private String strGearBox;  //变速箱
    private String PicCount; //图片总数
    /**
     * FullPath and its two sized variants are separate strings; no code here derives one from
     * another, so each must be set on its own.
     */
    private String FullPath;  //车系图片
    private String FullPath_160x120;  //车系图片大小160*120
    private String FullPath_100x75;  //车系图片大小100*75
    private String Chassis;  //底盘
    private String ChassisName; //底盘的名称（驱动方式）
    private String PriceStringeral; //售价（停售车）
    private String PriceStringeralName; //售价说明（停售车）
    private String VRImage; //VR图片
    private String VRUrl; //VRUrl地址
    private String InteriorUrl;  //内饰网址
    private String AppearanceUrl;  //外观网址
    private String Locality; //产地
    private String LocalityName; //产地名称
    private boolean IsSupportVR;  //是否支持VR
    /**
     * May be null. A parcel round trip keeps null as null, because writeStringList and
     * createStringArrayList encode a missing list apart from an empty one.
     */
    private List<String> ImageList;               //相册种图片
    /**
     * Set only through setFirstLetter and carried through the parcel after ImageList, so it
     * survives a round trip like the data fields.
     */
    private String FirstLetter;
    /**
     * Plain flag paired with FirstLetter; defaults to false and is written to the parcel as a
     * single byte.
     */
    private boolean firstOfLetter;

    public String getFirstLetter() {
        return FirstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        FirstLetter = firstLetter;
    }

    public boolean isFirstOfLetter() {
        return firstOfLetter;
    }

    public void setFirstOfLetter(boolean firstOfLetter) {
        this.firstOfLetter = firstOfLetter;
    }

    public String getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(String seriesId) {
        SeriesId = seriesId;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public double getMinPromoPrice() {
        return MinPromoPrice;
    }

    public void setMinPromoPrice(double minPromoPrice) {
        MinPromoPrice = minPromoPrice;
    }

    public double getMaxPromoPrice() {
        return MaxPromoPrice;
    }

    public void setMaxPromoPrice(double maxPromoPrice) {
        MaxPromoPrice = maxPromoPrice;
    }

    public String getAutoType() {
        return AutoType;
    }

    public void setAutoType(String autoType) {
        AutoType = autoType;
    }

    public String getAutoTypeName() {
        return AutoTypeName;
    }

    public void setAutoTypeName(String autoTypeName) {
        AutoTypeName = autoTypeName;
    }

    /**
     * This pair and isShutDown/setShutDown further down both read and write the one IsShutDown
     * field, so either pair can be used and they never disagree.
     */
    public boolean isIsShutDown() {
        return IsShutDown;
    }

    public void setIsShutDown(boolean isShutDown) {
        IsShutDown = isShutDown;
    }

    public String getReadTimes() {
        return ReadTimes;
    }

    public void setReadTimes(String readTimes) {
        ReadTimes = readTimes;
    }

    public String getStrBodyStructure() {
        return strBodyStructure;
    }

    public void setStrBodyStructure(String strBodyStructure) {
        this.strBodyStructure = strBodyStructure;
    }

    public String getStrDisplacement() {
        return strDisplacement;
    }

    public void setStrDisplacement(String strDisplacement) {
        this.strDisplacement = strDisplacement;
    }

    public String getStrGearBox() {
        return strGearBox;
    }

    public void setStrGearBox(String strGearBox) {
        this.strGearBox = strGearBox;
    }

    public String getPicCount() {
        return PicCount;
    }

    public void setPicCount(String picCount) {
        PicCount = picCount;
    }

    public String getFullPath() {
        return FullPath;
    }

    public void setFullPath(String fullPath) {
        FullPath = fullPath;
    }

    public String getFullPath_160x120() {
        return FullPath_160x120;
    }

    public void setFullPath_160x120(String fullPath_160x120) {
        FullPath_160x120 = fullPath_160x120;
    }

    public String getFullPath_100x75() {
        return FullPath_100x75;
    }

    public void setFullPath_100x75(String fullPath_100x75) {
        FullPath_100x75 = fullPath_100x75;
    }

    public String getChassis() {
        return Chassis;
    }

    public void setChassis(String chassis) {
        Chassis = chassis;
    }

    public String getChassisName() {
        return ChassisName;
    }

    public void setChassisName(String chassisName) {
        ChassisName = chassisName;
    }

    public String getPriceStringeral() {
        return PriceStringeral;
    }

    public void setPriceStringeral(String priceStringeral) {
        PriceStringeral = priceStringeral;
    }

    public String getPriceStringeralName() {
        return PriceStringeralName;
    }

    public void setPriceStringeralName(String priceStringeralName) {
        PriceStringeralName = priceStringeralName;
    }

    public String getVRImage() {
        return VRImage;
    }

    public void setVRImage(String VRImage) {
        this.VRImage = VRImage;
    }

    public String getVRUrl() {
        return VRUrl;
    }

    public void setVRUrl(String VRUrl) {
        this.VRUrl = VRUrl;
    }

    public String getInteriorUrl() {
        return InteriorUrl;
    }

    public void setInteriorUrl(String interiorUrl) {
        InteriorUrl = interiorUrl;
    }

    public String getAppearanceUrl() {
        return AppearanceUrl;
    }

    public void setAppearanceUrl(String appearanceUrl) {
        AppearanceUrl = appearanceUrl;
    }

    public String getLocality() {
        return Locality;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }

    public String getLocalityName() {
        return LocalityName;
    }

    public void setLocalityName(String localityName) {
        LocalityName = localityName;
    }

    /**
     * Second accessor pair for IsShutDown; same field as isIsShutDown.
     */
    public boolean isShutDown() {
        return IsShutDown;
    }

    public void setShutDown(boolean shutDown) {
        IsShutDown = shutDown;
    }

    public boolean isSupportVR() {
        return IsSupportVR;
    }

    public void setSupportVR(boolean supportVR) {
        IsSupportVR = supportVR;
    }

    public List<String> getImageList() {
        return ImageList;
    }

    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }

    /**
     * Leaves strings and ImageList null, prices 0.0 and flags false until setters or
     * readFromParcel fill them.
     */
    public SeriesBean() {
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel carries no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 33 fields in declaration order: strings with writeString (null allowed), prices
     * as raw doubles, flags as one byte each and the image list as a string list. This sequence is
     * the layout that both readers walk through field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SeriesId);
        dest.writeString(this.BrandId);
        dest.writeString(this.BrandName);
        dest.writeString(this.SeriesName);
        dest.writeDouble(this.MinPrice);
        dest.writeDouble(this.MaxPrice);
        dest.writeDouble(this.MinPromoPrice);
        dest.writeDouble(this.MaxPromoPrice);
        dest.writeString(this.AutoType);
        dest.writeString(this.AutoTypeName);
        // Stored as byte 1 for true and 0 for false; the readers treat any non-zero byte as true.
        dest.writeByte(this.IsShutDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.ReadTimes);
        dest.writeString(this.strBodyStructure);
        dest.writeString(this.strDisplacement);
        dest.writeString(this.strGearBox);
        dest.writeString(this.PicCount);
        dest.writeString(this.FullPath);
        dest.writeString(this.FullPath_160x120);
        dest.writeString(this.FullPath_100x75);
        dest.writeString(this.Chassis);
        dest.writeString(this.ChassisName);
        dest.writeString(this.PriceStringeral);
        dest.writeString(this.PriceStringeralName);
        dest.writeString(this.VRImage);
        dest.writeString(this.VRUrl);
        dest.writeString(this.InteriorUrl);
        dest.writeString(this.AppearanceUrl);
        dest.writeString(this.Locality);
        dest.writeString(this.LocalityName);
        dest.writeByte(this.IsSupportVR ? (byte) 1 : (byte) 0);
        // Writes the list length and then each string. A null list is written with length -1,
        // which createStringArrayList reads back as null.
        dest.writeStringList(this.ImageList);
        // FirstLetter and firstOfLetter are written last, so their reads must stay last in both
        // readers too.
        dest.writeString(this.FirstLetter);
        dest.writeByte(this.firstOfLetter ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel produced by writeToParcel, step for step like the
     * Parcel constructor. The Parcel must be positioned at the start of this record. Every field
     * is overwritten, and ImageList is replaced with a new list or null.
     */
    public void readFromParcel(Parcel source) {
        this.SeriesId = source.readString();
        this.BrandId = source.readString();
        this.BrandName = source.readString();
        this.SeriesName = source.readString();
        this.MinPrice = source.readDouble();
        this.MaxPrice = source.readDouble();
        this.MinPromoPrice = source.readDouble();
        this.MaxPromoPrice = source.readDouble();
        this.AutoType = source.readString();
        this.AutoTypeName = source.readString();
        this.IsShutDown = source.readByte() != 0;
        this.ReadTimes = source.readString();
        this.strBodyStructure = source.readString();
        this.strDisplacement = source.readString();
        this.strGearBox = source.readString();
        this.PicCount = source.readString();
        this.FullPath = source.readString();
        this.FullPath_160x120 = source.readString();
        this.FullPath_100x75 = source.readString();
        this.Chassis = source.readString();
        this.ChassisName = source.readString();
        this.PriceStringeral = source.readString();
        this.PriceStringeralName = source.readString();
        this.VRImage = source.readString();
        this.VRUrl = source.readString();
        this.InteriorUrl = source.readString();
        this.AppearanceUrl = source.readString();
        this.Locality = source.readString();
        this.LocalityName = source.readString();
        this.IsSupportVR = source.readByte() != 0;
        // Builds a fresh ArrayList from the parcel rather than filling the old one, so any list
        // reference a caller held before stays unchanged.
        this.ImageList = source.createStringArrayList();
        this.FirstLetter = source.readString();
        this.firstOfLetter = source.readByte() != 0;
    }

    /**
     * Used by CREATOR to build a fresh instance, reading in exactly the write order. For example,
     * the four doubles MinPrice, MaxPrice, MinPromoPrice and MaxPromoPrice follow SeriesName.
     * Swapping two of these reads would silently exchange prices with no error.
     */
    protected SeriesBean(Parcel in) {
        this.SeriesId = in.readString();
        this.BrandId = in.readString();
        this.BrandName = in.readString();
        this.SeriesName = in.readString();
        this.MinPrice = in.readDouble();
        this.MaxPrice = in.readDouble();
        this.MinPromoPrice = in.readDouble();
        this.MaxPromoPrice = in.readDouble();
        this.AutoType = in.readString();
        this.AutoTypeName = in.readString();
        this.IsShutDown = in.readByte() != 0;
        this.ReadTimes = in.readString();
        this.strBodyStructure = in.readString();
        this.strDisplacement = in.readString();
        this.strGearBox = in.readString();
        this.PicCount = in.readString();
        this.FullPath = in.readString();
        this.FullPath_160x120 = in.readString();
        this.FullPath_100x75 = in.readString();
        this.Chassis = in.readString();
        this.ChassisName = in.readString();
        this.PriceStringeral = in.readString();
        this.PriceStringeralName = in.readString();
        this.VRImage = in.readString();
        this.VRUrl = in.readString();
        this.InteriorUrl = in.readString();
        this.AppearanceUrl = in.readString();
        this.Locality = in.readString();
        this.LocalityName = in.readString();
        this.IsSupportVR = in.readByte() != 0;
        this.ImageList = in.createStringArrayList();
        this.FirstLetter = in.readString();
        this.firstOfLetter = in.readByte() != 0;
    }

    /**
     * Android finds this static field by its name CREATOR when it rebuilds a SeriesBean from a
     * Parcel, for instance from an Intent extra or Bundle; createFromParcel hands off to the
     * protected constructor.
     */
    public static final Creator<SeriesBean> CREATOR = new Creator<SeriesBean>() {
        @Override
        public SeriesBean createFromParcel(Parcel source) {
            return new SeriesBean(source);
        }

        // Returns an array of the requested size with every slot null; Parcel's array reads fill
        // the slots afterward through createFromParcel.
        @Override
        public SeriesBean[] newArray(int size) {
            return new SeriesBean[size];
        }
    };
}
