package com.mm.michat.home.entity;

import java.io.Serializable;

/** One medal in a user's profile; image_owner is shown when the user owns it. */
public class OtherUserInfoHonors implements Serializable {
    public String is_own;
    public String image;
    public String image_owner;
    public String name;
}
