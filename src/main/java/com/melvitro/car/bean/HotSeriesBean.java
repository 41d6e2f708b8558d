/*
 * Holds one series entry that Gson maps to and from JSON. Each @SerializedName gives the JSON key
 * for the field it annotates, so a Java field can be renamed freely as long as its annotation
 * stays. Numeric and flag fields use boxed types, so a key missing from the JSON leaves the field
 * null rather than 0 or false. The getters and setters only store and return values.
 */
package com.melvitro.car.bean;

import com.google.gson.annotations.SerializedName;

public class HotSeriesBean {

    /**
     * id is an Integer; unboxing a null into an int, as in int x = getId(), throws
     * NullPointerException, so callers check for null first.
     */
    @SerializedName("Id")
    private Integer id;
    @SerializedName("SeriesId")
    private String seriesId;
    /**
     * SequenceNumber is only stored; this class does not sort entries by it.
     */
    @SerializedName("SequenceNumber")
    private Integer sequenceNumber;
    @SerializedName("IsHotSeries")
    private Boolean isHotSeries;
    @SerializedName("NewName")
    private String newName;
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * strCreateTime has no annotation, so under Gson's default naming it maps to the JSON key
     * strCreateTime, spelled exactly like the field; renaming the field changes the key.
     */
    private String strCreateTime;
    @SerializedName("SeriesName")
    private String seriesName;
    @SerializedName("AutoType")
    private Integer autoType;
    @SerializedName("AutoTypeName")
    private String autoTypeName;
    /**
     * Gson matches the key PriceInteral character for character; changing the string in the
     * annotation changes which key is read.
     */
    @SerializedName("PriceInteral")
    private String priceInteral;
    @SerializedName("PriceInteralName")
    private String priceInteralName;
    @SerializedName("LastSeriesName")
    private String lastSeriesName;
    @SerializedName("Energy")
    private String energy;
    @SerializedName("IsNewEnergy")
    private Boolean isNewEnergy;
    /**
     * minPrice and maxPrice are separate Doubles; nothing here checks that minPrice does not
     * exceed maxPrice, and either may be null.
     */
    @SerializedName("MinPrice")
    private Double minPrice;
    @SerializedName("MaxPrice")
    private Double maxPrice;
    @SerializedName("Displacement")
    private String displacement;
    /**
     * Like strCreateTime, strDisplacement has no annotation and so maps to a key of the same name,
     * independent of the displacement field above.
     */
    private String strDisplacement;
    @SerializedName("FullPath")
    private String fullPath;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * getHotSeries and getNewEnergy return Boolean, which may be null, so using them directly as
     * an if condition throws NullPointerException when the key was absent.
     */
    public Boolean getHotSeries() {
        return isHotSeries;
    }

    public void setHotSeries(Boolean hotSeries) {
        isHotSeries = hotSeries;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public Integer getAutoType() {
        return autoType;
    }

    public void setAutoType(Integer autoType) {
        this.autoType = autoType;
    }

    public String getAutoTypeName() {
        return autoTypeName;
    }

    public void setAutoTypeName(String autoTypeName) {
        this.autoTypeName = autoTypeName;
    }

    public String getPriceInteral() {
        return priceInteral;
    }

    public void setPriceInteral(String priceInteral) {
        this.priceInteral = priceInteral;
    }

    public String getPriceInteralName() {
        return priceInteralName;
    }

    public void setPriceInteralName(String priceInteralName) {
        this.priceInteralName = priceInteralName;
    }

    public String getLastSeriesName() {
        return lastSeriesName;
    }

    public void setLastSeriesName(String lastSeriesName) {
        this.lastSeriesName = lastSeriesName;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public Boolean getNewEnergy() {
        return isNewEnergy;
    }

    public void setNewEnergy(Boolean newEnergy) {
        isNewEnergy = newEnergy;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getStrDisplacement() {
        return strDisplacement;
    }

    public void setStrDisplacement(String strDisplacement) {
        this.strDisplacement = strDisplacement;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }
}
