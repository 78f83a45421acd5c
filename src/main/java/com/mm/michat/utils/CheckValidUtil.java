package com.mm.michat.utils;

import android.text.TextUtils;

public class CheckValidUtil {

    /**
     * The intent action for an in-app link: "in://name?..." (any scheme) gives
     * "android.intent.action.name", the form the web screen's "android.intent.action.webActivity" takes.
     */
    public static String getNavUrl(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        String name = uri;
        int scheme = name.indexOf("://");
        if (scheme >= 0) {
            name = name.substring(scheme + 3);
        }
        int end = name.length();
        for (char c : new char[]{'?', '/', '#'}) {
            int i = name.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        name = name.substring(0, end);
        return name.startsWith("android.intent.action.") ? name : "android.intent.action." + name;
    }
}
