/*
 * Callback for an operation that delivers a string response or fails without details.
 */
package remote.play;

public interface StringCallback {
    void onSuccess(String response);

    void onFail();
}
