/*
 * Carries a place's title, address, city and coordinates, with latitude and longitude kept as
 * strings. The Parcelable methods write and read the five fields in one fixed order, which lets
 * the bean travel in an Intent.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place from the POI search, returned to the post screens as a Parcelable.
 */
public class LocationBean implements Parcelable {
    private String Title;
    private String Address;
    private String City;
    private String Lat;
    private String Lng;

    public String getTitle() {
        return Title;
    }

    public String getAddress() {
        return Address;
    }

    public String getCity() {
        return City;
    }

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly; swapping two writes would, for
        // example, put the address into Title when the bean is read back.
        dest.writeString(this.Title);
        dest.writeString(this.Address);
        dest.writeString(this.City);
        dest.writeString(this.Lat);
        dest.writeString(this.Lng);
    }

    /**
     * Needed alongside the Parcel constructor so the bean can still be created empty.
     */
    public LocationBean() {
    }

    /**
     * Reads in the same Title, Address, City, Lat, Lng order that writeToParcel uses.
     */
    protected LocationBean(Parcel in) {
        this.Title = in.readString();
        this.Address = in.readString();
        this.City = in.readString();
        this.Lat = in.readString();
        this.Lng = in.readString();
    }

    /**
     * Android looks up this exact static field name to rebuild LocationBean objects and arrays
     * from a Parcel.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
