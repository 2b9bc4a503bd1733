/*
 * Describes one news category by name and source url, plus a pinned flag, and carries it between
 * Android components as a Parcel.
 */
package app.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsCategory implements Parcelable {
    public String name;
    public String url;
    public boolean pinned;

    public NewsCategory() {
        this.name = null;
        this.url = null;
        pinned = false;
    }

    public NewsCategory(Parcel in) {
        // The flag travels as a byte, any nonzero value meaning true, and is read first because
        // writeToParcel writes it before the two strings.
        pinned = in.readByte() != 0;
        name = in.readString();
        url = in.readString();
    }

    public NewsCategory(String name) {
        this.name = name;
        this.url = null;
        this.pinned = false;
    }

    public NewsCategory(String name, String url) {
        this.name = name;
        this.url = url;
        this.pinned = false;
    }

    public NewsCategory(String name, String url, boolean pinned) {
        this.name = name;
        this.url = url;
        this.pinned = pinned;
    }

    public static final Creator<NewsCategory> CREATOR = new Creator<NewsCategory>() {
        @Override
        public NewsCategory createFromParcel(Parcel in) {
            return new NewsCategory(in);
        }

        @Override
        public NewsCategory[] newArray(int size) {
            return new NewsCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for pinned and 0 otherwise; the order pinned, name, url must match the Parcel
        // constructor.
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeString(name);
        dest.writeString(url);
    }
}
