/*
 * Holds one model year and its model groups. Equality and hashing use only the year string, and
 * parcelling nests the groups as a typed list.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SeriesYearDataBean implements Parcelable {
    private String Year;
    private List<SeriesModelGroupBean> ModelGroup;

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public List<SeriesModelGroupBean> getModelGroup() {
        return ModelGroup;
    }

    public void setModelGroup(List<SeriesModelGroupBean> modelGroup) {
        ModelGroup = modelGroup;
    }

    @Override
    public String toString() {
        return "SeriesYearDataBean{" +
                "Year='" + Year + '\'' +
                '}';
    }

    /**
     * Two instances are equal when their Year strings match, whatever their ModelGroup lists hold.
     * A null Year on this instance throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SeriesYearDataBean that = (SeriesYearDataBean) o;

        return Year.equals(that.Year);
    }

    /**
     * Agrees with equals because both use only Year; a null Year throws here too, for example
     * during a HashSet insert.
     */
    @Override
    public int hashCode() {
        return Year.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each group without a class name, so the reader names the type through
     * SeriesModelGroupBean.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Year);
        dest.writeTypedList(this.ModelGroup);
    }

    public SeriesYearDataBean() {
    }

    protected SeriesYearDataBean(Parcel in) {
        this.Year = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.ModelGroup = in.createTypedArrayList(SeriesModelGroupBean.CREATOR);
    }

    public static final Creator<SeriesYearDataBean> CREATOR = new Creator<SeriesYearDataBean>() {
        @Override
        public SeriesYearDataBean createFromParcel(Parcel source) {
            return new SeriesYearDataBean(source);
        }

        @Override
        public SeriesYearDataBean[] newArray(int size) {
            return new SeriesYearDataBean[size];
        }
    };
}
