/*
 * A Serializable holder of ten public, unvalidated string fields, so it can travel whole in an
 * Intent or Bundle.
 */
package com.mm.michat.home.entity;

import java.io.Serializable;

public class FriendInfo implements Serializable {
    public String othersmallheadpho;
    public String otherfriendtitle;
    public String othernexttitle;
    public String friendtitle;
    public String nexttitle;
    public String friendhide;
    public String istop;
    public String otherfriendly;
    public String friendly;
    public String goldcoin;
}
