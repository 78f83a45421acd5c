package unnamed;

/** Posted when the call screen closes. */
public class CallFinishedEvent {
}
