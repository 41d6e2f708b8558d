/*
 * Describes a recommended media account (ids, name, description, logos, timestamps, flags and
 * counters) and makes it Parcelable so it can be passed between Android components. writeToParcel
 * emits nine strings, a byte, an int, a byte and four ints in that fixed order. The Parcel
 * constructor and readFromParcel read them back in the same order, so inserting or reordering a
 * field in one place without the other two shifts every later value into the wrong field.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendMediaBean implements Parcelable {

    private String MediaId;
    private String MediaName;
    private String Description;
    private String Logo;
    private String FullLogo;
    private String ChejiahaoId;
    private String CreateTime;
    /**
     * CreateTime and StrCreateTime are both plain strings, and nothing here derives one from the
     * other.
     */
    private String StrCreateTime;
    private String ModifyTime;
    private boolean ActiveFlg;
    private int Status;
    private boolean IsRecommend;
    private int WorksCount;
    private int ReadTimes;
    private int FollowCount;
    /**
     * Follow state is an int rather than a boolean. It is parcelled with writeInt and keeps
     * whatever numeric value was set.
     */
    private int IsFollow;

    public String getMediaId() {
        return MediaId;
    }

    public void setMediaId(String MediaId) {
        this.MediaId = MediaId;
    }

    public String getMediaName() {
        return MediaName;
    }

    public void setMediaName(String MediaName) {
        this.MediaName = MediaName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getFullLogo() {
        return FullLogo;
    }

    public void setFullLogo(String FullLogo) {
        this.FullLogo = FullLogo;
    }

    public String getChejiahaoId() {
        return ChejiahaoId;
    }

    public void setChejiahaoId(String ChejiahaoId) {
        this.ChejiahaoId = ChejiahaoId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getStrCreateTime() {
        return StrCreateTime;
    }

    public void setStrCreateTime(String StrCreateTime) {
        this.StrCreateTime = StrCreateTime;
    }

    public String getModifyTime() {
        return ModifyTime;
    }

    public void setModifyTime(String ModifyTime) {
        this.ModifyTime = ModifyTime;
    }

    public boolean isActiveFlg() {
        return ActiveFlg;
    }

    public void setActiveFlg(boolean ActiveFlg) {
        this.ActiveFlg = ActiveFlg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getWorksCount() {
        return WorksCount;
    }

    public void setWorksCount(int WorksCount) {
        this.WorksCount = WorksCount;
    }

    public int getReadTimes() {
        return ReadTimes;
    }

    public void setReadTimes(int ReadTimes) {
        this.ReadTimes = ReadTimes;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int FollowCount) {
        this.FollowCount = FollowCount;
    }

    public int getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(int IsFollow) {
        this.IsFollow = IsFollow;
    }

    /**
     * Static accessor that returns the same shared CREATOR instance the Parcelable machinery
     * reads.
     */
    public static Creator<RecommendMediaBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because the parcel holds only strings and primitives, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and sizes arrays when lists of
     * this type are unparcelled.
     */
    public static final Creator<RecommendMediaBean> CREATOR = new Creator<RecommendMediaBean>() {
        @Override
        public RecommendMediaBean createFromParcel(Parcel source) {
            return new RecommendMediaBean(source);
        }

        @Override
        public RecommendMediaBean[] newArray(int size) {
            return new RecommendMediaBean[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MediaId);
        dest.writeString(this.MediaName);
        dest.writeString(this.Description);
        dest.writeString(this.Logo);
        dest.writeString(this.FullLogo);
        dest.writeString(this.ChejiahaoId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.StrCreateTime);
        dest.writeString(this.ModifyTime);
        // ActiveFlg and IsRecommend are each written as one byte, 1 for true and 0 for false. The
        // readers treat any nonzero byte as true.
        dest.writeByte(this.ActiveFlg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Status);
        dest.writeByte(this.IsRecommend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.WorksCount);
        dest.writeInt(this.ReadTimes);
        dest.writeInt(this.FollowCount);
        dest.writeInt(this.IsFollow);
    }

    /**
     * Overwrites this instance's fields from a parcel in writeToParcel order. The parcel must be
     * positioned at the start of this bean's data, or the strings and ints are misread.
     */
    public void readFromParcel(Parcel source) {
        this.MediaId = source.readString();
        this.MediaName = source.readString();
        this.Description = source.readString();
        this.Logo = source.readString();
        this.FullLogo = source.readString();
        this.ChejiahaoId = source.readString();
        this.CreateTime = source.readString();
        this.StrCreateTime = source.readString();
        this.ModifyTime = source.readString();
        this.ActiveFlg = source.readByte() != 0;
        this.Status = source.readInt();
        this.IsRecommend = source.readByte() != 0;
        this.WorksCount = source.readInt();
        this.ReadTimes = source.readInt();
        this.FollowCount = source.readInt();
        this.IsFollow = source.readInt();
    }

    /**
     * Leaves every string null, both flags false and all counters 0, for callers that fill the
     * fields through setters.
     */
    public RecommendMediaBean() {
    }

    /**
     * Used by CREATOR.createFromParcel. It reads the sixteen values back in the order
     * writeToParcel wrote them.
     */
    protected RecommendMediaBean(Parcel in) {
        this.MediaId = in.readString();
        this.MediaName = in.readString();
        this.Description = in.readString();
        this.Logo = in.readString();
        this.FullLogo = in.readString();
        this.ChejiahaoId = in.readString();
        this.CreateTime = in.readString();
        this.StrCreateTime = in.readString();
        this.ModifyTime = in.readString();
        this.ActiveFlg = in.readByte() != 0;
        this.Status = in.readInt();
        this.IsRecommend = in.readByte() != 0;
        this.WorksCount = in.readInt();
        this.ReadTimes = in.readInt();
        this.FollowCount = in.readInt();
        this.IsFollow = in.readInt();
    }
}
