package unnamed;

/**
 * Posted on EventBus when a chat relation changes ("follow").
 */
public class ChatEvent {

    private final String type;

    public ChatEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
