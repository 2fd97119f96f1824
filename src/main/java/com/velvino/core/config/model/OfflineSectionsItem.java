package com.velvino.core.config.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A section that can be kept for offline reading: its title and its path, "navigation/section".
 * Stored as JSON by PreferencesManager and passed to the offline settings as a Parcelable.
 */
public class OfflineSectionsItem implements Parcelable {

    public static final Creator<OfflineSectionsItem> CREATOR = new Creator<OfflineSectionsItem>() {
        @Override
        public OfflineSectionsItem createFromParcel(Parcel in) {
            return new OfflineSectionsItem(in);
        }

        @Override
        public OfflineSectionsItem[] newArray(int size) {
            return new OfflineSectionsItem[size];
        }
    };

    public String title;
    public String path;

    public OfflineSectionsItem(Parcel in) {
        title = in.readString();
        path = in.readString();
    }

    public String getTitle() {
        return title;
    }

    /** [0] is the navigation name and [1] the section name. */
    public String[] getPathSplit() {
        return path.split("/");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(path);
    }
}
