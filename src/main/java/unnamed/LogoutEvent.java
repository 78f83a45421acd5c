package unnamed;

/** Posted on the EventBus when the user logs out; IMEventService then leaves IM and stops. */
public class LogoutEvent {
}
