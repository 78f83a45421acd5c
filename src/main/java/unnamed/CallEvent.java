package unnamed;

/** Call timing event: type 1 ends the call, type 3 is a tick carrying the call's time in ms. */
public class CallEvent {
    public int type;
    public long time;

    public CallEvent(int type, long time) {
        this.type = type;
        this.time = time;
    }
}
