/*
 * Carries random-greeting data as a Parcelable: a list of RandSendUser entries, one willmsg string
 * and a list of extra greeting strings. Each class writes its fields in a fixed order and its
 * Parcel constructor reads them back in the same order. Any new field must therefore be added at
 * the same spot in both methods, or every later field is misread.
 */
package com.mm.michat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Users to greet at random (get_randsend_users): the users, the default greeting and more greetings.
 */
public class RandSendUserBean implements Parcelable {
    /**
     * Starts as an empty list, so an unfilled bean never holds null here.
     */
    public List<RandSendUser> data = new ArrayList<>();
    public String willmsg;
    public List<String> ofter_hello_msg = new ArrayList<>();

    public RandSendUserBean() {
    }

    /**
     * The field initializers run before this body, so both lists already exist and readTypedList
     * and readStringList fill them in place.
     */
    protected RandSendUserBean(Parcel in) {
        in.readTypedList(data, RandSendUser.CREATOR);
        willmsg = in.readString();
        in.readStringList(ofter_hello_msg);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is data, then willmsg, then ofter_hello_msg, matching the read order
        // above.
        dest.writeTypedList(data);
        dest.writeString(willmsg);
        dest.writeStringList(ofter_hello_msg);
    }

    @Override
    public int describeContents() {
        // A result of 0 means the bean carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the bean from a Parcel.
     */
    public static final Creator<RandSendUserBean> CREATOR = new Creator<RandSendUserBean>() {
        @Override
        public RandSendUserBean createFromParcel(Parcel in) {
            return new RandSendUserBean(in);
        }

        @Override
        public RandSendUserBean[] newArray(int size) {
            return new RandSendUserBean[size];
        }
    };

    /**
     * One user in the list, kept as five strings and parcelled on its own through its own CREATOR.
     */
    public static class RandSendUser implements Parcelable {
        public String userid;
        public String nickname;
        public String headpho;
        public String sex;
        public String age;

        public RandSendUser() {
        }

        /**
         * The read order userid, nickname, headpho, sex, age matches writeToParcel.
         */
        protected RandSendUser(Parcel in) {
            userid = in.readString();
            nickname = in.readString();
            headpho = in.readString();
            sex = in.readString();
            age = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userid);
            dest.writeString(nickname);
            dest.writeString(headpho);
            dest.writeString(sex);
            dest.writeString(age);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RandSendUser> CREATOR = new Creator<RandSendUser>() {
            @Override
            public RandSendUser createFromParcel(Parcel in) {
                return new RandSendUser(in);
            }

            @Override
            public RandSendUser[] newArray(int size) {
                return new RandSendUser[size];
            }
        };
    }
}
