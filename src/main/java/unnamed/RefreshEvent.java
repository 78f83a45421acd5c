package unnamed;

import java.util.Observable;

/** Tells its observers that the conversation list should be reloaded. */
public class RefreshEvent extends Observable {

    private static final RefreshEvent INSTANCE = new RefreshEvent();

    public static RefreshEvent getInstance() {
        return INSTANCE;
    }
}
