package com.mm.michat.home.entity;

import java.io.Serializable;

/** One trend cover in a user's profile. */
public class OtherUserInfoTrends implements Serializable {
    public String trendid;
    public String islock;
    public String converurl;
    public String url;
}
