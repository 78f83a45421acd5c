/*
 * Carries one product's five string fields and lets Android write them to a Parcel, so the object
 * can travel inside an Intent or Bundle.
 */
package com.mm.michat.personal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coin product of get_pay_list; handed to PayOrderInfoActivity as a Parcelable.
 */
public class PayProductsInfo implements Parcelable {
    public String productid;
    public String name;
    public String money;
    public String price;
    public String hint;

    /**
     * Empty constructor for callers that fill the public fields directly.
     */
    public PayProductsInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts values into the wrong fields.
     */
    protected PayProductsInfo(Parcel in) {
        productid = in.readString();
        name = in.readString();
        money = in.readString();
        price = in.readString();
        hint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productid);
        dest.writeString(name);
        dest.writeString(money);
        dest.writeString(price);
        dest.writeString(hint);
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PayProductsInfo> CREATOR = new Creator<PayProductsInfo>() {
        @Override
        public PayProductsInfo createFromParcel(Parcel in) {
            return new PayProductsInfo(in);
        }

        @Override
        public PayProductsInfo[] newArray(int size) {
            return new PayProductsInfo[size];
        }
    };
}
