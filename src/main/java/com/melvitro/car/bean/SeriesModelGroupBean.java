/*
 * Holds one named category of car models and makes it Parcelable, so groups can travel nested
 * inside SeriesYearDataBean.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeriesModelGroupBean implements Parcelable {
    private String CategoryName;
    private List<CarModelBean> Models;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public List<CarModelBean> getModels() {
        return Models;
    }

    public void setModels(List<CarModelBean> models) {
        Models = models;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name and then the model list through writeList, which tags each element with its
     * type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CategoryName);
        dest.writeList(this.Models);
    }

    public SeriesModelGroupBean() {
    }

    /**
     * Reads in write order. readList fills a fresh ArrayList and uses CarModelBean's class loader
     * to resolve element classes, so a null Models comes back as an empty list.
     */
    protected SeriesModelGroupBean(Parcel in) {
        this.CategoryName = in.readString();
        this.Models = new ArrayList<CarModelBean>();
        in.readList(this.Models, CarModelBean.class.getClassLoader());
    }

    public static final Creator<SeriesModelGroupBean> CREATOR = new Creator<SeriesModelGroupBean>() {
        @Override
        public SeriesModelGroupBean createFromParcel(Parcel source) {
            return new SeriesModelGroupBean(source);
        }

        @Override
        public SeriesModelGroupBean[] newArray(int size) {
            return new SeriesModelGroupBean[size];
        }
    };
}
