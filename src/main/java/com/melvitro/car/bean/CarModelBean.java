/*
 * Holds one car model's descriptive fields as strings, plus a single shut-down flag, and lets
 * Android pass the object between components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: the constructor reads the fifteen fields back in exactly the order
 * writeToParcel wrote them. CREATOR is the hook the platform calls to run that constructor. The
 * getters and setters only store and return values, with no checks.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarModelBean implements Parcelable {

    private String ModelId;
    private String SeriesId;
    private boolean IsShutDown;
    private String ModelName;
    private String ModelYear;
    private String ProductionState;
    private String SalesState;
    /**
     * Prices, year and displacement are kept as strings, so nothing here parses or validates them;
     * any arithmetic needs the caller to convert them and to handle text that does not parse.
     */
    private String GuidePrice;
    private String PromoPrice;
    private String IntakeType;
    private String Soup;
    private String TorL;
    private String Displacement;
    /**
     * FullPath and FullPath_160x120 are independent strings; setting one does not update the
     * other.
     */
    private String FullPath;
    private String FullPath_160x120;

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public String getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(String seriesId) {
        SeriesId = seriesId;
    }

    public boolean isShutDown() {
        return IsShutDown;
    }

    public void setShutDown(boolean shutDown) {
        IsShutDown = shutDown;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public String getProductionState() {
        return ProductionState;
    }

    public void setProductionState(String productionState) {
        ProductionState = productionState;
    }

    public String getSalesState() {
        return SalesState;
    }

    public void setSalesState(String salesState) {
        SalesState = salesState;
    }

    public String getGuidePrice() {
        return GuidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        GuidePrice = guidePrice;
    }

    public String getPromoPrice() {
        return PromoPrice;
    }

    public void setPromoPrice(String promoPrice) {
        PromoPrice = promoPrice;
    }

    public String getIntakeType() {
        return IntakeType;
    }

    public void setIntakeType(String intakeType) {
        IntakeType = intakeType;
    }

    public String getSoup() {
        return Soup;
    }

    public void setSoup(String soup) {
        Soup = soup;
    }

    public String getTorL() {
        return TorL;
    }

    public void setTorL(String torL) {
        TorL = torL;
    }

    public String getDisplacement() {
        return Displacement;
    }

    public void setDisplacement(String displacement) {
        Displacement = displacement;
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


    /**
     * The no-argument constructor leaves every String null and IsShutDown false; writeToParcel
     * copes with the nulls because Parcel.writeString accepts null.
     */
    public CarModelBean() {
    }

    /**
     * Reads fields by position: a Parcel carries no field names, so inserting, removing or
     * reordering a line here without the same change in writeToParcel shifts every later value
     * into the wrong field.
     */
    protected CarModelBean(Parcel in) {
        ModelId = in.readString();
        SeriesId = in.readString();
        // The boolean travels as one byte; any nonzero byte reads back as true, which matches the
        // 1 or 0 written in writeToParcel.
        IsShutDown = in.readByte() != 0;
        ModelName = in.readString();
        ModelYear = in.readString();
        ProductionState = in.readString();
        SalesState = in.readString();
        GuidePrice = in.readString();
        PromoPrice = in.readString();
        IntakeType = in.readString();
        Soup = in.readString();
        TorL = in.readString();
        Displacement = in.readString();
        FullPath = in.readString();
        FullPath_160x120 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ModelId);
        dest.writeString(SeriesId);
        // The flag is written as a byte, 1 for true and 0 for false, which is the form the
        // constructor reads back.
        dest.writeByte(this.IsShutDown ? (byte) 1 : (byte) 0);
        dest.writeString(ModelName);
        dest.writeString(ModelYear);
        dest.writeString(ProductionState);
        dest.writeString(SalesState);
        dest.writeString(GuidePrice);
        dest.writeString(PromoPrice);
        dest.writeString(IntakeType);
        dest.writeString(Soup);
        dest.writeString(TorL);
        dest.writeString(Displacement);
        dest.writeString(FullPath);
        dest.writeString(FullPath_160x120);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances, so it must stay public,
     * static and named exactly this; newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CarModelBean> CREATOR = new Parcelable.Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel source) {
            return new CarModelBean(source);
        }

        @Override
        public CarModelBean[] newArray(int size) {
            return new CarModelBean[size];
        }
    };
}
