/*
 * Carries the target of a push message (type code, video flag, title, id, url) and makes it
 * Parcelable so it can travel in an Android Intent or Bundle. writeToParcel, the Parcel
 * constructor and readFromParcel all use one field order: newsType, isVideo, title, id, newsUrl. A
 * change to one of them must be mirrored in the other two, or later fields are read into the wrong
 * slots.
 */
package com.melvitro.car.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushDataBean implements Parcelable {
    private String newsType;//6，文章；7，资讯；8，视频；9，外跳链接；10，专题，12，论坛
    private boolean isVideo;
    private String title;
    private String id;//id有可能为空，为空时是外链
    private String newsUrl;//文章或专题有可能外链

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and allocates typed arrays for
     * parcelled lists.
     */
    public static final Creator<PushDataBean> CREATOR = new Creator<PushDataBean>() {
        @Override
        public PushDataBean createFromParcel(Parcel source) {
            return new PushDataBean(source);
        }

        @Override
        public PushDataBean[] newArray(int size) {
            return new PushDataBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newsType);
        // The flag is written as one byte, 1 for true and 0 for false. Readers treat any nonzero
        // byte as true.
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.newsUrl);
    }

    /**
     * Refills an existing instance from a parcel in writeToParcel order, overwriting whatever the
     * fields held before.
     */
    public void readFromParcel(Parcel source) {
        this.newsType = source.readString();
        this.isVideo = source.readByte() != 0;
        this.title = source.readString();
        this.id = source.readString();
        this.newsUrl = source.readString();
    }

    public PushDataBean() {
    }

    protected PushDataBean(Parcel in) {
        this.newsType = in.readString();
        this.isVideo = in.readByte() != 0;
        this.title = in.readString();
        this.id = in.readString();
        this.newsUrl = in.readString();
    }
}
