/*
 * Wraps a page of video entries: TalCount holds a count and Items holds the entries. Each entry is
 * a VideoBean carrying a title, thumbnails, duration, publish time, view and like counts, source
 * name, logo and link. All members are plain fields with getters and setters that do no checking.
 */
package com.melvitro.car.bean;

import java.util.List;

public class GetVideoListResultBean {

    /**
     * TalCount is stored independently of Items, so it need not equal Items.size(); a paging
     * caller should not work out either one from the other.
     */
    private int TalCount;
    private List<VideoBean> Items;

    public int getTalCount() {
        return TalCount;
    }

    public void setTalCount(int TalCount) {
        this.TalCount = TalCount;
    }

    /**
     * Returns the stored list itself, which is null until setItems is called.
     */
    public List<VideoBean> getItems() {
        return Items;
    }

    public void setItems(List<VideoBean> Items) {
        this.Items = Items;
    }

    /**
     * VideoBean is a static nested class, so it can be created without an enclosing
     * GetVideoListResultBean instance.
     */
    public static class VideoBean {

        private String NewsId;
        private String NewsTitle;
        /**
         * NewsType is an int passed through as is; this class gives no meaning to its values.
         */
        private int NewsType;
        private String FullThumbImg;
        /**
         * FullThumbImg and FullThumbImg_W140 are separate strings; neither is derived from the
         * other.
         */
        private String FullThumbImg_W140;
        private String Duration;
        /**
         * VideoDescription is typed Object, so a caller must check its runtime type before casting
         * it or using it as text.
         */
        private Object VideoDescription;
        private String StrPublishTime;
        /**
         * ReadTimes and AppReadTimes are two separate counters; nothing here sums or compares
         * them, and both default to 0.
         */
        private int ReadTimes;
        private int AppReadTimes;
        private int LikeNum;
        private String MediaName;
        private String FullLogo;
        private String LinkUrl;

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

        public Object getVideoDescription() {
            return VideoDescription;
        }

        public void setVideoDescription(Object VideoDescription) {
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
    }
}
