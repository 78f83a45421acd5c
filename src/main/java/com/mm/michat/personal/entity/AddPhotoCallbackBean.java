/*
 * Serializable holder of a photo's id, url, converurl and islock, all kept as strings.
 */
package com.mm.michat.personal.entity;

import java.io.Serializable;

public class AddPhotoCallbackBean implements Serializable {
    public String id;
    public String url;
    public String converurl;
    public String islock;
}
