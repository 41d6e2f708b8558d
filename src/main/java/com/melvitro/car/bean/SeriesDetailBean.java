/*
 * Holds the detail of one car series as a tree of plain objects: the SeriesBean itself, two
 * counts, the owning brand, a gallery summary, a list of model years and a set of key parameters.
 * The year list nests further. Each SeriesYearDataBean carries model groups, and each
 * SeriesModelGroupBean carries a list of CarModelBean, so one detail object reaches down to
 * individual models. This class and its three nested holders do not implement Parcelable, so only
 * the series and year parts can go through a Parcel on their own. Every member is a bare field
 * with a getter and setter, and no method here computes or checks anything.
 */
package com.melvitro.car.bean;

import java.util.ArrayList;

public class SeriesDetailBean {

    /**
     * The getter returns this same reference, so changes made through it show in the detail
     * object; it is null until setSeries is called.
     */
    private SeriesBean Series;
    /**
     * InthepinCount and UnShutdownCount are independent ints that default to 0; nothing here
     * derives them from YearData or keeps them in step with it.
     */
    private int InthepinCount;
    private int UnShutdownCount;
    /**
     * Null until setBrandItem is called; callers of getBrandItem must allow for that.
     */
    private BrandItemBean BrandItem;
    /**
     * Null until setGallery is called; the getter hands back the stored object itself.
     */
    private GalleryBean Gallery;
    /**
     * Declared as ArrayList rather than List, so setYearData accepts only an ArrayList. It may be
     * null if never set, and the getter returns the live list rather than a copy.
     */
    private ArrayList<SeriesYearDataBean> YearData;
    /**
     * Null until setKeyParameter is called; callers of getKeyParameter must handle that.
     */
    private KeyParameterBean KeyParameter;

    public SeriesBean getSeries() {
        return Series;
    }

    public void setSeries(SeriesBean Series) {
        this.Series = Series;
    }

    public int getInthepinCount() {
        return InthepinCount;
    }

    public void setInthepinCount(int InthepinCount) {
        this.InthepinCount = InthepinCount;
    }

    public int getUnShutdownCount() {
        return UnShutdownCount;
    }

    public void setUnShutdownCount(int UnShutdownCount) {
        this.UnShutdownCount = UnShutdownCount;
    }

    public BrandItemBean getBrandItem() {
        return BrandItem;
    }

    public void setBrandItem(BrandItemBean BrandItem) {
        this.BrandItem = BrandItem;
    }

    public GalleryBean getGallery() {
        return Gallery;
    }

    public void setGallery(GalleryBean Gallery) {
        this.Gallery = Gallery;
    }

    public ArrayList<SeriesYearDataBean> getYearData() {
        return YearData;
    }

    public void setYearData(ArrayList<SeriesYearDataBean> YearData) {
        this.YearData = YearData;
    }

    public KeyParameterBean getKeyParameter() {
        return KeyParameter;
    }

    public void setKeyParameter(KeyParameterBean keyParameter) {
        this.KeyParameter = keyParameter;
    }

    /**
     * Brand of the series. The listing below is a sample record whose keys match the field names
     * one for one, except BrandImage, which the sample lacks.
     */
    public static class BrandItemBean {
        /**
         * BrandId : 2
         * BrandName : 宝马
         * FirstLetter : B
         * BrandType : 0
         * BrandTypeName :
         * BrandIntro : 宝马汽车公司创建于1916年，总部在德国慕尼黑。宝马汽车公司主要进行生产和销售汽车和摩托车，拥有的品牌包括宝马、MINI等。
         * ShortBrandIntro : 宝马汽车公司创建于1916年，总部在德国慕尼黑。宝马汽车公司主要进行生产和销售汽车和摩托车，拥有的品牌包括宝马、MINI等。
         * BrandLogoBig :
         * CreateTime : 2015-10-26T17:50:46
         * CreateTimeString : 2015/10/26 17:50:46
         * IsTopBrand : true
         * HasChildBrand : false
         * ParentBrandId : 0
         * ChildSequence : 0
         * ActiveFlg : true
         * DisplayAutoBrand :
         * Seriess : null
         * SubBrand : null
         * ParentBrandName : null
         */

        private int BrandId;
        private String BrandName;
        private String FirstLetter;
        private int BrandType;
        private String BrandTypeName;
        private String BrandIntro;
        private String ShortBrandIntro;
        private String BrandLogoBig;
        /**
         * CreateTime and CreateTimeString hold one moment in two text layouts, as the sample
         * shows: one with a T separator and one slash-separated. Both stay Strings, so no parsing
         * or time zone handling happens here.
         */
        private String CreateTime;
        private String CreateTimeString;
        /**
         * IsTopBrand, HasChildBrand and ActiveFlg default to false when never set, which is
         * indistinguishable from an explicit false.
         */
        private boolean IsTopBrand;
        private boolean HasChildBrand;
        /**
         * An unset int reads as 0, the same value the sample uses for ParentBrandId and
         * ChildSequence, so 0 alone does not show whether a value was ever supplied.
         */
        private int ParentBrandId;
        private int ChildSequence;
        private boolean ActiveFlg;
        private String DisplayAutoBrand;
        /**
         * Missing from the sample listing, so it stays null unless setBrandImage is called.
         */
        private String BrandImage;
        /**
         * Seriess, SubBrand and ParentBrandName are typed Object and null in the sample, so any
         * value assigned is stored unconverted. Callers must check its runtime type before
         * casting.
         */
        private Object Seriess;
        private Object SubBrand;
        private Object ParentBrandName;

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

        public String getBrandIntro() {
            return BrandIntro;
        }

        public void setBrandIntro(String BrandIntro) {
            this.BrandIntro = BrandIntro;
        }

        public String getShortBrandIntro() {
            return ShortBrandIntro;
        }

        public void setShortBrandIntro(String ShortBrandIntro) {
            this.ShortBrandIntro = ShortBrandIntro;
        }

        public String getBrandLogoBig() {
            return BrandLogoBig;
        }

        public void setBrandLogoBig(String BrandLogoBig) {
            this.BrandLogoBig = BrandLogoBig;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTimeString() {
            return CreateTimeString;
        }

        public void setCreateTimeString(String CreateTimeString) {
            this.CreateTimeString = CreateTimeString;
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

        public boolean isActiveFlg() {
            return ActiveFlg;
        }

        public void setActiveFlg(boolean ActiveFlg) {
            this.ActiveFlg = ActiveFlg;
        }

        public String getDisplayAutoBrand() {
            return DisplayAutoBrand;
        }

        public void setDisplayAutoBrand(String DisplayAutoBrand) {
            this.DisplayAutoBrand = DisplayAutoBrand;
        }

        public String getBrandImage() {
            return BrandImage;
        }

        public void setBrandImage(String brandImage) {
            BrandImage = brandImage;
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

        public Object getParentBrandName() {
            return ParentBrandName;
        }

        public void setParentBrandName(Object ParentBrandName) {
            this.ParentBrandName = ParentBrandName;
        }
    }

    /**
     * Photo gallery summary for the series. The sample listing shows its keys; GalleryCover has no
     * sample entry and stays null unless set.
     */
    public static class GalleryBean {
        /**
         * AutoGalleryId : 68
         * AutoGalleryType : 1
         * GalleryName : 宝马5系定制实拍
         * PicCount : 2
         * H5Url : https://h5.m.yiche.com/chelunquery/default-H5.html
         * ObjectPath :
         */

        private int AutoGalleryId;
        /**
         * AutoGalleryType is a bare int with no named constants here, so its meaning lies outside
         * this class.
         */
        private int AutoGalleryType;
        private String GalleryName;
        private String GalleryCover;
        /**
         * An int here, while SeriesBean keeps its own PicCount as a String; the two are separate
         * fields and nothing copies one into the other.
         */
        private int PicCount;
        /**
         * Stored exactly as given; nothing in this class validates or rewrites the link.
         */
        private String H5Url;
        private String ObjectPath;

        public int getAutoGalleryId() {
            return AutoGalleryId;
        }

        public void setAutoGalleryId(int AutoGalleryId) {
            this.AutoGalleryId = AutoGalleryId;
        }

        public String getGalleryName() {
            return GalleryName;
        }

        public void setGalleryName(String GalleryName) {
            this.GalleryName = GalleryName;
        }

        public String getObjectPath() {
            return ObjectPath;
        }

        public void setObjectPath(String ObjectPath) {
            this.ObjectPath = ObjectPath;
        }

        public int getAutoGalleryType() {
            return AutoGalleryType;
        }

        public void setAutoGalleryType(int autoGalleryType) {
            AutoGalleryType = autoGalleryType;
        }

        public String getGalleryCover() {
            return GalleryCover;
        }

        public void setGalleryCover(String galleryCover) {
            GalleryCover = galleryCover;
        }

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String h5Url) {
            H5Url = h5Url;
        }

        public int getPicCount() {
            return PicCount;
        }

        public void setPicCount(int picCount) {
            PicCount = picCount;
        }
    }

    /**
     * Key parameters of the series. Every value, including length, width, height and battery
     * capacity, is a String, so values are kept as text and never parsed or converted in this
     * class.
     */
    public static class KeyParameterBean {
        private String Chassis;
        private String Engine;
        private String Gearbox;
        private String EP;
        private String CurbQuality;
        private String CarLength;
        private String CarWidth;
        private String CarHeight;
        /**
         * The living and equipment entries from BedLayout to WaterPurificationTank share the same
         * flat holder as the car dimensions; any of them may be null when not set.
         */
        private String BedLayout;
        private String Bed;
        private String Inverter;
        private String BatteryCapacity;
        private String Fridge;
        private String WashingMachine;
        private String WaterPurificationTank;

        public String getChassis() {
            return Chassis;
        }

        public void setChassis(String chassis) {
            Chassis = chassis;
        }

        public String getEngine() {
            return Engine;
        }

        public void setEngine(String engine) {
            Engine = engine;
        }

        public String getGearbox() {
            return Gearbox;
        }

        public void setGearbox(String gearbox) {
            Gearbox = gearbox;
        }

        public String getEP() {
            return EP;
        }

        public void setEP(String EP) {
            this.EP = EP;
        }

        public String getCurbQuality() {
            return CurbQuality;
        }

        public void setCurbQuality(String curbQuality) {
            CurbQuality = curbQuality;
        }

        public String getCarLength() {
            return CarLength;
        }

        public void setCarLength(String carLength) {
            CarLength = carLength;
        }

        public String getCarWidth() {
            return CarWidth;
        }

        public void setCarWidth(String carWidth) {
            CarWidth = carWidth;
        }

        public String getCarHeight() {
            return CarHeight;
        }

        public void setCarHeight(String carHeight) {
            CarHeight = carHeight;
        }

        public String getBedLayout() {
            return BedLayout;
        }

        public void setBedLayout(String bedLayout) {
            BedLayout = bedLayout;
        }

        public String getBed() {
            return Bed;
        }

        public void setBed(String bed) {
            Bed = bed;
        }

        public String getInverter() {
            return Inverter;
        }

        public void setInverter(String inverter) {
            Inverter = inverter;
        }

        public String getBatteryCapacity() {
            return BatteryCapacity;
        }

        public void setBatteryCapacity(String batteryCapacity) {
            BatteryCapacity = batteryCapacity;
        }

        public String getFridge() {
            return Fridge;
        }

        public void setFridge(String fridge) {
            Fridge = fridge;
        }

        public String getWashingMachine() {
            return WashingMachine;
        }

        public void setWashingMachine(String washingMachine) {
            WashingMachine = washingMachine;
        }

        public String getWaterPurificationTank() {
            return WaterPurificationTank;
        }

        public void setWaterPurificationTank(String waterPurificationTank) {
            WaterPurificationTank = waterPurificationTank;
        }
    }

}
