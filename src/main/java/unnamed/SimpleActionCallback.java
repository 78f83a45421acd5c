/*
 * Callback giving an action's result together with a message string.
 */
package unnamed;

public interface SimpleActionCallback {
    void onResult(ActionResult result, String message);
}
