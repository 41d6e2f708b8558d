/*
 * Models one entry in a recommendation feed, mixing news fields (ids, title, type codes, covers,
 * counters, links) with media fields (media id, logo, follow and like flags) and a generic
 * type/data pair. Three lowercase fields are bound to capitalised keys through Gson's
 * SerializedName; the others carry the key spelling in their own names. IsTop and IsVideo each
 * have two accessor pairs that read and write the same field.
 */
package com.melvitro.car.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendNewsBean {
    private int Channel;
    private String type;
    /**
     * Raw List with no element type, so callers must cast each element. Nothing here limits what
     * it holds.
     */
    private List data;
    private String MediaId;
    private int DisplayMode;
    private boolean IsTop;
    private String NewsId;
    private String NewsTitle;
    private int NewsType;
    private boolean IsVideo;
    private String Description;
    private String NewsCover;
    private int ReadTimes;//阅读次数
    private int CommentNum;//评论数
    private int LikeNum;//点赞数
    private String MediaName;//来源名称
    private String StrPublishTime;//发布时间
    private String NewsUrl;//文章链接
    private List<String> CoverList;//封面
    /**
     * This code list adds 6 (external link) to the 1-3 codes documented for NewsBean. RealNewsType
     * and NewsType are stored independently.
     */
    private int RealNewsType;//1:普通文章 2:媒体动态 3:视频 6:外链
    private String ShortYM;//媒体动态id
    private String VideoUrl;//视频链接
    /**
     * Boxed Booleans rather than primitives, so an absent IsFollow or IsLike stays null. Unboxing
     * getFollow() or getLike() into a boolean would then throw a NullPointerException.
     */
    @SerializedName("IsFollow")
    private Boolean isFollow;
    @SerializedName("IsLike")
    private Boolean isLike;
    @SerializedName("FullLogo")
    private String fullLogo;

    public String getMediaId() {
        return MediaId;
    }

    public void setMediaId(String mediaId) {
        MediaId = mediaId;
    }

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

    public String getFullLogo() {
        return fullLogo;
    }

    public void setFullLogo(String fullLogo) {
        this.fullLogo = fullLogo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public int getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(int displayMode) {
        DisplayMode = displayMode;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public int getRealNewsType() {
        return RealNewsType;
    }

    public void setRealNewsType(int realNewsType) {
        RealNewsType = realNewsType;
    }

    public int getNewsType() {
        return NewsType;
    }

    public void setNewsType(int newsType) {
        NewsType = newsType;
    }

    public boolean isIsVideo() {
        return IsVideo;
    }

    public void setIsVideo(boolean isVideo) {
        IsVideo = isVideo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getNewsCover() {
        return NewsCover;
    }

    public void setNewsCover(String newsCover) {
        NewsCover = newsCover;
    }

    public int getReadTimes() {
        return ReadTimes;
    }

    public void setReadTimes(int readTimes) {
        ReadTimes = readTimes;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public String getMediaName() {
        return MediaName;
    }

    public void setMediaName(String mediaName) {
        MediaName = mediaName;
    }

    public String getStrPublishTime() {
        return StrPublishTime;
    }

    public void setStrPublishTime(String strPublishTime) {
        StrPublishTime = strPublishTime;
    }

    public String getNewsUrl() {
        return NewsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        NewsUrl = newsUrl;
    }

    public List<String> getCoverList() {
        return CoverList;
    }

    public void setCoverList(List<String> coverList) {
        CoverList = coverList;
    }

    /**
     * Second accessor pair for IsTop, alongside isIsTop/setIsTop. Both pairs touch the same field,
     * so a write through one is seen through the other.
     */
    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    /**
     * IsVideo has the same duplication: isVideo/setVideo and isIsVideo/setIsVideo share one field.
     */
    public boolean isVideo() {
        return IsVideo;
    }

    public void setVideo(boolean video) {
        IsVideo = video;
    }

    public String getShortYM() {
        return ShortYM;
    }

    public void setShortYM(String shortYM) {
        ShortYM = shortYM;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
