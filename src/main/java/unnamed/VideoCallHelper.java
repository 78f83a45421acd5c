package unnamed;

/** Clears what a former video call left before a new one is shown. */
public class VideoCallHelper {
    public static void prepare() {
        CallSession.isFloating = false;
        CallSession.callConfirmed = false;
        CallSession.callDuration = 0;
        CallTimeHolder.durationText = "";
    }
}
