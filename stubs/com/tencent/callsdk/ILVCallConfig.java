// Stand-in for the Tencent call SDK's ILVCallConfig.
package com.tencent.callsdk;

public class ILVCallConfig {
    private int timeOut = 60;
    private boolean autoBusy;

    /** Seconds an unanswered call rings before it ends. */
    public ILVCallConfig setTimeOut(int seconds) {
        timeOut = seconds;
        return this;
    }

    /** Answer busy on one's own to a call that comes in during another call. */
    public ILVCallConfig setAutoBusy(boolean autoBusy) {
        this.autoBusy = autoBusy;
        return this;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isAutoBusy() {
        return autoBusy;
    }
}
