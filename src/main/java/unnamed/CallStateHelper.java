package unnamed;

import com.mm.michat.app.MiChatApplication;

/** The incoming call waiting to be answered: kept until it connects or ends. */
public class CallStateHelper {
    public static int callType;
    public static long time;
    public static int callId;
    public static String sponsorId = "";
    public static String userInfo = "";

    public static void saveIncomingCall(int type, long ms, int id, String sponsor, String info) {
        callType = type;
        time = ms;
        callId = id;
        sponsorId = sponsor;
        userInfo = info;
        MiChatApplication.pendingCallStatus = type;
    }

    /** The waiting call has been answered or ended. */
    public static void refreshCallState() {
        MiChatApplication.pendingCallStatus = 0;
    }
}
