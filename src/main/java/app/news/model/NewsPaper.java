/*
 * Describes one newspaper source by name, url, image, tag and externalFlag, which the source
 * reader fills from the JSON "webview" key. It travels between screens as a Parcel, and the
 * newspaper list compares externalFlag with "1" to choose between a web view and the category
 * screen.
 */
package app.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsPaper implements Parcelable {
    public String name;
    public String url;
    public String image;
    public String tag;
    public String externalFlag;

    public NewsPaper() {
        this.name = null;
        this.url = null;
        this.image = null;
        this.tag = null;
    }

    /**
     * Reads strings in writeToParcel order: name, url, image, tag, externalFlag.
     */
    public NewsPaper(Parcel in) {
        name = in.readString();
        url = in.readString();
        image = in.readString();
        tag = in.readString();
        externalFlag = in.readString();
    }

    public NewsPaper(String name, String url, String image, String tag) {
        this.name = name;
        this.url = null;
        this.image = null;
        this.tag = tag;
    }

    public NewsPaper(String name, String url, String image, String tag, String externalFlag) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.tag = tag;
        this.externalFlag = externalFlag;
    }

    public static final Creator<NewsPaper> CREATOR = new Creator<NewsPaper>() {
        @Override
        public NewsPaper createFromParcel(Parcel in) {
            return new NewsPaper(in);
        }

        @Override
        public NewsPaper[] newArray(int size) {
            return new NewsPaper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to this class must be written here and read in the Parcel constructor at
        // the same position, or every later field is read from the wrong slot.
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(tag);
        dest.writeString(externalFlag);
    }
}
