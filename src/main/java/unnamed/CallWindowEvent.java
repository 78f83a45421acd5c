package unnamed;

/** The call screen goes to the front (true) or the back (false). */
public class CallWindowEvent {
    public boolean isFront;

    public CallWindowEvent(boolean isFront) {
        this.isFront = isFront;
    }
}
