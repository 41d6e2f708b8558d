/*
 * Holds one car model's listing details plus its series name and carries them between Android
 * components as a Parcelable. newInstance fills every field from a CarModelBean, except the series
 * name, which the caller passes in. writeToParcel and the protected Parcel constructor write and
 * read the same fields in one fixed order, and CREATOR lets the platform rebuild single instances
 * and arrays from a Parcel. The getters and setters give direct access, and no value is checked,
 * trimmed or converted apart from the boolean flag.
 */
package com.melvitro.car.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvitro.car.bean.CarModelBean;

public class CompareCarEntity implements Parcelable {
    private String ModelId;
    private String SeriesId;
    private String SeriesName;
    private boolean shutdown;//是否停产
    private String ModelName;//车型名
    private String ModelYear;//年款
    private String ProductionState;//在产状态
    private String SalesState;//销售状态
    private String GuidePrice;//厂商指导价
    private String PromoPrice;//促销价
    private String IntakeType;//进气方式
    private String Soup;//变速器类型
    private String TorL;
    private String Displacement;//排量
    private String FullPath;

    /**
     * Each field is assigned exactly as the bean's getter returns it, so nulls in the bean stay
     * null here. A null carModelBean fails with a NullPointerException at the first getter call.
     */
    public static CompareCarEntity newInstance(CarModelBean carModelBean, String seriesName) {
        CompareCarEntity compareCarEntity = new CompareCarEntity();
        compareCarEntity.setModelId(carModelBean.getModelId());
        compareCarEntity.setSeriesId(carModelBean.getSeriesId());
        compareCarEntity.setSeriesName(seriesName);
        // The bean exposes this flag as isShutDown, with a capital D, while this class stores it
        // as shutdown.
        compareCarEntity.setShutdown(carModelBean.isShutDown());
        compareCarEntity.setModelName(carModelBean.getModelName());
        compareCarEntity.setModelYear(carModelBean.getModelYear());
        compareCarEntity.setProductionState(carModelBean.getProductionState());
        compareCarEntity.setSalesState(carModelBean.getSalesState());
        compareCarEntity.setGuidePrice(carModelBean.getGuidePrice());
        compareCarEntity.setPromoPrice(carModelBean.getPromoPrice());
        compareCarEntity.setIntakeType(carModelBean.getIntakeType());
        compareCarEntity.setSoup(carModelBean.getSoup());
        compareCarEntity.setTorL(carModelBean.getTorL());
        compareCarEntity.setDisplacement(carModelBean.getDisplacement());
        compareCarEntity.setFullPath(carModelBean.getFullPath());
        return compareCarEntity;
    }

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

    public boolean isShutdown() {
        return shutdown;
    }

    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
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

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    /**
     * Leaves every string null and shutdown false; newInstance starts from this state before it
     * assigns the fields.
     */
    public CompareCarEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the entity writes only strings and a byte, with no file descriptors or
        // other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. A
        // Parcel keeps no field names, so adding or moving a field on only one side shifts every
        // later value into the wrong field. writeString accepts null, and readString gives null
        // back.
        dest.writeString(this.ModelId);
        dest.writeString(this.SeriesId);
        dest.writeString(this.SeriesName);
        // A boolean is sent as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.shutdown ? (byte) 1 : (byte) 0);
        dest.writeString(this.ModelName);
        dest.writeString(this.ModelYear);
        dest.writeString(this.ProductionState);
        dest.writeString(this.SalesState);
        dest.writeString(this.GuidePrice);
        dest.writeString(this.PromoPrice);
        dest.writeString(this.IntakeType);
        dest.writeString(this.Soup);
        dest.writeString(this.TorL);
        dest.writeString(this.Displacement);
        dest.writeString(this.FullPath);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; outside code normally reaches
     * this through CREATOR.
     */
    protected CompareCarEntity(Parcel in) {
        this.ModelId = in.readString();
        this.SeriesId = in.readString();
        this.SeriesName = in.readString();
        // Any nonzero byte reads as true, so the 1 written for a shut-down model restores shutdown
        // = true.
        this.shutdown = in.readByte() != 0;
        this.ModelName = in.readString();
        this.ModelYear = in.readString();
        this.ProductionState = in.readString();
        this.SalesState = in.readString();
        this.GuidePrice = in.readString();
        this.PromoPrice = in.readString();
        this.IntakeType = in.readString();
        this.Soup = in.readString();
        this.TorL = in.readString();
        this.Displacement = in.readString();
        this.FullPath = in.readString();
    }

    /**
     * Android looks up a static field with exactly this name to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<CompareCarEntity> CREATOR = new Creator<CompareCarEntity>() {
        @Override
        public CompareCarEntity createFromParcel(Parcel source) {
            return new CompareCarEntity(source);
        }

        @Override
        public CompareCarEntity[] newArray(int size) {
            return new CompareCarEntity[size];
        }
    };
}
