// Stand-in for easyfilepicker (com.easyfilepicker, a file-picker library module): one picked image.
package com.easyfilepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageFile implements Parcelable {
    private String path;

    public ImageFile() {}

    protected ImageFile(Parcel in) {
        path = in.readString();
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
