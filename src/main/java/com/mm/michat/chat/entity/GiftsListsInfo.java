/*
 * Holds the parsed reply of the gift-list call and the gifts it offers. PaseJsonData turns the raw
 * JSON into this object, and each GiftBean can travel between screens as a Parcelable. All gift
 * fields are kept as strings, price and defaultnum included.
 */
package com.mm.michat.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mm.michat.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A served gift list: the reply of the gift-list call, {errno, content, data: [gift...]}.
 */
public class GiftsListsInfo {

    public int errno;
    public String content;
    public List<GiftBean> data = new ArrayList<>();

    /** The list in a reply or its cached copy; null when json is empty or does not parse. */
    public static GiftsListsInfo PaseJsonData(String json) {
        GiftsListsInfo info = GsonUtil.parseJsonWithGson(json, GiftsListsInfo.class);
        // Rejecting a reply whose data is null lets callers walk data without a null check of
        // their own. A parse that yields no object is rejected the same way.
        if (info == null || info.data == null) {
            return null;
        }
        return info;
    }

    public static class GiftBean implements Parcelable {
        public String id;
        public String name;
        public String url;
        public String price;
        public String mark;
        public String hint;
        public String defaultnum;

        public GiftBean() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them. Changing or adding a
         * field in one method without the other shifts every later string.
         */
        protected GiftBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            url = in.readString();
            price = in.readString();
            mark = in.readString();
            hint = in.readString();
            defaultnum = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(url);
            dest.writeString(price);
            dest.writeString(mark);
            dest.writeString(hint);
            dest.writeString(defaultnum);
        }

        /**
         * Returns 0 because a GiftBean holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a GiftBean from a Parcel through the protected constructor. newArray lets the
         * platform unparcel arrays of gifts.
         */
        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel in) {
                return new GiftBean(in);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };
    }
}
