/*
 * Mutable record of a title, date, description, int image value and bottom text that can travel
 * through Android Parcels. writeToParcel flattens the five fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.elrotix.xlmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexModel implements Parcelable {
    String title,date,desc;
    int img_item;
    String txt_bottom_text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImg_item() {
        return img_item;
    }

    public void setImg_item(int img_item) {
        this.img_item = img_item;
    }

    public String getTxt_bottom_text() {
        return txt_bottom_text;
    }

    public void setTxt_bottom_text(String txt_bottom_text) {
        this.txt_bottom_text = txt_bottom_text;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format, and the Parcel constructor must read in exactly this
     * order. Adding, removing or reordering a field needs the same change in both places.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.desc);
        dest.writeInt(this.img_item);
        dest.writeString(this.txt_bottom_text);
    }

    public IndexModel(String title, String date, String desc, int img_item, String txt_bottom_text) {
        this.title = title;
        this.date = date;
        this.desc = desc;
        this.img_item = img_item;
        this.txt_bottom_text = txt_bottom_text;
    }

    /**
     * Reads in the order writeToParcel wrote. A mismatch, for example reading the int where a
     * string was written, would put values into the wrong fields.
     */
    protected IndexModel(Parcel in) {
        this.title = in.readString();
        this.date = in.readString();
        this.desc = in.readString();
        this.img_item = in.readInt();
        this.txt_bottom_text = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild IndexModel objects from a
     * Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<IndexModel> CREATOR = new Parcelable.Creator<IndexModel>() {
        public IndexModel createFromParcel(Parcel source) {
            return new IndexModel(source);
        }

        public IndexModel[] newArray(int size) {
            return new IndexModel[size];
        }
    };
}
