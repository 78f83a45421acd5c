package com.mm.michat.home.entity;

import java.io.Serializable;

/** A user's guard: who guards them and the relation picture. */
public class GuardDetailInfo implements Serializable {
    public String userid;
    public String nickname;
    public String headpho;
    public String relation;
}
