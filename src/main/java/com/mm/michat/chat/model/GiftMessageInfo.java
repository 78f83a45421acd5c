/*
 * Holds the gift fields of a custom IM message. The fields gifturl, userid, count, giftid and name
 * have the same names as the keys QuickSendServer writes into CustomInfo. Only gifturl, count and
 * name have getters.
 */
package com.mm.michat.chat.model;

/**
 * A gift carried in a custom IM message.
 */
public class GiftMessageInfo {
    private String userAction;
    private String actionParam;
    private String gifturl;
    private String userid;
    private int count;
    private String giftid;
    private String name;

    public void setUserAction(String userAction) { this.userAction = userAction; }

    public void setActionParam(String actionParam) { this.actionParam = actionParam; }

    public String getGifturl() { return gifturl; }

    public void setGifturl(String gifturl) { this.gifturl = gifturl; }

    public void setUserid(String userid) { this.userid = userid; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    /**
     * The setter name is lower-case setgiftid, unlike the other setters, so callers must use that
     * exact name.
     */
    public void setgiftid(String giftid) { this.giftid = giftid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
