package unnamed;

import com.mm.michat.app.MiChatApplication;

/** Whether a chat screen is open: it names its peer in MiChatApplication.currentChatPeer. */
public class ChatWindowState {
    public static boolean isOpen() {
        return MiChatApplication.currentChatPeer != null && !MiChatApplication.currentChatPeer.isEmpty();
    }
}
