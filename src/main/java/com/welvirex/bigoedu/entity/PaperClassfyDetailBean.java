/*
 * Holds one paper entry with its name, id and two prices. It implements Android's Parcelable, so
 * it can be passed in an Intent or a Bundle. writeToParcel and the Parcel constructor must handle
 * the four Strings in the same order (name, id, org_price, discount_price); otherwise the values
 * land in the wrong fields.
 */
package com.welvirex.bigoedu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaperClassfyDetailBean implements Parcelable {
    //试卷名称
    private String name; //	string	20161025智能题库体验模拟
    private String id; //	string  33
    //市场价
    private String org_price; //	string  0.00
    //折扣价
    private String discount_price; //	string	0.00

    public PaperClassfyDetailBean() {
    }

    public PaperClassfyDetailBean(Parcel in) {
        name = in.readString();
        id = in.readString();
        org_price = in.readString();
        discount_price = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild instances. createFromParcel hands the
     * Parcel to the constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<PaperClassfyDetailBean> CREATOR = new Creator<PaperClassfyDetailBean>() {
        @Override
        public PaperClassfyDetailBean createFromParcel(Parcel in) {
            return new PaperClassfyDetailBean(in);
        }

        @Override
        public PaperClassfyDetailBean[] newArray(int size) {
            return new PaperClassfyDetailBean[size];
        }
    };

    public String getDiscount_price() {
        return discount_price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }


    @Override
    public int describeContents() {
        // Returning 0 marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(org_price);
        dest.writeString(discount_price);
    }
}
