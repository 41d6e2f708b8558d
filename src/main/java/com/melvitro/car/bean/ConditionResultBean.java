/*
 * Groups six lists of ConditionBean, one each for price, level, displacement, locality, chassis
 * and gearbox, and makes the group Parcelable. writeToParcel writes the six lists in a fixed
 * order, and the Parcel constructor reads them back in that same order, each into a fresh
 * ArrayList. CREATOR connects the platform to that constructor.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConditionResultBean implements Parcelable {

    private List<ConditionBean> price;
    private List<ConditionBean> level;
    private List<ConditionBean>  displacement;
    private List<ConditionBean>  locality;
    private List<ConditionBean>  chassis;
    private List<ConditionBean> gearbox;

    public List<ConditionBean> getPrice() {
        return price;
    }

    public void setPrice(List<ConditionBean> price) {
        this.price = price;
    }

    public List<ConditionBean> getLevel() {
        return level;
    }

    public void setLevel(List<ConditionBean> level) {
        this.level = level;
    }

    public List<ConditionBean> getDisplacement() {
        return displacement;
    }

    public void setDisplacement(List<ConditionBean> displacement) {
        this.displacement = displacement;
    }

    public List<ConditionBean> getLocality() {
        return locality;
    }

    public void setLocality(List<ConditionBean> locality) {
        this.locality = locality;
    }

    public List<ConditionBean> getChassis() {
        return chassis;
    }

    public void setChassis(List<ConditionBean> chassis) {
        this.chassis = chassis;
    }

    public List<ConditionBean> getGearbox() {
        return gearbox;
    }

    public void setGearbox(List<ConditionBean> gearbox) {
        this.gearbox = gearbox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeList writes each element with writeValue, so every ConditionBean must be a
        // type Parcel can write; the order of these six calls is the contract the constructor
        // depends on.
        dest.writeList(this.price);
        dest.writeList(this.level);
        dest.writeList(this.displacement);
        dest.writeList(this.locality);
        dest.writeList(this.chassis);
        dest.writeList(this.gearbox);
    }

    /**
     * The no-argument constructor leaves all six lists null, unlike the Parcel constructor.
     */
    public ConditionResultBean() {
    }

    /**
     * Each field is set to a new ArrayList before readList fills it, so after unparcelling none of
     * the six fields is null; the ConditionBean class loader lets Parcel resolve the element
     * class.
     */
    protected ConditionResultBean(Parcel in) {
        this.price = new ArrayList<ConditionBean>();
        in.readList(this.price, ConditionBean.class.getClassLoader());
        this.level = new ArrayList<ConditionBean>();
        in.readList(this.level, ConditionBean.class.getClassLoader());
        this.displacement = new ArrayList<ConditionBean>();
        in.readList(this.displacement, ConditionBean.class.getClassLoader());
        this.locality = new ArrayList<ConditionBean>();
        in.readList(this.locality, ConditionBean.class.getClassLoader());
        this.chassis = new ArrayList<ConditionBean>();
        in.readList(this.chassis, ConditionBean.class.getClassLoader());
        this.gearbox = new ArrayList<ConditionBean>();
        in.readList(this.gearbox, ConditionBean.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this public static CREATOR field; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<ConditionResultBean> CREATOR = new Parcelable.Creator<ConditionResultBean>() {
        @Override
        public ConditionResultBean createFromParcel(Parcel source) {
            return new ConditionResultBean(source);
        }

        @Override
        public ConditionResultBean[] newArray(int size) {
            return new ConditionResultBean[size];
        }
    };
}
