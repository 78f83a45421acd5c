/*
 * URL-decodes text as UTF-8. If decoding throws, for example on a malformed % escape, the input is
 * returned unchanged.
 */
package com.mm.michat.utils;

import java.net.URLDecoder;

public class EncodeUtil {

    public static String urlDecode(String input) {
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (Exception e) {
            return input;
        }
    }
}
