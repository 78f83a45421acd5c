package unnamed;

/** The user went offline during a call. */
public class OutLineCallEvent {
    public String userId;

    public OutLineCallEvent(String userId) {
        this.userId = userId;
    }
}
