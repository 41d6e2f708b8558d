/*
 * Holds an image address, a link, an open flag, two update times, three int codes and an id, and
 * makes them Parcelable. writeToParcel fixes a field order that both the Parcel constructor and
 * readFromParcel read back. readFromParcel refills an existing object, while the constructor,
 * reached through CREATOR, builds a new one.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LauncherAdBean  implements Parcelable {
    
    private String LinkUrl;
    private String AdslotImage;
    private boolean IsOpenAdslot;
    private String UpdateTime;
    private String StrUpdateTime;
    private int GroupId;
    private int LinkType;
    private int NativeType;
    private String Id;

    /**
     * isOpenAdslot/setOpenAdslot and isIsOpenAdslot/setIsOpenAdslot read and write the same
     * IsOpenAdslot field, so each pair sees the other's changes.
     */
    public boolean isOpenAdslot() {
        return IsOpenAdslot;
    }

    public void setOpenAdslot(boolean openAdslot) {
        IsOpenAdslot = openAdslot;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int linkType) {
        LinkType = linkType;
    }

    public int getNativeType() {
        return NativeType;
    }

    public void setNativeType(int nativeType) {
        NativeType = nativeType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getAdslotImage() {
        return AdslotImage;
    }

    public void setAdslotImage(String AdslotImage) {
        this.AdslotImage = AdslotImage;
    }

    public boolean isIsOpenAdslot() {
        return IsOpenAdslot;
    }

    public void setIsOpenAdslot(boolean IsOpenAdslot) {
        this.IsOpenAdslot = IsOpenAdslot;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getStrUpdateTime() {
        return StrUpdateTime;
    }

    public void setStrUpdateTime(String StrUpdateTime) {
        this.StrUpdateTime = StrUpdateTime;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    /**
     * The write order is two strings, one flag byte, two more strings, three ints, then Id; both
     * readers must consume exactly this sequence, because a Parcel has no field names and a
     * mismatch misreads every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LinkUrl);
        dest.writeString(this.AdslotImage);
        dest.writeByte(this.IsOpenAdslot ? (byte) 1 : (byte) 0);
        dest.writeString(this.UpdateTime);
        dest.writeString(this.StrUpdateTime);
        dest.writeInt(this.GroupId);
        dest.writeInt(this.LinkType);
        dest.writeInt(this.NativeType);
        dest.writeString(this.Id);
    }

    /**
     * Overwrites every field of this existing instance from the parcel, in the same order as the
     * Parcel constructor; any change to the field order must be made here, in the constructor and
     * in writeToParcel together.
     */
    public void readFromParcel(Parcel source) {
        this.LinkUrl = source.readString();
        this.AdslotImage = source.readString();
        this.IsOpenAdslot = source.readByte() != 0;
        this.UpdateTime = source.readString();
        this.StrUpdateTime = source.readString();
        this.GroupId = source.readInt();
        this.LinkType = source.readInt();
        this.NativeType = source.readInt();
        this.Id = source.readString();
    }

    /**
     * A new instance starts with null strings, a false flag and zero ints.
     */
    public LauncherAdBean() {
    }

    protected LauncherAdBean(Parcel in) {
        this.LinkUrl = in.readString();
        this.AdslotImage = in.readString();
        this.IsOpenAdslot = in.readByte() != 0;
        this.UpdateTime = in.readString();
        this.StrUpdateTime = in.readString();
        this.GroupId = in.readInt();
        this.LinkType = in.readInt();
        this.NativeType = in.readInt();
        this.Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR; it calls the
     * Parcel constructor, not readFromParcel.
     */
    public static final Creator<LauncherAdBean> CREATOR = new Creator<LauncherAdBean>() {
        @Override
        public LauncherAdBean createFromParcel(Parcel source) {
            return new LauncherAdBean(source);
        }

        @Override
        public LauncherAdBean[] newArray(int size) {
            return new LauncherAdBean[size];
        }
    };
}
