/*
 * Holds one thread's full detail record, with fields that map to JSON keys for Gson, and moves it
 * between Android components as a Parcelable. The parcel path runs through writeToParcel and then
 * CREATOR, which calls the protected Parcel constructor; readFromParcel repeats the same reads to
 * refill an existing instance. A Parcel carries no field names, so both read paths must consume
 * values in exactly the order and types writeToParcel writes them. Adding, removing or reordering
 * a field therefore means changing all three methods together. Apart from parceling, the getters
 * and setters only store and return values as given.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ThreadInfoBean implements Parcelable {
    /**
     * Gson reads the JSON key FavoriteNum into this lowerCamel field; as a boxed Integer it stays
     * null when the key is absent, unlike the int counters, which stay 0.
     */
    @SerializedName("FavoriteNum")
    private Integer favoriteNum;
    private String ThreadId;
    private String UserId;
    private int ThreadType;
    private String Title;
    private int Status;
    private String strCreateTime;
    private int ReadTimes;
    private int PraiseNum;
    private int PostNum;
    private String HeadImgUrl;
    private String UserName;
    private int IsFavorite;
    private int IsLike;
    private int IsFollow;
    private String FullVideoUrl;
    private String HasHDAndSD;
    private String FullHDFileKey;
    private String FullSDFileKey;
    private boolean IsRecommend;
    private boolean IsExistVideo;
    private String ThreadCover;
    private String ClubId;
    private String SubjectId;
    private int SeriesId;
    private String SubjectName;
    private String SeriesName;
    /**
     * Address and coordinates are kept as strings; nothing here turns Longitude or Latitude into
     * numbers.
     */
    private String Address;
    private String Longitude;
    private String Latitude;
    private boolean IsVerified;
    private String VerifiedInfo;
    /**
     * Annotated so the JSON key FullHeadImgUrl fills this lowerCamel field.
     */
    @SerializedName("FullHeadImgUrl")
    private String fullHeadImgUrl;
    /**
     * After unparceling, DetailsList is never null, while ThreadCoverList comes back null if null
     * was written.
     */
    private List<String> ThreadCoverList;
    private List<DetailsListBean> DetailsList;

    /**
     * isRecommend/setRecommend and isIsRecommend/setIsRecommend read and write the same
     * IsRecommend field, so a change through either pair shows in the other; the same holds for
     * the two IsExistVideo pairs.
     */
    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public boolean isExistVideo() {
        return IsExistVideo;
    }

    public void setExistVideo(boolean existVideo) {
        IsExistVideo = existVideo;
    }

    public String getFullHeadImgUrl() {
        return fullHeadImgUrl;
    }

    public void setFullHeadImgUrl(String fullHeadImgUrl) {
        this.fullHeadImgUrl = fullHeadImgUrl;
    }

    public Integer getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(Integer favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public String getThreadId() {
        return ThreadId;
    }

    public void setThreadId(String ThreadId) {
        this.ThreadId = ThreadId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getThreadType() {
        return ThreadType;
    }

    public void setThreadType(int ThreadType) {
        this.ThreadType = ThreadType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }

    public int getReadTimes() {
        return ReadTimes;
    }

    public void setReadTimes(int ReadTimes) {
        this.ReadTimes = ReadTimes;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public void setPraiseNum(int PraiseNum) {
        this.PraiseNum = PraiseNum;
    }

    public int getPostNum() {
        return PostNum;
    }

    public void setPostNum(int PostNum) {
        this.PostNum = PostNum;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String HeadImgUrl) {
        this.HeadImgUrl = HeadImgUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(int IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

    public int getIsLike() {
        return IsLike;
    }

    public void setIsLike(int IsLike) {
        this.IsLike = IsLike;
    }

    public int getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(int IsFollow) {
        this.IsFollow = IsFollow;
    }

    public String getFullVideoUrl() {
        return FullVideoUrl;
    }

    public void setFullVideoUrl(String FullVideoUrl) {
        this.FullVideoUrl = FullVideoUrl;
    }

    public String getHasHDAndSD() {
        return HasHDAndSD;
    }

    public void setHasHDAndSD(String HasHDAndSD) {
        this.HasHDAndSD = HasHDAndSD;
    }

    public String getFullHDFileKey() {
        return FullHDFileKey;
    }

    public void setFullHDFileKey(String FullHDFileKey) {
        this.FullHDFileKey = FullHDFileKey;
    }

    public String getFullSDFileKey() {
        return FullSDFileKey;
    }

    public void setFullSDFileKey(String FullSDFileKey) {
        this.FullSDFileKey = FullSDFileKey;
    }

    /**
     * Second accessor pair over IsRecommend, shared with isRecommend/setRecommend above.
     */
    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public boolean isIsExistVideo() {
        return IsExistVideo;
    }

    public void setIsExistVideo(boolean IsExistVideo) {
        this.IsExistVideo = IsExistVideo;
    }

    public String getThreadCover() {
        return ThreadCover;
    }

    public void setThreadCover(String ThreadCover) {
        this.ThreadCover = ThreadCover;
    }

    public String getClubId() {
        return ClubId;
    }

    public void setClubId(String ClubId) {
        this.ClubId = ClubId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String SubjectId) {
        this.SubjectId = SubjectId;
    }

    public int getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(int SeriesId) {
        this.SeriesId = SeriesId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String SeriesName) {
        this.SeriesName = SeriesName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public List<DetailsListBean> getDetailsList() {
        return DetailsList;
    }

    public void setDetailsList(List<DetailsListBean> DetailsList) {
        this.DetailsList = DetailsList;
    }

    public List<String> getThreadCoverList() {
        return ThreadCoverList;
    }

    public void setThreadCoverList(List<String> threadCoverList) {
        ThreadCoverList = threadCoverList;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    /**
     * IsVerified has only this isVerified/setVerified pair.
     */
    public boolean isVerified() {
        return IsVerified;
    }

    public void setVerified(boolean verified) {
        IsVerified = verified;
    }

    public String getVerifiedInfo() {
        return VerifiedInfo;
    }

    public void setVerifiedInfo(String verifiedInfo) {
        VerifiedInfo = verifiedInfo;
    }




    /**
     * Leaves every field at its Java default: null references, 0 ints and false booleans.
     */
    public ThreadInfoBean() {
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor and readFromParcel read back
     * one for one. A mismatch in order or type shifts every later field and yields wrong values or
     * an exception.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ThreadId);
        dest.writeString(this.UserId);
        dest.writeInt(this.ThreadType);
        dest.writeString(this.Title);
        dest.writeInt(this.Status);
        dest.writeString(this.strCreateTime);
        dest.writeInt(this.ReadTimes);
        dest.writeInt(this.PraiseNum);
        dest.writeInt(this.PostNum);
        dest.writeString(this.HeadImgUrl);
        dest.writeString(this.UserName);
        dest.writeInt(this.IsFavorite);
        dest.writeInt(this.IsLike);
        dest.writeInt(this.IsFollow);
        dest.writeString(this.FullVideoUrl);
        dest.writeString(this.HasHDAndSD);
        dest.writeString(this.FullHDFileKey);
        dest.writeString(this.FullSDFileKey);
        // Booleans go out as a single byte, 1 or 0, and the reads decode them with readByte() !=
        // 0.
        dest.writeByte(this.IsRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsExistVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.ThreadCover);
        dest.writeString(this.ClubId);
        dest.writeString(this.SubjectId);
        dest.writeInt(this.SeriesId);
        dest.writeString(this.SubjectName);
        dest.writeString(this.SeriesName);
        dest.writeString(this.Address);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeByte(this.IsVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.VerifiedInfo);
        // writeValue tags the value with its type, which lets a null favoriteNum round-trip;
        // writeInt would throw on null when unboxing.
        dest.writeValue(this.favoriteNum);
        dest.writeString(this.fullHeadImgUrl);
        // writeStringList marks a null list distinctly, so createStringArrayList can return null
        // on the read side.
        dest.writeStringList(this.ThreadCoverList);
        // writeList writes each DetailsListBean element with its type, and readList rebuilds the
        // elements with the class loader passed on the read side.
        dest.writeList(this.DetailsList);
    }

    /**
     * Overwrites every field of this instance from source, in the same order writeToParcel used.
     * It must stay in step with the Parcel constructor, which repeats these reads.
     */
    public void readFromParcel(Parcel source) {
        this.ThreadId = source.readString();
        this.UserId = source.readString();
        this.ThreadType = source.readInt();
        this.Title = source.readString();
        this.Status = source.readInt();
        this.strCreateTime = source.readString();
        this.ReadTimes = source.readInt();
        this.PraiseNum = source.readInt();
        this.PostNum = source.readInt();
        this.HeadImgUrl = source.readString();
        this.UserName = source.readString();
        this.IsFavorite = source.readInt();
        this.IsLike = source.readInt();
        this.IsFollow = source.readInt();
        this.FullVideoUrl = source.readString();
        this.HasHDAndSD = source.readString();
        this.FullHDFileKey = source.readString();
        this.FullSDFileKey = source.readString();
        this.IsRecommend = source.readByte() != 0;
        this.IsExistVideo = source.readByte() != 0;
        this.ThreadCover = source.readString();
        this.ClubId = source.readString();
        this.SubjectId = source.readString();
        this.SeriesId = source.readInt();
        this.SubjectName = source.readString();
        this.SeriesName = source.readString();
        this.Address = source.readString();
        this.Longitude = source.readString();
        this.Latitude = source.readString();
        this.IsVerified = source.readByte() != 0;
        this.VerifiedInfo = source.readString();
        // readValue returns Object, so the cast is needed; Integer's class loader is enough for a
        // boxed platform type, and a written null reads back as null.
        this.favoriteNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.fullHeadImgUrl = source.readString();
        this.ThreadCoverList = source.createStringArrayList();
        // A fresh list is made first because readList adds into the list it is given;
        // DetailsListBean's class loader lets it build those elements.
        this.DetailsList = new ArrayList<DetailsListBean>();
        source.readList(this.DetailsList, DetailsListBean.class.getClassLoader());
    }

    /**
     * Called by CREATOR; it mirrors readFromParcel read for read, so both must change whenever
     * writeToParcel does.
     */
    protected ThreadInfoBean(Parcel in) {
        this.ThreadId = in.readString();
        this.UserId = in.readString();
        this.ThreadType = in.readInt();
        this.Title = in.readString();
        this.Status = in.readInt();
        this.strCreateTime = in.readString();
        this.ReadTimes = in.readInt();
        this.PraiseNum = in.readInt();
        this.PostNum = in.readInt();
        this.HeadImgUrl = in.readString();
        this.UserName = in.readString();
        this.IsFavorite = in.readInt();
        this.IsLike = in.readInt();
        this.IsFollow = in.readInt();
        this.FullVideoUrl = in.readString();
        this.HasHDAndSD = in.readString();
        this.FullHDFileKey = in.readString();
        this.FullSDFileKey = in.readString();
        this.IsRecommend = in.readByte() != 0;
        this.IsExistVideo = in.readByte() != 0;
        this.ThreadCover = in.readString();
        this.ClubId = in.readString();
        this.SubjectId = in.readString();
        this.SeriesId = in.readInt();
        this.SubjectName = in.readString();
        this.SeriesName = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.IsVerified = in.readByte() != 0;
        this.VerifiedInfo = in.readString();
        this.favoriteNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fullHeadImgUrl = in.readString();
        this.ThreadCoverList = in.createStringArrayList();
        this.DetailsList = new ArrayList<DetailsListBean>();
        in.readList(this.DetailsList, DetailsListBean.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor that needs special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when unparceling, so it must stay public
     * static final under this name.
     */
    public static final Creator<ThreadInfoBean> CREATOR = new Creator<ThreadInfoBean>() {
        @Override
        public ThreadInfoBean createFromParcel(Parcel source) {
            return new ThreadInfoBean(source);
        }

        @Override
        public ThreadInfoBean[] newArray(int size) {
            return new ThreadInfoBean[size];
        }
    };
}
