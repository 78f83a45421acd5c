package unnamed;

/** Set once the call SDK is initialised, so the call screen may bind its video view at once. */
public class CallSdkState {
    public static boolean avReady = false;
}
