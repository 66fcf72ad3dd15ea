/*
 * Reports whether an operation succeeded, with a message.
 */
package app.player;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
