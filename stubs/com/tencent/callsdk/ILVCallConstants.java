// Stand-in for the Tencent call SDK's ILVCallConstants: call types and the end results the stand-in reports.
package com.tencent.callsdk;

public class ILVCallConstants {
    public static final int CALL_TYPE_VIDEO = 2;

    public static final int CALL_END_SPONSOR_CANCEL = 1;
    public static final int CALL_END_SPONSOR_TIMEOUT = 2;
    public static final int CALL_END_RESPONDER_REFUSE = 3;
    public static final int CALL_END_RESPONDER_HANGUP = 4;
    public static final int CALL_END_SPONSOR_HANGUP = 6;

    public static final int ERR_CALL_NOT_EXIST = 1;
}
