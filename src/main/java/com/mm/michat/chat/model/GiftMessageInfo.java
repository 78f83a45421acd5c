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

    public String getUserAction() { return userAction; }

    public void setUserAction(String userAction) { this.userAction = userAction; }

    public String getActionParam() { return actionParam; }

    public void setActionParam(String actionParam) { this.actionParam = actionParam; }

    public String getGifturl() { return gifturl; }

    public void setGifturl(String gifturl) { this.gifturl = gifturl; }

    public String getUserid() { return userid; }

    public void setUserid(String userid) { this.userid = userid; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public String getgiftid() { return giftid; }

    public void setgiftid(String giftid) { this.giftid = giftid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
