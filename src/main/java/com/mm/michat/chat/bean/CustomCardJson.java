/*
 * Gson target for a card message's JSON. The card object sits under the CustomInfo key, and Gson
 * fills its private fields by name through reflection; the rest of the code reads them only
 * through the getters.
 */
package com.mm.michat.chat.bean;

import com.google.gson.annotations.SerializedName;

/** A card message's desc: the user the card shows, under CustomInfo. */
public class CustomCardJson {

    /**
     * SerializedName maps the capitalised JSON key to this field; without it Gson would look for
     * "customInfo".
     */
    @SerializedName("CustomInfo")
    public CustomInfo customInfo;

    public static class CustomInfo {
        private String url;
        private String title;
        private String age;
        private String height;
        private String bhw;
        private String desrc;
        private String sex;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getBhw() {
            return bhw;
        }

        public String getDesrc() {
            return desrc;
        }

        /** "1" male. */
        public String getSex() {
            return sex;
        }
    }
}
