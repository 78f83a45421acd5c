package unnamed;

import com.mm.michat.chat.entity.ChatMessage;

/** A chat message received while a call screen may be listening. */
public class ChatMessageEvent {
    private ChatMessage chatMessage;

    public ChatMessageEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
