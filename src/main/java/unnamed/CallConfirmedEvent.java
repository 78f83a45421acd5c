package unnamed;

/**
 * Posted by CallHeartService once the first call heartbeat reaches the peer: the call is confirmed.
 */
public class CallConfirmedEvent {
    boolean value;

    public CallConfirmedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
