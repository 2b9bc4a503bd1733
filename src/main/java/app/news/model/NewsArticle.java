/*
 * Holds one article's title, link, image, tag, webview value and item type, and moves it between
 * Android components as a Parcel. Equality and hashing use only title and tag, so two articles
 * with different urls but the same title and tag count as one entry in a set or map key.
 */
package app.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class NewsArticle implements Parcelable, b.d.a.c.a.g.a {

    public String title;
    public String url;
    public String image;
    public String tag;
    public String webview;
    public int itemType;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NewsArticle)) return false;
        NewsArticle o = (NewsArticle) other;
        // Url, image, webview and itemType play no part here, and hashCode below hashes the same
        // two fields, so the two methods must change together.
        return Objects.equals(title, o.title) && Objects.equals(tag, o.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, tag);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    public NewsArticle(Parcel in) {
        title = in.readString();
        url = in.readString();
        image = in.readString();
        tag = in.readString();
        webview = in.readString();
        itemType = in.readInt();
    }

    public NewsArticle(String title, String url, String image) {
        this.title = title;
        this.url = url;
        this.image = image;
        // tag and webview stay null here; itemType 1 is what a() reports.
        this.itemType = 1;
    }

    public NewsArticle(String title, String url, String image, String tag) {
        this.title = title;
        this.url = url;
        this.image = image;
        this.tag = tag;
        this.itemType = 1;
    }

    public static final Creator<NewsArticle> CREATOR = new Creator<NewsArticle>() {
        @Override
        public NewsArticle createFromParcel(Parcel in) {
            return new NewsArticle(in);
        }

        @Override
        public NewsArticle[] newArray(int size) {
            return new NewsArticle[size];
        }
    };

    @Override
    public int a() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // For title "X" and url "u" this gives "[News:X](u)"; a null field prints as "null".
        return "[News:" + title + "](" + url + ")";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(tag);
        dest.writeString(webview);
        dest.writeInt(itemType);
    }
}
