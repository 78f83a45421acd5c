package com.mm.michat.chat.entity;

/**
 * Reply of the pre-call check (user_check_call): a text, the longest call time and a link.
 */
public class CallCheck {
    private String content;
    private int maxCallTime;
    private String buttonname;
    private String gotourl;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public int getMaxCallTime() { return maxCallTime; }

    public void setMaxCallTime(int maxCallTime) { this.maxCallTime = maxCallTime; }

    public String getbuttonname() { return buttonname; }

    public void setbuttonname(String buttonname) { this.buttonname = buttonname; }

    public String getGotourle() { return gotourl; }

    public void setGotourl(String gotourl) { this.gotourl = gotourl; }
}
