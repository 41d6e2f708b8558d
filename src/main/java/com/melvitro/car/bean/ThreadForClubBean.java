/*
 * Carries one club thread record as plain fields with a getter and setter for each. The accessors
 * do no validation, conversion or copying, so whatever a caller or deserializer stores comes back
 * out unchanged. Counters and the favorite and like flags are ints, while most ids, the creation
 * time and the HD/SD marker are strings. Two lists hang off the record: detail entries typed as
 * ThreadForClubDetailsListBean, and a list of cover strings kept alongside the single ThreadCover.
 * Unlike ThreadInfoBean, it has no parcel code.
 */
package com.melvitro.car.bean;

import java.util.List;

public class ThreadForClubBean {
    private String ThreadId;
    private int ThreadType;
    private String Title;
    private int Status;
    /**
     * Creation time is kept as text, and nothing here parses or checks its format.
     */
    private String strCreateTime;
    private int ReadTimes;
    private int PraiseNum;
    private int PostNum;
    private String HeadImgUrl;
    private String UserName;
    /**
     * IsFavorite and IsLike are ints rather than booleans, and this class gives no meaning to any
     * particular value.
     */
    private int IsFavorite;
    private int IsLike;
    private String FullVideoUrl;
    /**
     * HasHDAndSD is a String, not a boolean, and is never parsed here.
     */
    private String HasHDAndSD;
    private String FullHDFileKey;
    private String FullSDFileKey;
    /**
     * These boolean fields keep the Is prefix, but their accessors drop it:
     * isRecommend/setRecommend and isExistVideo/setExistVideo.
     */
    private boolean IsRecommend;
    private boolean IsExistVideo;
    private String ThreadCover;
    private String ClubId;
    private String SubjectId;
    /**
     * SeriesId is the only id held as an int; ThreadId, ClubId and SubjectId are strings.
     */
    private int SeriesId;
    private String SubjectName;
    private String SeriesName;
    /**
     * Both lists start as null and stay null until a setter or deserializer assigns them, so check
     * them before iterating.
     */
    private List<ThreadForClubDetailsListBean> DetailsList;
    private List<String> ThreadCoverList;

    public String getThreadId() {
        return ThreadId;
    }

    public void setThreadId(String ThreadId) {
        this.ThreadId = ThreadId;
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

    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public boolean isExistVideo() {
        return IsExistVideo;
    }

    public void setExistVideo(boolean IsExistVideo) {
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

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<ThreadForClubDetailsListBean> getDetailsList() {
        return DetailsList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are visible through
     * getDetailsList.
     */
    public void setDetailsList(List<ThreadForClubDetailsListBean> DetailsList) {
        this.DetailsList = DetailsList;
    }

    /**
     * Same sharing rule as getDetailsList: the returned list is the field itself.
     */
    public List<String> getThreadCoverList() {
        return ThreadCoverList;
    }

    public void setThreadCoverList(List<String> ThreadCoverList) {
        this.ThreadCoverList = ThreadCoverList;
    }
}
