package unnamed;

/** Id of the call that last connected. */
public class CallGlobals {
    public static int callId = 0;
}
