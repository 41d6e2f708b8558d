/*
 * Holds one thread subject's id, name, description, read total, logo URL and custom flag, and
 * moves it through a Parcel. writeToParcel writes the six fields in order, and the protected
 * constructor, reached through CREATOR, reads them back in that same order. A Parcel has no field
 * names, so the two methods must change together or later fields get wrong values. The getters and
 * setters store and return values as given.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreadSubjectBean implements Parcelable {
    private String SubjectId;
    private String SubjectName;
    private String Description;
    private int TotalReadTimes;
    private String FullLogoUrl;
    /**
     * IsCustom's getter is named getIsCustom rather than isCustom.
     */
    private boolean IsCustom;

    public boolean getIsCustom() {
        return IsCustom;
    }

    public void setIsCustom(boolean isCustom) {
        IsCustom = isCustom;
    }

    public String getFullLogoUrl() {
        return FullLogoUrl;
    }

    public void setFullLogoUrl(String fullLogoUrl) {
        FullLogoUrl = fullLogoUrl;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getTotalReadTimes() {
        return TotalReadTimes;
    }

    public void setTotalReadTimes(int totalReadTimes) {
        TotalReadTimes = totalReadTimes;
    }


    /**
     * Leaves strings null, TotalReadTimes 0 and IsCustom false.
     */
    public ThreadSubjectBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SubjectId);
        dest.writeString(this.SubjectName);
        dest.writeString(this.Description);
        dest.writeInt(this.TotalReadTimes);
        dest.writeString(this.FullLogoUrl);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.IsCustom ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly writeToParcel's order: four strings and an int interleaved as written, then
     * the flag byte.
     */
    protected ThreadSubjectBean(Parcel in) {
        this.SubjectId = in.readString();
        this.SubjectName = in.readString();
        this.Description = in.readString();
        this.TotalReadTimes = in.readInt();
        this.FullLogoUrl = in.readString();
        this.IsCustom = in.readByte() != 0;
    }

    /**
     * Returning 0 means this parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this by the field name CREATOR, which is why it must stay public, static and
     * final.
     */
    public static final Creator<ThreadSubjectBean> CREATOR = new Creator<ThreadSubjectBean>() {
        @Override
        public ThreadSubjectBean createFromParcel(Parcel source) {
            return new ThreadSubjectBean(source);
        }

        @Override
        public ThreadSubjectBean[] newArray(int size) {
            return new ThreadSubjectBean[size];
        }
    };
}
