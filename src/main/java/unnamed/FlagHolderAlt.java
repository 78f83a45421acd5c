/*
 * Wraps one boolean fixed at construction and read through getValue.
 */
package unnamed;

public class FlagHolderAlt {
    boolean value;

    public FlagHolderAlt(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
