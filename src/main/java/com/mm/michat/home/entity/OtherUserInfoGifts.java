package com.mm.michat.home.entity;

import java.io.Serializable;

/** One gift in a user's profile: id, name, picture, corner tag and count. */
public class OtherUserInfoGifts implements Serializable {
    public String id;
    public String name;
    public String url;
    public String mark;
    public String num;
}
