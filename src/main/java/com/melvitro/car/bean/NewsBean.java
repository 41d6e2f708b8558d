/*
 * Describes one news list entry: channel, display mode, pin flag, ids, title, type codes, cover
 * images, counters, source name, publish time and link. It only stores values. The getters return
 * exactly what was set, and nothing checks that the two type fields and the video flag agree with
 * each other.
 */
package com.melvitro.car.bean;

import java.util.List;

public class NewsBean {
    private int Channel;//频道(1:Big频道)
    private int DisplayMode;//问政固定值
    /**
     * Stored as a boolean, so the 1/0 codes named in the comment are read here as true/false.
     */
    private boolean IsTop;//是否为置顶新闻(1:是，0:否)
    private String NewsId;//新闻ID
    private String NewsTitle;//新闻标题
    /**
     * RealNewsType and NewsType share one code list (1 article, 2 media update, 3 video) but are
     * separate fields. Neither setter copies its value to the other.
     */
    private int RealNewsType;// 新闻类型[1:普通文章,2:媒体动态,3:视频]
    private int NewsType;// 新闻类型[1:普通文章,2:媒体动态,3:视频]
    /**
     * This flag is independent of type code 3, and no setter keeps the two in step.
     */
    private boolean IsVideo;//是否视频文章
    private String Description;//描述
    private String NewsCover;//封面(宽25高16.4)
    private int ReadTimes;//阅读次数
    private int CommentNum;//评论数
    private int LikeNum;//点赞数
    private String MediaName;//来源名称
    private String StrPublishTime;//发布时间
    private String NewsUrl;//文章链接
    /**
     * CoverList is separate from the single NewsCover string. Either one may be set without the
     * other, and an unset list stays null.
     */
    private List<String> CoverList;//封面

    public NewsBean() {
        super();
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
}
