// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): one picked file.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    private final String path;
    private final String realPath;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        // realPath repeats path; PictureSelector on Android 10 and later puts a content URI in
        // path and the file path in realPath.
        this.realPath = path;
        this.mimeType = mimeType;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        realPath = in.readString();
        mimeType = in.readString();
    }

    /** What to display: here the file path. */
    public String getPath() {
        return path;
    }

    /** The file on disk, for uploads. */
    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
