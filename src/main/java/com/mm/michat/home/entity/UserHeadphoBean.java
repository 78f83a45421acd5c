/*
 * One page of a profile header. The constructors fix the picture and the optional video URL; only
 * isvideo can change afterwards.
 */
package com.mm.michat.home.entity;

import java.io.Serializable;

/** One page of a profile's header banner: a picture, or a video with its cover. */
public class UserHeadphoBean implements Serializable {
    private boolean isvideo;
    private String headpho;
    private String videourl;

    public UserHeadphoBean() {
    }

    /**
     * videourl stays null, as suits a page with a picture only.
     */
    public UserHeadphoBean(boolean isvideo, String headpho) {
        this.isvideo = isvideo;
        this.headpho = headpho;
    }

    /**
     * Chains to the two-argument constructor, then adds the video address.
     */
    public UserHeadphoBean(boolean isvideo, String headpho, String videourl) {
        this(isvideo, headpho);
        this.videourl = videourl;
    }

    public boolean isIsvideo() {
        return isvideo;
    }

    public void setIsvideo(boolean isvideo) {
        this.isvideo = isvideo;
    }

    public String getHeadpho() {
        return headpho;
    }

    public String getVideourl() {
        return videourl;
    }
}
