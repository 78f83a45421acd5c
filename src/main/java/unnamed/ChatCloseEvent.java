package unnamed;

/** Posted to close the open chat screen before another chat opens. */
public class ChatCloseEvent {
}
