// Stand-in for the Tencent call SDK's ILVIncomingNotification: who calls, when, and the caller's custom info.
package com.tencent.callsdk;

import java.io.Serializable;

public class ILVIncomingNotification implements Serializable {
    private final String sponsorId;
    private final String userInfo;
    private final long timeStamp = System.currentTimeMillis() / 1000;

    public ILVIncomingNotification(String sponsorId, String userInfo) {
        this.sponsorId = sponsorId;
        this.userInfo = userInfo;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public String getUserInfo() {
        return userInfo;
    }

    /** Seconds since the epoch. */
    public long getTimeStamp() {
        return timeStamp;
    }
}
