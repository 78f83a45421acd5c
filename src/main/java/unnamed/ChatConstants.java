package unnamed;

/** Names shared by the chat parts. */
public class ChatConstants {

    /** Peer of the IM system account's conversation; its messages raise no notification. */
    public static final String SYSTEM_PEER = "administrator";
}
