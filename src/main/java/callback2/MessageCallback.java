/*
 * Single-method listener handed one message string per onMessage call.
 */
package callback2;

public interface MessageCallback {
    void onMessage(String message);
}
