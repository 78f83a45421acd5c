/*
 * Parcelable VIP product whose five string fields travel in a fixed order, followed by a nested
 * list of VipPricesBean options.
 */
package com.mm.michat.personal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A VIP product of get_vip_pay_list with its prices; hint holds one line per privilege.
 */
public class VipProductsBean implements Parcelable {
    public String productid;
    public String name;
    public String hint;
    public String img;
    public String validity;
    public List<VipPricesBean> prices;

    public VipProductsBean() {
    }

    protected VipProductsBean(Parcel in) {
        productid = in.readString();
        name = in.readString();
        hint = in.readString();
        img = in.readString();
        validity = in.readString();
        // The price list is read last to match writeTypedList below; createTypedArrayList builds a
        // new list using VipPricesBean.CREATOR for each element.
        prices = in.createTypedArrayList(VipPricesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productid);
        dest.writeString(name);
        dest.writeString(hint);
        dest.writeString(img);
        dest.writeString(validity);
        // writeTypedList writes a count and then each element; a null list is written as a marker
        // that createTypedArrayList reads back as null.
        dest.writeTypedList(prices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipProductsBean> CREATOR = new Creator<VipProductsBean>() {
        @Override
        public VipProductsBean createFromParcel(Parcel in) {
            return new VipProductsBean(in);
        }

        @Override
        public VipProductsBean[] newArray(int size) {
            return new VipProductsBean[size];
        }
    };
}
