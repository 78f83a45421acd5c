/*
 * EventBus payload that CallManager posts with status 3, 4, 5 or 6.
 */
package unnamed;

public class CallStatusEvent {
    public int status;

    public int callid;

    public boolean micEnabled;

    public int endResult;

    public CallStatusEvent() {
        status = 0;
        callid = 0;
        micEnabled = false;
    }
}
