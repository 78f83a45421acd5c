package unnamed;

/**
 * Keys of the "michat_systemsetting" store.
 */
public class PrefKeys {

    public static class Gift {
        /** The raw gift-list reply is kept under this key plus the gift mode. */
        public static final String giftsList = "giftslist_";
    }
}
