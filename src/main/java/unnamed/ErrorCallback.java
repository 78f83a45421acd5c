/*
 * Callback reporting an error with its code, message and user id, or a rejection.
 */
package unnamed;

public interface ErrorCallback {
    void onError(int errCode,String errMsg,String userid);

    void onReject(int reasonCode,String reason);
}
