package unnamed;

/** The current call's duration as shown ("mm:ss" or "hh:mm:ss"). */
public class CallTimeHolder {
    public static String durationText = "";
}
