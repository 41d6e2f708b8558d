/*
 * Carries one media feed entry with its counts, like and follow flags, links, thumbnails and
 * display strings. Gson fills it through the four @SerializedName keys and, under its default
 * naming, through the remaining field names spelled exactly as the keys. No getter or setter
 * computes anything; each passes its field straight through, so every value is exactly what was
 * parsed or last set.
 */
package com.melvitro.car.bean;

import com.google.gson.annotations.SerializedName;

public class AllMediaItemBean {
    /**
     * The annotation binds the JSON key "MediaId" to this lower-camel field; without it Gson would
     * look for a key spelled "mediaId".
     */
    @SerializedName("MediaId")
    private String mediaId; //媒体ID
    /**
     * Boxed Boolean, so a missing "IsLike" key leaves null rather than false; callers that unbox
     * getLike() must check for null first.
     */
    @SerializedName("IsLike")
    private Boolean isLike; //是否喜欢
    @SerializedName("IsFollow")
    private Boolean isFollow; //是否关注
    /**
     * Boxed like the two flags above, so an absent count is null, not 0.
     */
    @SerializedName("CommentCount")
    private Integer commentCount; //评论数

    /**
     * These fields have no annotation, so each capitalised name is itself the key Gson matches;
     * renaming one silently stops it from being filled.
     */
    private String FullVideoUrl;
    private String NewsId;
    private String NewsTitle;
    private int NewsType;
    private String CreateTime;
    private String FullThumbImg;
    private String FullThumbImg_W140;
    /**
     * Duration is kept as text, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String Duration;
    private String VideoDescription;
    private String StrPublishTime;
    /**
     * ReadTimes, AppReadTimes and LikeNum are primitives held separately; nothing here adds them
     * or ties LikeNum to the isLike flag, and a missing key leaves 0, which looks the same as a
     * real zero.
     */
    private int ReadTimes;
    private int AppReadTimes;
    private int LikeNum;
    private String MediaName;
    private String FullLogo;
    private String LinkUrl;
    /**
     * Primitive boolean, unlike the boxed flags at the top, so an absent value reads as false.
     */
    private boolean IsVideo;

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * These accessor names drop the "is" of the field; Gson reads the field and its annotation, so
     * renaming the methods does not change the JSON key.
     */
    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    public Boolean getFollow() {
        return isFollow;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }


    public String getFullVideoUrl() {
        return FullVideoUrl;
    }

    public void setFullVideoUrl(String fullVideoUrl) {
        FullVideoUrl = fullVideoUrl;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String NewsId) {
        this.NewsId = NewsId;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String NewsTitle) {
        this.NewsTitle = NewsTitle;
    }

    public int getNewsType() {
        return NewsType;
    }

    public void setNewsType(int NewsType) {
        this.NewsType = NewsType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getFullThumbImg() {
        return FullThumbImg;
    }

    public void setFullThumbImg(String FullThumbImg) {
        this.FullThumbImg = FullThumbImg;
    }

    public String getFullThumbImg_W140() {
        return FullThumbImg_W140;
    }

    public void setFullThumbImg_W140(String FullThumbImg_W140) {
        this.FullThumbImg_W140 = FullThumbImg_W140;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public String getVideoDescription() {
        return VideoDescription;
    }

    public void setVideoDescription(String VideoDescription) {
        this.VideoDescription = VideoDescription;
    }

    public String getStrPublishTime() {
        return StrPublishTime;
    }

    public void setStrPublishTime(String StrPublishTime) {
        this.StrPublishTime = StrPublishTime;
    }

    public int getReadTimes() {
        return ReadTimes;
    }

    public void setReadTimes(int ReadTimes) {
        this.ReadTimes = ReadTimes;
    }

    public int getAppReadTimes() {
        return AppReadTimes;
    }

    public void setAppReadTimes(int AppReadTimes) {
        this.AppReadTimes = AppReadTimes;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.LikeNum = LikeNum;
    }

    public String getMediaName() {
        return MediaName;
    }

    public void setMediaName(String MediaName) {
        this.MediaName = MediaName;
    }

    public String getFullLogo() {
        return FullLogo;
    }

    public void setFullLogo(String FullLogo) {
        this.FullLogo = FullLogo;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    /**
     * Reads the capitalised IsVideo field; the key stays "IsVideo" whatever this method is called.
     */
    public boolean isVideo() {
        return IsVideo;
    }

    public void setVideo(boolean video) {
        IsVideo = video;
    }
}
