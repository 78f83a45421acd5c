/*
 * Parcelable price option with id, name and price strings; VipProductsBean parcels whole lists of
 * these through CREATOR.
 */
package com.mm.michat.personal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One period and price of a VIP product.
 */
public class VipPricesBean implements Parcelable {
    public String pricesid;
    public String name;
    public String price;

    public VipPricesBean() {
    }

    /**
     * Reads in the same order writeToParcel writes, which createTypedArrayList in VipProductsBean
     * relies on for every element.
     */
    protected VipPricesBean(Parcel in) {
        pricesid = in.readString();
        name = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pricesid);
        dest.writeString(name);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android and by VipProductsBean's createTypedArrayList to rebuild each price entry.
     */
    public static final Creator<VipPricesBean> CREATOR = new Creator<VipPricesBean>() {
        @Override
        public VipPricesBean createFromParcel(Parcel in) {
            return new VipPricesBean(in);
        }

        @Override
        public VipPricesBean[] newArray(int size) {
            return new VipPricesBean[size];
        }
    };
}
