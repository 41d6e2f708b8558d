/*
 * Holds one thread record as plain mutable properties: each field's getter returns the stored
 * value and its setter overwrites it, with no checks, conversion or copying. Attached content
 * lives in the nested DetailsListBean, with one object per entry in DetailsList. The only derived
 * result, getImageAndVideoDetailsList, reads DetailsList through its getter and keeps every entry
 * whose type is not "text", so setDetailsList must have stored a list before it is called. Until
 * set, numeric fields read as 0, boolean fields as false and all other fields as null.
 */
package com.melvitro.car.bean;

import java.util.ArrayList;
import java.util.List;

public class ThreadForCircleBean {

    private String ThreadId;
    private String UserId;
    /**
     * ThreadType and Status are raw ints that this class neither validates nor interprets; any
     * meaning is applied by callers.
     */
    private int ThreadType;
    private String Title;
    private int Status;
    private String strCreateTime;
    private int ReadTimes;
    private int PraiseNum;
    private int PostNum;
    private String HeadImgUrl;
    private String UserName;
    /**
     * IsFavorite, IsLike and IsFollow are ints rather than booleans, so callers test numeric
     * values; nothing here restricts them to 0 or 1.
     */
    private int IsFavorite;
    private int IsLike;
    private int IsFollow;
    private String FullVideoUrl;
    /**
     * HasHDAndSD is a String, not a boolean, and is stored independently of FullHDFileKey and
     * FullSDFileKey; no code here keeps the three consistent.
     */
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
    private String Address;
    /**
     * Longitude and Latitude are kept as Strings; a caller needing numbers must parse them and
     * handle null or malformed text itself.
     */
    private String Longitude;
    private String Latitude;
    private boolean IsVerified;
    private String VerifiedInfo;
    /**
     * FavoriteNum is a String even though PraiseNum and PostNum are ints, so it cannot be used in
     * arithmetic without parsing.
     */
    private String FavoriteNum;
    /**
     * DetailsList is the only input to getImageAndVideoDetailsList; a null list here makes that
     * method fail.
     */
    private List<DetailsListBean> DetailsList;
    /**
     * ThreadCoverList and the single ThreadCover are set separately, and nothing in this class
     * derives one from the other.
     */
    private List<String> ThreadCoverList;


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
     * Under JavaBeans naming this pair exposes a property called "isRecommend" (likewise
     * isIsExistVideo), while isVerified and setVerified further down expose "verified"; renaming
     * any of them changes the property name seen by reflection-based tools.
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

    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean;
     * getImageAndVideoDetailsList, by contrast, builds a new list.
     */
    public List<DetailsListBean> getDetailsList() {
        return DetailsList;
    }

    public void setDetailsList(List<DetailsListBean> DetailsList) {
        this.DetailsList = DetailsList;
    }

    public List<String> getThreadCoverList() {
        return ThreadCoverList;
    }

    public void setThreadCoverList(List<String> ThreadCoverList) {
        this.ThreadCoverList = ThreadCoverList;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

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

    public String getFavoriteNum() {
        return FavoriteNum;
    }

    public void setFavoriteNum(String favoriteNum) {
        FavoriteNum = favoriteNum;
    }

    /**
     * Implements java.io.Serializable while the enclosing class does not; as a static nested
     * class, its instances carry no reference to a ThreadForCircleBean and can be serialized on
     * their own.
     */
    public static class DetailsListBean implements java.io.Serializable {

        /**
         * type is the only field getImageAndVideoDetailsList inspects; only an exact,
         * case-sensitive match with "text" excludes the entry, so "Text" would still be kept.
         */
        private String type;
        private String value;
        private String FullFileUrl;
        private String thumbImgPic;
        private String desc;
        /**
         * width and height are plain ints that default to 0 when never set; nothing here checks
         * that they are positive.
         */
        private int width;
        private int height;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFullFileUrl() {
            return FullFileUrl;
        }

        public void setFullFileUrl(String FullFileUrl) {
            this.FullFileUrl = FullFileUrl;
        }

        public String getThumbImgPic() {
            return thumbImgPic;
        }

        public void setThumbImgPic(String thumbImgPic) {
            this.thumbImgPic = thumbImgPic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Walks DetailsList in order and adds each entry whose type is not exactly "text" to a new
     * ArrayList, sharing the same entry objects rather than cloning them. For types "text",
     * "image", "text", "video", the result holds the second and fourth entries, in that order; an
     * empty DetailsList gives an empty list. DetailsList must be non-null and every entry's type
     * must be non-null, because both are dereferenced without checks.
     */
    public List<ThreadForCircleBean.DetailsListBean> getImageAndVideoDetailsList() {
        List<ThreadForCircleBean.DetailsListBean> list = new ArrayList<>();
        for (ThreadForCircleBean.DetailsListBean de :
                getDetailsList()) {
            if (!de.getType().equals("text")){
                list.add(de);
            }
        }
        // The returned list is separate from DetailsList, so removing from it leaves the bean
        // unchanged, though edits to the shared entries show through.
        return list;
    }
}
