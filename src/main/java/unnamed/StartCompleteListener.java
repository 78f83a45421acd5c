/*
 * Listener with hooks for the start and the completion of some work.
 */
package unnamed;

public interface StartCompleteListener {
    void start();
    void complete();
}
