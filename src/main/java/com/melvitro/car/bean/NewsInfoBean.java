/*
 * Holds the headline figures of one news item: the full and short title plus read, comment and
 * like counts. All are set and read through plain accessors with no checks.
 */
package com.melvitro.car.bean;

public class NewsInfoBean {
    private String NewsTitle;
    private String ShortNewsTitle;
    private int ReadTimes;
    /**
     * Named CommentCount here, whereas NewsBean and RecommendNewsBean call the same kind of count
     * CommentNum.
     */
    private int CommentCount;
    private int LikeNum;

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public String getShortNewsTitle() {
        return ShortNewsTitle;
    }

    public void setShortNewsTitle(String shortNewsTitle) {
        ShortNewsTitle = shortNewsTitle;
    }

    public int getReadTimes() {
        return ReadTimes;
    }

    public void setReadTimes(int readTimes) {
        ReadTimes = readTimes;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }
}
