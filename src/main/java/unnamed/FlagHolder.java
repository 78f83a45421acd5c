package unnamed;

/**
 * Holds one boolean set by the constructor. Only code in the same package can change it.
 */
public class FlagHolder {
    boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
