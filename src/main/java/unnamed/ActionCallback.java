/*
 * Callback delivering an action's result with video count and price strings.
 */
package unnamed;

public interface ActionCallback {
    void onComplete(ActionResult type,String videoCount,String videoPrice);
}
